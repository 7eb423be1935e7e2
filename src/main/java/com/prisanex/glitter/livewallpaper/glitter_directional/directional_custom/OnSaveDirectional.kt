/*
 * Callbacks from a save step: either a chosen name or a cancellation.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

interface OnSaveDirectional {
    fun onSave(name: String)
    fun onCancel()
}
