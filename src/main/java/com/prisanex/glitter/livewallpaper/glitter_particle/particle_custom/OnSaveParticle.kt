/*
 * Dialog outcome: the entered name on save, or cancellation.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

interface OnSaveParticle {
    fun onSave(text: String?)
    fun onCancel()
}
