/*
 * Marker type for the particle-loading presenter; it declares no methods.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particles_db

interface GetAllParticlesPresenter {
}
