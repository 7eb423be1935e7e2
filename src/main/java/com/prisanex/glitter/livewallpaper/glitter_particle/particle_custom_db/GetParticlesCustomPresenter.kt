/*
 * Empty marker interface implemented by the presenter that hands a category's particles to its
 * view.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db

interface GetParticlesCustomPresenter {
}
