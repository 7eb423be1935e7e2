/*
 * Callbacks through which a screen receives loaded directional custom items or a load error.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db

import java.io.IOException

interface GetDirectionalCustomView {
    @Throws(IOException::class)
    fun showDirectionalCustoms(items: ArrayList<DirectionalCustomRoom>)
    fun showError()
}
