package com.prisanex.glitter.livewallpaper.engine_package

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.prisanex.glitter.livewallpaper.engine_package.utils.AppConfig
import com.prisanex.glitter.livewallpaper.utils.PrefLoader
import java.io.File
import java.io.IOException

/**
 * Stand-in for the live-wallpaper renderer's service: its engine draws the chosen background and
 * nothing more.
 */
class LiveWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = BackgroundEngine()

    /**
     * "lastSelectedWallpaperPref" -1 is the image saved from the gallery (themes/images/wallpaper.jpg
     * in the app's private storage); any other value indexes the bundled wallpapers.
     */
    private fun loadBackground(): Bitmap? {
        val selected = PrefLoader.getInt(this, "lastSelectedWallpaperPref")
        return try {
            val stream = if (selected == -1) {
                File(File(getDir("themes", MODE_PRIVATE), "images"), "wallpaper.jpg").inputStream()
            } else {
                val name = AppConfig.getWallpapers()?.getOrNull(selected) ?: return null
                assets.open("wallpapers/$name")
            }
            stream.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }

    inner class BackgroundEngine : Engine() {
        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) draw(surfaceHolder)
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            draw(holder)
        }

        /** The background fills the surface, cropped at its centre. */
        private fun draw(holder: SurfaceHolder) {
            val background = loadBackground()
            val canvas = holder.lockCanvas() ?: return
            try {
                canvas.drawColor(Color.BLACK)
                if (background != null) {
                    val scale = maxOf(
                        canvas.width / background.width.toFloat(),
                        canvas.height / background.height.toFloat()
                    )
                    val w = background.width * scale
                    val h = background.height * scale
                    val left = (canvas.width - w) / 2
                    val top = (canvas.height - h) / 2
                    canvas.drawBitmap(background, null, RectF(left, top, left + w, top + h), null)
                }
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
