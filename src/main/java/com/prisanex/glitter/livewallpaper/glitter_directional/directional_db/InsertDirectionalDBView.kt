package com.prisanex.glitter.livewallpaper.glitter_directional.directional_db

/**
 * showMaxId receives the id of the last Directional row.
 */
interface InsertDirectionalDBView {
    fun showInsertSuccess()
    fun showMaxId(maxId : Int)
    fun showError()
}
