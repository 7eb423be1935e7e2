/*
 * Applies two API 30 window settings: the window stops fitting its decor to the system insets, and
 * the insets controller is given the swipe-to-reveal behaviour for hidden bars.
 */
package com.prisanex.glitter.livewallpaper.utils

import android.view.Window
import android.view.WindowInsetsController

/**
 * API 30 helpers for DeviceUtils.hideSystemUi, called only on API 30 and above.
 */
object WindowApi30 {
    /** Lets the content lay out behind the system bars. */
    @JvmStatic
    fun drawBehindSystemBars(window: Window) {
        window.setDecorFitsSystemWindows(false)
    }

    /** Hidden bars come back for a moment on a swipe from the edge. */
    @JvmStatic
    fun showTransientBarsBySwipe(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
