/*
 * Turns taps on the directional screen into closing it, opening the custom editor, or applying the
 * chosen wallpaper, with one listener per button and the action fixed by the mode it is built
 * with. The apply path acts only once the activity has loaded its room. It then stores that room's
 * list and categories strings before handing over to the apply screen.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional

import android.content.Intent
import android.view.View
import com.prisanex.glitter.livewallpaper.activity.ActivityApply
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.DirectionalCustomActivity

class DirectionalClickListener(
    val activity: DirectionalActivity,
    val mode: Int
) : View.OnClickListener {

    // 0: close the screen, 1: open the custom editor, anything else: apply the selected wallpaper
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.finish()
            1 -> activity.startActivity(
                Intent(activity, DirectionalCustomActivity::class.java)
            )
            else -> {
                // If room is null or not yet loaded, the tap does nothing. The activity finishes
                // only after the apply screen has been started, so that screen takes its place.
                activity.room?.apply {
                    if (activity.roomLoaded) {
                        activity.showAdOnFinish = true
                        GlitterMakerApp.getInstance().saveString("directional", list)
                        GlitterMakerApp.getInstance().saveString("categories_directional", categories)
                        activity.startActivity(Intent(activity, ActivityApply::class.java))
                        activity.finish()
                    }
                }
            }
        }
    }
}
