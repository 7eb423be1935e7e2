/*
 * Main-thread callbacks for loading particles: either an error or the full list of rows.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particles_db

import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom

interface GetAllParticlesView {


    fun showError()

    fun showParticles(data: ArrayList<ParticlesRoom>)


}
