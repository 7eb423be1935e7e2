/*
 * Holds only a category name, with no behavior beyond storing it.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

class ParticleCategories (val name: String)
