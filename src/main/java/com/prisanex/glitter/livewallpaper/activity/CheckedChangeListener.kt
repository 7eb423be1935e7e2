package com.prisanex.glitter.livewallpaper.activity

import android.view.KeyEvent
import android.widget.CompoundButton
import com.prisanex.glitter.livewallpaper.utils.PrefLoader

/**
 * Index 0 is the glitter switch and 1 the border switch; the target must be an ActivityApply,
 * otherwise the cast throws ClassCastException.
 */
class CheckedChangeListener(val target: KeyEvent.Callback, val index: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(index){
            0-> (target as ActivityApply).apply {
                onGlitterSwitchChanged(isChecked)
                // The switch state is stored as the string "1" or "0", not as a boolean.
                PrefLoader.putString(this, "glitterSwitch", if (isChecked) "1" else "0")
            }
            1-> (target as ActivityApply).apply {
                PrefLoader.putString(this, "border", if (isChecked) "1" else "0")
                this.changeBorderColor()
            }
        }

    }
}
