/*
 * Main-thread callbacks from the presenter: either the loaded list or a failure.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db

import java.io.IOException

interface GetParticlesCustomView {
    @Throws(IOException::class)
    fun onParticlesLoaded(particles: ArrayList<ParticleCustomRoom>)

    fun onGetError()
}
