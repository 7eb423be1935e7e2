/*
 * Stores the entered save name on the activity, then asks its presenter for the max directional
 * id; cancelling does nothing.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

class DirectionalSaveListener(private val activity: DirectionalCustomActivity) :
    OnSaveDirectional {
    override fun onSave(nameDirectional: String) {

        activity.directionalName = nameDirectional


        activity.presenter!!.getIdMaxDirectional()
    }

    override fun onCancel() {}
}
