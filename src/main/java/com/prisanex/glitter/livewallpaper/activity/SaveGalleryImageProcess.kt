/*
 * Copies a picked image into the app's storage and hands it to UCrop for cropping to the screen's
 * aspect ratio. loadImagePath reads the bitmap behind uri and saves it through ImageUtils. It
 * returns the saved path, null when the content resolver cannot be reached, or "" when reading or
 * saving fails. onImagePathLoaded expects such a String path. It starts UCrop on that file, then
 * sets the viewer's result and finishes it.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.DisplayMetrics
import com.prisanex.glitter.livewallpaper.utils.ImageUtils
import com.prisanex.glitter.livewallpaper.utils.UProcess
import com.yalantis.ucrop.UCrop
import java.io.File

class SaveGalleryImageProcess(private val viewer: ActivityWallpaperViewer, private val uri: Uri?) :
    UProcess {
    override fun loadImagePath(): Any? {
        val contentResolver: ContentResolver = try {
            viewer.contentResolver
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            if (bitmap != null) {
                return ImageUtils.saveBitmap(bitmap, viewer)
            }
        } catch (e: Exception) {
        }
        // Reached when the bitmap cannot be decoded or saving throws. The exception is swallowed
        // and an empty path is returned.
        return ""
    }

    override fun onImagePathLoaded(o: Any) {
        val imagePath = o as String
        val displayMetrics = DisplayMetrics()
        // getRealMetrics includes the system bars, while getMetrics may leave them out. Both
        // branches read the default display.
        if (Build.VERSION.SDK_INT >= 30) {
            val display = viewer.windowManager.defaultDisplay
            display?.getRealMetrics(displayMetrics)
        } else {
            viewer.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }


        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        val destination = Uri.fromFile(
            File(
                imagePath
            )
        )
        // Source and destination are the same file, so the cropped image replaces the saved copy.
        val cropped = Uri.fromFile(File(imagePath))


        val uCrop = UCrop.of(cropped, destination)
        // The crop frame matches the screen's proportions. For example, a 1080 × 2400 screen gives
        // an aspect ratio of 1080:2400.
        uCrop.withAspectRatio(width.toFloat(), height.toFloat())

        uCrop.start(viewer)


        // The result carries a fixed marker Uri rather than the image path. The viewer is finished
        // right after UCrop is launched from it.
        val i = Intent()
        i.data = Uri.parse("-1")
        viewer.setResult(Activity.RESULT_OK, i)
        viewer.finish()
    }

    override fun onLoadStart() {
    }
}
