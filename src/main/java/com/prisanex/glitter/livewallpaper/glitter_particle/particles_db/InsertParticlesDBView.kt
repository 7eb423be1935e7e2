/*
 * Main-thread callbacks for particle inserts: success, the max id, or a database failure.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particles_db

interface InsertParticlesDBView {


    fun onDbSuccess()
    fun showMaxId(maxId: Int)
    fun onDbError()


}
