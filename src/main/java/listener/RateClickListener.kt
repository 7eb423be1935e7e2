/*
 * One listener is built per button with the dialog and a button index. Each tap dismisses first
 * and then reads the rating and the listener from the dialog.
 */
package listener

import android.view.View
import com.prisanex.glitter.livewallpaper.rate.RateDialogFragment

/**
 * The rate dialog's two buttons: 0 rate now, 1 later. Both close the dialog and report to its
 * listener; rate now counts only with at least one star chosen, else it reports a cancel.
 */
class RateClickListener(private val dialog: RateDialogFragment, private val button: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        val listener = dialog.listener ?: return
        when (button) {
            // Example: rate now with a rating of 0f reports onCancel, and with 3f reports
            // onRateNow. With no listener set, a tap only dismisses.
            0 -> if (dialog.rating > 0f) listener.onRateNow() else listener.onCancel()
            else -> listener.onRemindLater()
        }
    }
}
