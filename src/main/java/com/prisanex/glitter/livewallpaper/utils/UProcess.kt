package com.prisanex.glitter.livewallpaper.utils

interface UProcess {
    /**
     * Results are typed Any, so implementers must cast what onImagePathLoaded receives.
     */
    fun onLoadStart()
    fun loadImagePath(): Any?
    fun onImagePathLoaded(o: Any)
}
