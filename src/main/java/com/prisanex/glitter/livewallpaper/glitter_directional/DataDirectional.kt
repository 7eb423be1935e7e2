/*
 * Wraps the top-level directional JSON object so Gson can reach its list; if the key is absent,
 * directionals stays null.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson target for the bundled directional JSON; the list comes from the "data_directional" key.
 */
class DataDirectional {
    @SerializedName("data_directional")
    @Expose
    var directionals: ArrayList<Directional>? = null
}
