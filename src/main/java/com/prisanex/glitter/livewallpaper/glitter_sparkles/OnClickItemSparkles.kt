package com.prisanex.glitter.livewallpaper.glitter_sparkles

/**
 * ListSparklesActivity implements this; it receives the sparkle tapped in SparklesAdapter.
 */
interface OnClickItemSparkles {
    fun onSparklesClick(sparklesRoom: SparklesRoom?)
}
