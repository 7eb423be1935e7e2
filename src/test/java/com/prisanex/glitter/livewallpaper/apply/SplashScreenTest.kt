package com.prisanex.glitter.livewallpaper.apply

import android.content.Context
import android.os.Looper
import com.prisanex.glitter.livewallpaper.activity.ActivityApply
import com.prisanex.glitter.livewallpaper.activity.ActivitySplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @Test
    fun firstOpenWritesDefaultsAndArrivesAtApplyAfterCountdown() {
        val splash = Robolectric.buildActivity(ActivitySplashScreen::class.java).setup().get()
        val prefs = splash.getSharedPreferences("IDFU.data", Context.MODE_PRIVATE)
        assertEquals("1", prefs.getString("firstOpen", null))
        assertEquals("0", prefs.getString("lastSelectedWallpaperPref", null))
        assertEquals("0", prefs.getString("lastSelectedBehaviorPref", null))
        assertNotNull(prefs.getString("screenWidth", null))
        assertNull(shadowOf(splash).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(ActivityApply::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
