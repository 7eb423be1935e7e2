/*
 * Drives the settings screen under Robolectric by clicking its sections and dialog buttons. It
 * then checks the intents the screen started, the dialog fragments it keeps in rateDialog and
 * feedbackDialog, and the stored rate flag. Dialog fragments are shown and dismissed through
 * posted work, so every click that opens or closes one is followed by idle() before the fragment
 * is inspected.
 */
package com.prisanex.glitter.livewallpaper.setting

import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.prisanex.glitter.livewallpaper.activity.SettingActivity
import com.prisanex.glitter.livewallpaper.activity.WebActivity
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.rate.RateDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity
     * that is already created, started and resumed.
     */
    private val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The third section shows the rate dialog. The idle lets the pending fragment commit run, so
     * rateDialog and its dialog exist before the caller touches them.
     */
    private fun openRateDialog(): RateDialogFragment {
        activity.binding.thirdSection.performClick()
        idle()
        return activity.rateDialog!!
    }

    @Test
    fun feedbackAndPrivacySectionsOpenWhatTheyName() {
        activity.binding.firstSection.performClick()
        // nextStartedActivity pops the oldest intent the shadow recorded, so the mail chooser must
        // be taken before the second click records the web intent.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        assertEquals("message/rfc822", mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        activity.binding.secondSection.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("link_http_policy")!!.startsWith("https://"))
    }

    @Test
    fun rateNowWithStarsLeadsToTheFeedbackDialog() {
        val rate = openRateDialog()
        assertTrue(rate.dialog!!.isShowing)
        // Four stars here. The next test leaves the bar untouched and expects neither a feedback
        // dialog nor a started activity.
        rate.binding.ratingBar.rating = 4f
        rate.binding.rateNowButton.performClick()
        idle()
        assertTrue(activity.feedbackDialog!!.dialog!!.isShowing)
        assertFalse(rate.isAdded)
    }

    @Test
    fun rateNowWithoutStarsOnlyCloses() {
        val rate = openRateDialog()
        rate.binding.rateNowButton.performClick()
        idle()
        assertNull(activity.feedbackDialog)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun laterOpensTheStorePageAndMarksTheRate() {
        openRateDialog().binding.rateLaterButton.performClick()
        assertEquals("market", shadowOf(activity).nextStartedActivity.data!!.scheme)
        // The flag is read with false as its default, so a true here can only come from the Later
        // click having written it.
        assertTrue(GlitterMakerApp.getPrefs().getBoolean("PREF_KEY_SHOW_RATE", false))
    }

    @Test
    fun feedbackDialogButtonsAct() {
        // Calls the listener directly rather than going through the rate dialog, which reaches the
        // feedback dialog in one step.
        activity.CheckShowRateListener().onRateNow()
        idle()
        activity.feedbackDialog!!.binding.primaryButton.performClick()
        idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // feedbackDialog still holds the dismissed fragment, so isAdded, not null, is what shows
        // that it closed.
        assertFalse(activity.feedbackDialog!!.isAdded)

        // The primary click's chooser was already taken from the shadow, so the null check below
        // covers only the secondary click.
        activity.CheckShowRateListener().onRateNow()
        idle()
        activity.feedbackDialog!!.binding.secondaryButton.performClick()
        idle()
        assertFalse(activity.feedbackDialog!!.isAdded)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun webActivityLoadsThePolicyAndClosesOnBack() {
        val url = "https://policy.example/privacy"
        val web = Robolectric.buildActivity(
            WebActivity::class.java,
            Intent(activity, WebActivity::class.java).putExtra("link_http_policy", url)
        ).setup().get()
        assertEquals(url, shadowOf(web.binding.webView).lastLoadedUrl)
        val toolbar: Toolbar = web.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().first().performClick()
        assertTrue(web.isFinishing)
    }
}
