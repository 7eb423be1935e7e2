/*
 * Caches the screen size in two shared fields.
 */
package com.prisanex.glitter.livewallpaper.utils

import android.content.Context

/**
 * The screen size in pixels, read from the display metrics by setup.
 */
object UScreen {
    /**
     * Both stay 0 until setup runs, and setup overwrites them on each call.
     */
    var screenWidth = 0
    var screenHeight = 0

    fun setup(context: Context) {
        val metrics = context.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }
}
