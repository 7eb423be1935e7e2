/*
 * Callback through which a chosen room, possibly null, reaches the screen that owns the adapter.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional

interface OnClickItemDirectional {
    fun onRoomSelected(directionalRoom: DirectionalRoom?)
}
