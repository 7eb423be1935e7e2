/*
 * Declares an empty interface, with no members, that GetSparklesPresenterImpl implements.
 */
package com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db

interface GetSparklesPresenter {

}
