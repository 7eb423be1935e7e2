package com.prisanex.glitter.livewallpaper.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object ImageUtils2 {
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
