/*
 * Image file helpers: one decodes an asset scaled down to the screen size, and one writes a bitmap
 * to a fixed JPEG file in private storage. Loading decodes twice: first only the bounds, then the
 * pixels, using a sample size chosen from those bounds.
 */
package com.prisanex.glitter.livewallpaper.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp

import java.io.File
import java.io.FileOutputStream

object ImageUtils {
    fun loadBitmapFromAssets(context: Context, filePath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        val assetManager = context.assets
        UScreen.setup(GlitterMakerApp.getInstance())
        val maxWidth = UScreen.screenWidth
        val maxHeight = UScreen.screenHeight
        var optionsWH: BitmapFactory.Options? = null
        try {
            optionsWH = BitmapFactory.Options()
            optionsWH.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this decode returns null and only fills outWidth and
            // outHeight. Any failure here is swallowed.
            bitmap = assetManager.open(filePath!!).use { BitmapFactory.decodeStream(it, null, optionsWH) }
        } catch (e: Exception) {
        }
        try {
            var scaleFactor = 1
            val originalHeight = optionsWH!!.outHeight
            val originalWidth = optionsWH.outWidth

            if (originalHeight > maxHeight || originalWidth > maxWidth) {
                // The factor doubles while both halved sides stay at or above the screen size. For
                // example, an 8000x6000 image on a 1080x1920 screen gets 2, because a height of
                // 3000 passes but 1500 does not.
                while ((originalHeight / 2) / scaleFactor >= maxHeight && (originalWidth / 2) / scaleFactor >= maxWidth) {
                    scaleFactor *= 2
                }
            }
            optionsWH.inSampleSize = scaleFactor
            optionsWH.inJustDecodeBounds = false
            bitmap = assetManager.open(filePath!!).use { BitmapFactory.decodeStream(it, null, optionsWH) }
        } catch (e: Exception) {
            Log.e("tag-", "error while decoding bitmap from assets ${e.message}")
        }
        // Null when the path is null, the asset cannot be opened or decoding fails.
        return bitmap
    }

    /**
     * Writes the bitmap as themes/images/wallpaper.jpg in the app's private storage, the file the
     * wallpaper reads for a gallery background, and returns its path.
     */
    fun saveBitmap(bitmap: Bitmap, context: Context): String {
        val dir = File(context.getDir("themes", Context.MODE_PRIVATE), "images")
        dir.mkdirs()
        val file = File(dir, "wallpaper.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }
}
