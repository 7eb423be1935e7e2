package com.prisanex.glitter.livewallpaper.engine_package.utils

import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import org.json.JSONObject

/**
 * Stand-in for the live-wallpaper renderer's configuration: its named lists and the bundled
 * wallpaper names (images in assets/wallpapers/), read once from assets/config.json.
 */
object AppConfig {
    private val config: JSONObject by lazy {
        GlitterMakerApp.appContext.assets.open("config.json").bufferedReader().use {
            JSONObject(it.readText())
        }
    }

    /** The named list, or null when the config has none. */
    fun getList(name: String): ArrayList<Any>? {
        val array = config.optJSONArray(name) ?: return null
        return (0 until array.length()).mapTo(ArrayList()) { array.get(it) }
    }

    fun getWallpapers(): ArrayList<String>? = getList("wallpapers")?.mapTo(ArrayList()) { it as String }
}
