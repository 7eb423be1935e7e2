/*
 * Handles the actions of ParticleCustomActivity. Action 0 closes the activity, and any other value
 * opens the save dialog once enough particles are selected.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

import android.view.View
import android.widget.Toast
import com.prisanex.glitter.livewallpaper.R

class ParticleCustomClickListener(val activity: ParticleCustomActivity,
                                  val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // 0: back button, anything else: save button
        when (action) {
            0 -> {
                //Back activity
                activity.finish()
            }
            else -> {
                // With two or fewer entries in selectedParticles only a toast is shown; three or
                // more reach the dialog.
                if (activity.selectedParticles.size <= 2) {
                    Toast.makeText(activity, activity.getString(R.string.youMustSelectAtLeastTwoOptions), Toast.LENGTH_LONG).show()
                } else {
                    // Any earlier dialog is removed before a new one goes into the same field. The
                    // listener is set before showNow, so it is in place when the dialog appears.
                    val saveDialog = activity.saveDialog
                    if (saveDialog != null) {
                        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                        fragmentTransaction.remove(activity.saveDialog!!)
                        fragmentTransaction.commit()
                    }
                    activity.saveDialog = DialogSaveParticleCustom(activity)
                    activity.saveDialog!!.listener = SaveParticleDialogListener(activity)
                    if (!activity.saveDialog!!.isAdded)
                        activity.saveDialog!!.showNow(activity.supportFragmentManager, activity.saveDialog!!.tag)
                }
            }
        }
    }

}
