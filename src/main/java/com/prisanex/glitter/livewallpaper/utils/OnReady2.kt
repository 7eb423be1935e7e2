package com.prisanex.glitter.livewallpaper.utils

interface OnReady2 {
    /**
     * index is nullable, so implementers must handle a missing index.
     */
    fun onReady(any: Any,index : Int? )
}
