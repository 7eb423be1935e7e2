package com.prisanex.glitter.livewallpaper.utils

interface UProcess {
    /**
     * Results are typed Any, so callers must cast what getResult returns.
     */
    fun setResult(data: Any);
    fun getResult(): Any;
    fun reset()
}
