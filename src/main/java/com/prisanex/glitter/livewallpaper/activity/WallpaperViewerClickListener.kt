/*
 * Handles taps on the wallpaper viewer: index 0 closes it. Any other index opens the system image
 * picker through the viewer's wallpaperChooserLauncher, so the pick result returns through that
 * launcher.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.content.Intent
import android.provider.MediaStore
import android.view.View

class WallpaperViewerClickListener(
    private val viewer: ActivityWallpaperViewer,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (caseIndex) {
            0 -> {
                viewer.finish()
            }
            else -> {
                val pickIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                // When no app handles ACTION_PICK, resolveActivity returns null and the tap does
                // nothing.
                if (pickIntent.resolveActivity(viewer.packageManager) != null) {
                    viewer.wallpaperChooserLauncher.launch(pickIntent)
                }
            }
        }
    }

}
