/*
 * Declares an empty interface that InsertSparklesDBPresenterImpl implements.
 */
package com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db

interface InsertSparklesDBPresenter
