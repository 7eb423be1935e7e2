/*
 * Routes taps on the effect chooser screen, using a caseIndex fixed at construction. The tap
 * either closes ChooseEffectActivity or opens one of three effect list screens on top of it.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.content.Intent
import android.view.View
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalActivity
import com.prisanex.glitter.livewallpaper.glitter_particle.ListParticlesActivity
import com.prisanex.glitter.livewallpaper.glitter_sparkles.ListSparklesActivity

class ChooseEffectClickListener(
    private val activity: ChooseEffectActivity,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(it: View) {
        // 0 closes the screen, 1 opens particles and 2 opens sparkles. Every other value,
        // negatives included, opens DirectionalActivity.
        when (caseIndex) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        ListParticlesActivity::class.java
                    )
                )
            }
            2 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        ListSparklesActivity::class.java
                    )
                )
            }
            else -> {
                activity.startActivity(
                    Intent(
                        activity,
                        DirectionalActivity::class.java
                    )
                )
            }
        }
    }

}
