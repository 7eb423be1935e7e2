/*
 * Gson model for the top-level asset object; its "data_particles" array fills dataEdge, which
 * otherwise stays null.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataParticlesEdge {
    @SerializedName("data_particles")
    @Expose
    var dataEdge: ArrayList<Particles>? = null
}
