/*
 * Handles taps on the settings screen, with caseIndex picking one of four actions: close, show the
 * rating dialog, compose a feedback email, or open the policy page in WebActivity. The rating case
 * reads and replaces the activity's rateDialog field. It wires the new fragment back to the
 * activity through a CheckShowRateListener instance.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.rate.RateDialogFragment

class SettingClickListener(
    private val activity: SettingActivity,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (caseIndex) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // The rating case is skipped while the activity is finishing or destroyed, so no
                // fragment transaction runs on a closing screen.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    GlitterMakerApp.getInstance().setNumberShowRate(0)
                    // A dialog still held in rateDialog is removed first, so a repeated tap does
                    // not leave the previous one attached. When rateDialog is null, nothing is
                    // removed.
                    activity.rateDialog?.let {
                        val ft = activity.supportFragmentManager.beginTransaction()
                        ft.remove(it)
                        ft.commit()
                    }
                    val newFragment = RateDialogFragment()
                    // The new fragment is stored before it is shown, so the next tap can find and
                    // remove it.
                    activity.rateDialog = newFragment
                    newFragment.listener = activity.CheckShowRateListener()
                    newFragment.show(activity.supportFragmentManager, "")
                }
            }
            2 -> {
                val mailIntent = Intent(Intent.ACTION_SEND)
                // The message/rfc822 type narrows the chooser to apps that accept email. If no
                // activity takes the chooser intent, startActivity throws
                // ActivityNotFoundException, which the catch turns into a toast.
                mailIntent.type = "message/rfc822"
                mailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("support@mail.example")
                )
                mailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Feedback " + activity.getString(R.string.app_name)
                )

                try {
                    activity.startActivity(
                        Intent.createChooser(
                            mailIntent,
                            "Send mail..."
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // Index 3 and every other value land here. The policy URL travels as a string
                // extra under the key link_http_policy.
                activity.startActivity(
                    Intent(
                        activity,
                        WebActivity::class.java
                    ).apply {
                        putExtra(
                            "link_http_policy",
                            "https://policy.example/privacy"
                        )
                    })
            }
        }
    }

}
