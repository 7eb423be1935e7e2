package com.prisanex.glitter.livewallpaper.engine_package.models.layers

import com.prisanex.glitter.livewallpaper.engine_package.models.particles.ParticleSystem

/**
 * Stand-in for the live-wallpaper renderer's layer manager: one layer, a particle system, held
 * until release.
 */
class LayerManager {
    private var particles: ParticleSystem? = ParticleSystem()

    fun getParticleSystem(): ParticleSystem? = particles

    fun release() {
        particles = null
    }
}
