/*
 * Gson model for one entry of the "data_particles" array, with each field bound to the snake_case
 * key in its annotation. Keys missing from the JSON leave the defaults: 0 for the id and null for
 * the rest, including the nullable premium flag.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Particles {
    @SerializedName("id_particles")
    @Expose
    var idParticles : Int = 0
    @SerializedName("name_theme")
    @Expose
    var nameTheme : String? = null
    @SerializedName("categories")
    @Expose
    var categories : String? = null
    @SerializedName("link_thumb")
    @Expose
    var linkThumb : String? = null
    @SerializedName("list_particles")
    @Expose
    var listParticles : String? = null
    @SerializedName("premium")
    @Expose
    var premium : Boolean? = null
}
