/*
 * Shows the settings screen, giving the toolbar's navigation and three section views a
 * SettingClickListener with indices 0 to 3. CheckShowRateListener handles the rate dialog's three
 * outcomes. onRemindLater opens the store page and saves PREF_KEY_SHOW_RATE as true, onRateNow
 * replaces any earlier feedback dialog with a new one, and onCancel does nothing.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.base.BaseActivity
import com.prisanex.glitter.livewallpaper.databinding.ActivitySettingBinding
import com.prisanex.glitter.livewallpaper.rate.GiveFeedbackDialogFragment
import com.prisanex.glitter.livewallpaper.rate.OnClickActionRateListener
import com.prisanex.glitter.livewallpaper.rate.RateDialogFragment
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils

class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding
    var rateDialog: RateDialogFragment? = null
    var feedbackDialog: GiveFeedbackDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(SettingClickListener(this, 0))
        binding.thirdSection.setOnClickListener(SettingClickListener(this, 1))
        binding.firstSection.setOnClickListener(SettingClickListener(this, 2))
        binding.secondSection.setOnClickListener(SettingClickListener(this, 3))

    }

    inner class CheckShowRateListener: OnClickActionRateListener {
        override fun onRemindLater() {
            DeviceUtils.openStorePage(this@SettingActivity)
            GlitterMakerApp.getInstance().saveBoolean("PREF_KEY_SHOW_RATE", true)

        }

        override fun onRateNow() {
            // Committing a fragment transaction on a finishing or destroyed activity can throw, so
            // the handler returns early.
            if ((isDestroyed || isFinishing)) {
                return
            }
            // Removes the earlier feedback dialog, so at most one is attached before a new one is
            // shown.
            if (feedbackDialog != null) {
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                ft.remove(feedbackDialog!!)
                ft.commit()
            }
            feedbackDialog = GiveFeedbackDialogFragment()
            // Shown with an empty tag, so it is later found through this field rather than by tag.
            feedbackDialog!!.show(supportFragmentManager, "")
        }

        override fun onCancel() {
            // ignore

        }

    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
