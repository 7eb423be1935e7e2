/*
 * Builds particle layer managers from the app config's "particles" list, one per entry.
 */
package com.prisanex.glitter.livewallpaper.utils

import com.prisanex.glitter.livewallpaper.engine_package.models.layers.LayerManager
import com.prisanex.glitter.livewallpaper.engine_package.utils.AppConfig
import org.json.JSONObject

object AssetsLoader {
    /**
     * A layer manager for entry [index] of the config's "particles" list, drawing that entry's
     * particle, as many as its count. An index outside the list throws IndexOutOfBoundsException.
     */
    fun loadLayerManager(index: Int): LayerManager {
        // A null list throws NullPointerException here; each entry must be a JSONObject with
        // "name" and "count", or getString and getInt throw JSONException.
        val particle = AppConfig.getList("particles")!![index] as JSONObject
        val layerManager = LayerManager()
        layerManager.getParticleSystem()!!.config.name = particle.getString("name")
        layerManager.getParticleSystem()!!.config.particleCount = particle.getInt("count")
        return layerManager
    }

    /**
     * One layer manager per entry of the config's "particles" list, in list order.
     */
    fun loadLayerManagers(): ArrayList<LayerManager?> {
        val layerManagers = ArrayList<LayerManager?>()
        // Each call re-reads the list from AppConfig, so with three entries the result holds
        // managers for 0, 1 and 2, never null despite the nullable element type.
        for (i in AppConfig.getList("particles")!!.indices) {
            layerManagers.add(loadLayerManager(i))
        }
        return layerManagers
    }
}
