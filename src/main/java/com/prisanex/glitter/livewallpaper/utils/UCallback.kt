/*
 * Listener with a single method that takes no arguments and reports that work has finished.
 */
package com.prisanex.glitter.livewallpaper.utils

interface UCallback {
    fun onComplete();
}
