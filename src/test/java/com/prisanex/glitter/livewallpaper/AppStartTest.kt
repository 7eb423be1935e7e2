/*
 * Two Robolectric tests drive the app's first screens. The first resolves the launcher activity
 * through the package manager, runs it through setup and a six-second clock advance, and checks
 * the preferences it wrote and the ActivityApply intent it started. The second covers the splash
 * when consent is declined and when it is destroyed early. Both rely on the main looper being
 * paused, so posted work runs only when idle or idleFor is called. show() prints the visible texts
 * of each screen to standard output.
 */
package com.prisanex.glitter.livewallpaper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.internal.consent_sdk.zzc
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

/**
 * The start command: launches the activity that the manifest names as launcher, lets the splash run
 * its consent request and countdown, follows it to the next screen and prints what each screen shows.
 * It is also the splash's test: a first open writes its defaults and arrives at ActivityApply.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherArrivesAtApply() {
        val context = RuntimeEnvironment.getApplication()
        // The double bang fails the test at once if the manifest declares no launcher activity for
        // this package.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // asSubclass throws ClassCastException if the launcher class is not an Activity, which
        // buildActivity requires.
        val launcherClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(launcherClass, launch).setup().get()
        show(splash)
        // A first open writes the defaults and the screen size, and waits for the countdown.
        val prefs = splash.getSharedPreferences("IDFU.data", Context.MODE_PRIVATE)
        assertEquals("1", prefs.getString("firstOpen", null))
        assertEquals("0", prefs.getString("lastSelectedWallpaperPref", null))
        assertEquals("0", prefs.getString("lastSelectedBehaviorPref", null))
        assertNotNull(prefs.getString("screenWidth", null))
        // This is checked before the clock moves: nothing may start until the countdown has run
        // out.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Advances the main looper's clock by six seconds and runs every task due in that span, so
        // the countdown must end within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(ActivityApply::class.java.name, next.component!!.className)
        show(Robolectric.buildActivity(ActivityApply::class.java, next).setup().get())
    }

    @Test
    fun splashLeavesWithoutAdsConsentAndNotOnceClosed() {
        val context = RuntimeEnvironment.getApplication()
        val declined = Robolectric.buildActivity(ActivitySplashScreen::class.java).setup()
        // Runs the work that setup posted to the main looper before the consent status below is
        // changed.
        shadowOf(Looper.getMainLooper()).idle()
        // The consent answer is in; the user declined, so no ads may be shown.
        zzc.a(context).b().a.b.edit().putInt("consent_status", 2).commit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Even with ads declined, the countdown still leads to ActivityApply.
        assertEquals(ActivityApply::class.java.name, shadowOf(declined.get()).nextStartedActivity.component!!.className)

        // A splash closed before its countdown ends opens nothing afterwards.
        val closed = Robolectric.buildActivity(ActivitySplashScreen::class.java).setup()
        // The activity goes through its whole teardown before the clock is advanced, so the six
        // seconds below pass after onDestroy.
        closed.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(shadowOf(closed.get()).nextStartedActivity)
    }

    private fun show(activity: Activity) {
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /**
     * Walks the view tree depth first in child order. An invisible or gone view drops its whole
     * subtree, a TextView yields its text unless the text is blank (buttons are included because
     * they extend TextView), and any other leaf yields nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
