/*
 * Handles taps on the particle list screen's buttons, each listener fixed to one mode when it is
 * built. Applying a preset reads the selected preset and a confirmation flag from the activity,
 * stores the preset's list and categories as strings in the app instance, and only then moves on
 * to the apply screen.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle

import android.content.Intent
import android.view.View
import com.prisanex.glitter.livewallpaper.activity.ActivityApply
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.ParticleCustomActivity

// Mode 0 closes the screen, mode 1 opens the custom editor, any other mode applies the selected preset
class ParticlesClickListener(private val activity: ListParticlesActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
                return
            }

            1 -> {
                activity.startActivity(Intent(activity, ParticleCustomActivity::class.java))
                return
            }

            else -> {
                val selectedParticles: ParticlesRoom? = activity.selectedParticles
                // Both a selected preset and the particlesSelected flag are needed; if either is
                // missing, the tap does nothing.
                if (selectedParticles != null && activity.particlesSelected) {
                    // The flag is set on the activity before finish is called.
                    activity.showAdOnFinish = true
                    GlitterMakerApp.getInstance()
                        .saveString("preset_particles", selectedParticles.list)
                    GlitterMakerApp.getInstance()
                        .saveString("categories_particles", selectedParticles.categories)
                    activity.startActivity(Intent(activity, ActivityApply::class.java))
                    // Finishing after starting ActivityApply takes the list screen off the back
                    // stack.
                    activity.finish()
                }
                return
            }
        }
    }
}
