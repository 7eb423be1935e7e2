/*
 * Callback contract for the three outcomes of the rating prompt.
 */
package com.prisanex.glitter.livewallpaper.rate

interface OnClickActionRateListener {
    fun onRateNow()
    fun onRemindLater()
    fun onCancel()
}
