/*
 * Holds one directional theme as Gson reads it, with no logic of its own.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of "data_directional"; each field is filled from the snake_case key named in its
 * annotation.
 */
class Directional {
    /**
     * A missing key leaves id at 0 and every other field null.
     */
    @SerializedName("id_directional")
    @Expose
    var id : Int = 0
    @SerializedName("name_theme")
    @Expose
    var name : String? = null
    @SerializedName("categories")
    @Expose
    var category : String? = null
    @SerializedName("link_thumb")
    @Expose
    var image : String? = null
    @SerializedName("list_directional")
    @Expose
    var listImage : String? = null
    /**
     * Nullable, so an absent key stays distinct from false.
     */
    @SerializedName("premium")
    @Expose
    var premium : Boolean? = null
}
