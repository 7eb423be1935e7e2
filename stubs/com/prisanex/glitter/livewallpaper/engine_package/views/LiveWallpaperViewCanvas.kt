package com.prisanex.glitter.livewallpaper.engine_package.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.prisanex.glitter.livewallpaper.engine_package.models.layers.LayerManager

/**
 * Stand-in for the live-wallpaper renderer's preview view: it draws its layer manager's particles
 * as plain dots.
 */
class LiveWallpaperViewCanvas @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private var layerManager: LayerManager? = null

    fun setLayerManagerLive(layerManager: LayerManager) {
        this.layerManager = layerManager
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layerManager?.getParticleSystem()?.draw(canvas)
    }
}
