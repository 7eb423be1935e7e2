/*
 * Lists the callbacks GetSparklesPresenterImpl uses: showError when loading fails and showSparkles
 * with the list when it completes.
 */
package com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db

import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom

interface GetSparklesView {
    fun showError()
    fun showSparkles(storedSparkles: ArrayList<SparklesRoom>)
}
