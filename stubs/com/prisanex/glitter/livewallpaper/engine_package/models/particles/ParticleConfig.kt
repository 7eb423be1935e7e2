package com.prisanex.glitter.livewallpaper.engine_package.models.particles

/**
 * Stand-in for the live-wallpaper renderer's particle settings: which particle is drawn, and how
 * many of it.
 */
class ParticleConfig {
    var name: String? = null
    var particleCount = 50
}
