package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom

/**
 * Callbacks from the custom grid: unselect an entry, select an entry, or the selection limit is
 * reached.
 */
interface OnClickItemDirectionalCustom {
    fun onItemUnselected(item: DirectionalCustomRoom)
    fun onItemSelected(item: DirectionalCustomRoom)
    fun onLimitReached()
}
