/*
 * Device and window helpers: measuring the screen width, hiding the system bars with an API 30
 * path and an older path, and opening the app's store listing. Each method takes the activity
 * whose window or context it acts on. No method keeps any state of its own.
 */
package com.prisanex.glitter.livewallpaper.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import com.prisanex.glitter.livewallpaper.base.BaseActivity

object DeviceUtils {
    fun getScreenWidth(activity: Activity): Int {
        val screenWidth: Int
        // On API 30 and later the width comes from the current window bounds; older versions read
        // the default display's metrics.
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics =
                activity.windowManager.currentWindowMetrics
            val bounds =
                windowMetrics.bounds
            screenWidth = bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
            screenWidth = displayMetrics.widthPixels
        }
        return screenWidth
    }

    fun hideSystemUi(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.window?.let { WindowApi30.drawBehindSystemBars(it) }
            if (activity.window != null &&
                activity.window?.insetsController != null
            ) {
                val controller: WindowInsetsController? = activity.window?.insetsController
                // The !! holds because the condition just above found the controller non-null.
                WindowApi30.showTransientBarsBySwipe(controller!!)
                controller.hide(WindowInsets.Type.navigationBars())
            }
        } else {
            activity.window.apply {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                // This assignment replaces the one above, combining stable layout, hide-navigation
                // layout, immersive mode and hidden navigation.
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
    }
    fun openStorePage(activity:BaseActivity) {
        try {
            val appPackageName =
                activity.packageName // Lấy ID ứng dụng của bạn

            // The market scheme opens the store app for this package. If no activity can handle
            // it, the web listing is tried instead.
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
            try {
                activity.startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                // Nếu ứng dụng Google Play không được cài đặt, mở trên trình duyệt web
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
                activity.startActivity(webIntent)
            }
        } catch (e: Exception) {
            // Any other failure, including having no browser for the web fallback, is only logged.
            e.printStackTrace()
        }
    }


}
