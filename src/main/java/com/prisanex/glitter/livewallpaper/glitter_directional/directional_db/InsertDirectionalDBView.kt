package com.prisanex.glitter.livewallpaper.glitter_directional.directional_db

/**
 * showMaxId receives the id returned by getIdOfRoom.
 */
interface InsertDirectionalDBView {
    fun showInsertSuccess()
    fun showMaxId(id : Int)
    fun showError()
}
