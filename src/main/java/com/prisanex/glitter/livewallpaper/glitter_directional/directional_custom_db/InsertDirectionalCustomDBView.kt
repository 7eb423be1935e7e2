/*
 * Callbacks reporting each directional custom insert's success or failure to a screen.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db

interface InsertDirectionalCustomDBView {
    fun showInsertDone()
    fun showInsertError()
}
