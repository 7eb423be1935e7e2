package com.prisanex.glitter.livewallpaper.utils

/**
 * Member-less singleton; referencing it runs no code and stores nothing.
 */
object ParticleCustomUtils
