/*
 * Lists the callbacks InsertSparklesDBPresenterImpl makes once per inserted item: onInsertSuccess
 * on completion and showInsertError on failure.
 */
package com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db

interface InsertSparklesDBView {
    fun onInsertSuccess()
    fun showInsertError()
}
