/*
 * Gson model whose fields map to JSON keys through @SerializedName. @Expose matters only for a
 * Gson instance built to exclude unannotated fields.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParticleCustom {
    @SerializedName("id_particleCustom")
    @Expose
    private var idParticleCustom = 0

    @SerializedName("premium")
    @Expose
    private var premium: Boolean? = null

    @SerializedName("name_theme")
    @Expose
    private var nameTheme: String? = null

    @SerializedName("categories")
    @Expose
    private var categories: String? = null

    @SerializedName("link_thumb")
    @Expose
    private var linkThumb: String? = null
}
