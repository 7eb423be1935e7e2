/*
 * One listener instance is made per button. The dialog is dismissed after any action, so the mail
 * step runs while the dialog's activity is still reachable.
 */
package listener

import android.view.View
import com.prisanex.glitter.livewallpaper.activity.SettingActivity
import com.prisanex.glitter.livewallpaper.activity.SettingClickListener
import com.prisanex.glitter.livewallpaper.rate.GiveFeedbackDialogFragment

/**
 * The feedback dialog's buttons: 0 writes the feedback mail, as the settings' feedback section
 * does, 1 only closes the dialog.
 */
class FeedbackClickListener(
    private val dialog: GiveFeedbackDialogFragment,
    private val button: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (button == 0) {
            // Throws ClassCastException when the dialog is hosted by anything other than a
            // SettingActivity.
            SettingClickListener(dialog.requireActivity() as SettingActivity, 2).onClick(view)
        }
        dialog.dismiss()
    }
}
