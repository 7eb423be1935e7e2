package com.prisanex.glitter.livewallpaper.engine_package.touch_effects_package

/**
 * Stand-in for the live-wallpaper renderer's touch effect: only its name, as the touch-effect list
 * shows it.
 */
class TouchEffectsBase(val name: String)
