package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom

/**
 * Callbacks from the custom grid: select an entry, delete an entry, or add a new one.
 */
interface OnClickItemDirectionalCustom {
    fun onItemSelected(item: DirectionalCustomRoom)
    fun onItemDeleted(item: DirectionalCustomRoom)
    fun onAddClick()
}
