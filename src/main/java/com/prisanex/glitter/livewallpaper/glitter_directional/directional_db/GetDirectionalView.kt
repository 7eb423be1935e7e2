/*
 * Main-thread callbacks from GetDirectionalPresenterImpl: the list after completion, or a load
 * failure.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_db

import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom

interface GetDirectionalView {
    fun showDirectionals(directionalList: ArrayList<DirectionalRoom>)
    fun showLoadError()
}
