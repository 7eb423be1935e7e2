/*
 * Main-thread callbacks the insert presenter calls at most once per particle.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db

interface InsertParticlesCustomDBView {
    fun onInsertError()
    fun onInsertSuccess()

}
