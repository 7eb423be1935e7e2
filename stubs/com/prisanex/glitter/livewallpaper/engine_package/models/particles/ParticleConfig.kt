package com.prisanex.glitter.livewallpaper.engine_package.models.particles

/**
 * Stand-in for the live-wallpaper renderer's particle settings: how many particles are drawn.
 */
class ParticleConfig {
    var particleCount = 50
}
