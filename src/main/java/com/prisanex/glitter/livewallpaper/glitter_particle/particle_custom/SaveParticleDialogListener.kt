/*
 * Passes the save dialog's result on: onSave stores the name on the activity and requests the max
 * id, while cancel does nothing.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

/**
 * Handler for save particle dialog results
 */
class SaveParticleDialogListener(
    val activity: ParticleCustomActivity,
) : OnSaveParticle {
    override fun onSave(nameParticle: String?) {
        activity.particleName = nameParticle
        activity.presenter!!.getIdMaxParticle()
    }

    override fun onCancel() {
    }
}
