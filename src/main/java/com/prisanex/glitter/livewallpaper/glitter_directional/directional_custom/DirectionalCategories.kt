/*
 * Holds a single category name for the directional custom screens.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

class DirectionalCategories(
    val name: String
)
