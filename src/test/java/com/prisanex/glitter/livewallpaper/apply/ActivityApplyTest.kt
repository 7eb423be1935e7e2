/*
 * Tests the main screen's entries, switches, touch-effect dialog, apply and random buttons, and
 * its guided tour. Each test gets a fresh activity from the field initializer, because JUnit
 * builds a new test instance for every method. Results are read from what the activity leaves
 * behind: the intents Robolectric records, the IDFU.data preferences, the latest dialog and toast,
 * and the GuideView views added to its content frame.
 */
package com.prisanex.glitter.livewallpaper.apply

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.ActivityApply
import com.prisanex.glitter.livewallpaper.activity.ActivityEffectsViewer
import com.prisanex.glitter.livewallpaper.activity.ActivityParticlesViewer
import com.prisanex.glitter.livewallpaper.activity.ActivityWallpaperViewer
import com.prisanex.glitter.livewallpaper.activity.ChooseEffectActivity
import com.prisanex.glitter.livewallpaper.activity.SettingActivity
import com.prisanex.glitter.livewallpaper.engine_package.LiveWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import smartdevelop.ir.eram.showcaseviewlib.GuideView

@RunWith(RobolectricTestRunner::class)
class ActivityApplyTest {
    private val activity = Robolectric.buildActivity(ActivityApply::class.java).setup().get()
    /**
     * Returns null when the key has never been written.
     */
    private fun pref(key: String) =
        activity.getSharedPreferences("IDFU.data", Context.MODE_PRIVATE).getString(key, null)

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the screen opened by
     * its own click rather than an earlier one.
     */
    private fun opened(view: View): Intent {
        view.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachEntryOpensItsScreen() {
        val b = activity.binding
        assertEquals(ActivityWallpaperViewer::class.java.name, opened(b.layoutBackground).component!!.className)
        val particles = opened(b.layoutParticles)
        assertEquals(ActivityParticlesViewer::class.java.name, particles.component!!.className)
        // The particles screen is the only one here whose intent is checked for an extra.
        assertEquals("wallpaper_1.png", particles.getStringExtra("imagePath"))
        assertEquals(ActivityEffectsViewer::class.java.name, opened(b.layoutColors).component!!.className)
        assertEquals(ChooseEffectActivity::class.java.name, opened(b.layoutThemes).component!!.className)
        assertEquals(SettingActivity::class.java.name, opened(b.layoutSettings).component!!.className)
    }

    @Test
    fun switchesStoreTheirState() {
        // Each click toggles its switch. The values show that both start off and write "1" when
        // on, and a second border click writes "0".
        activity.binding.glitterSwitch.performClick()
        activity.binding.borderSwitch.performClick()
        assertEquals("1", pref("glitterSwitch"))
        assertEquals("1", pref("border"))
        activity.binding.borderSwitch.performClick()
        assertEquals("0", pref("border"))
    }

    @Test
    fun tappedTouchEffectIsStored() {
        activity.binding.layoutTouch.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.touchEffectsList)!!
        // No window lays out the dialog's RecyclerView here, so it is measured and laid out by
        // hand. Without this it has no view holders, and position 2 would be null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("2", pref("lastSelectedTouchEffectPref"))
    }

    @Test
    fun applyOpensTheChooserAndReportsItsReturn() {
        activity.binding.applyButton.performClick()
        // The chooser is started for a result, so it appears in this queue rather than in
        // nextStartedActivity.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.action)
        assertEquals(
            ComponentName(activity, LiveWallpaperService::class.java),
            chooser.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        // Hands RESULT_OK back through the activity's result callback for the same intent; this is
        // what produces the toast.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun randomPicksAValidSettingForEachChooser() {
        activity.binding.randomButton.performClick()
        // The indexes are checked inclusively, 0 to 5 for wallpaper and behavior and 0 to 4 for
        // touch effect, and all are stored as strings.
        assertEquals(true, pref("lastSelectedWallpaperPref")!!.toInt() in 0..5)
        assertEquals(true, pref("lastSelectedBehaviorPref")!!.toInt() in 0..5)
        assertEquals(true, pref("lastSelectedTouchEffectPref")!!.toInt() in 0..4)
    }

    @Test
    fun tourStepsFromParticlesToRandom() {
        // Runs pending main-looper work so the first guide is in place before the loop looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        for (title in listOf("Particles", "Animations", "Touch Effects", "Apply", "Random")) {
            val guide = guide()!!
            // The title is read as the first child of the guide's first child, so a change to
            // GuideView's layout breaks this lookup.
            assertEquals(title, (((guide.getChildAt(0) as ViewGroup).getChildAt(0)) as TextView).text)
            // Clicking a guide dismisses it and brings up the next step; after the fifth step no
            // guide remains.
            guide.performClick()
        }
        assertNull(guide())
    }

    private fun guide(): GuideView? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Only direct children of the content frame are searched; the result is the first
        // GuideView found, or null.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<GuideView>().firstOrNull()
    }
}
