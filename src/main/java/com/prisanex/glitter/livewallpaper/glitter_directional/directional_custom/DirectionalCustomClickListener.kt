/*
 * Handles clicks for the custom screen's buttons. Action 0 closes the activity; any other action
 * opens the save dialog once more than two entries are selected. An existing dialog is removed
 * first, then a new one gets a DirectionalSaveListener, and showNow adds it straight away.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import android.view.View
import android.widget.Toast
import com.prisanex.glitter.livewallpaper.R

class DirectionalCustomClickListener(
    private val activity: DirectionalCustomActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                // With two entries selected, for example, this shows the toast and nothing else
                // runs.
                if (activity.selectedList.size <= 2) {
                    Toast.makeText(activity, activity.getString(R.string.youMustSelectAtLeastTwoOptions), Toast.LENGTH_LONG).show()
                    return
                }
                activity.saveDialog?.let {
                    activity.supportFragmentManager.beginTransaction().apply {
                        remove(activity.saveDialog!!)
                        commit()
                    }
                }
                activity.saveDialog = DialogSaveDirectionalCustom(activity)
                activity.saveDialog!!.apply {
                    listener = DirectionalSaveListener(this@DirectionalCustomClickListener.activity)
                    if (!isAdded) {
                        showNow(this@DirectionalCustomClickListener.activity.supportFragmentManager, dialogTag)
                    }
                }
            }
        }
    }
}
