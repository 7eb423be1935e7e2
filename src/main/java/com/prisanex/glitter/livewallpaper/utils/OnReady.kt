/*
 * Functional callback that delivers an untyped result plus an optional index and can be written as
 * a lambda.
 */
package com.prisanex.glitter.livewallpaper.utils

fun interface OnReady {
    fun onReadyListener(any: Any?, index : Int? )
}
