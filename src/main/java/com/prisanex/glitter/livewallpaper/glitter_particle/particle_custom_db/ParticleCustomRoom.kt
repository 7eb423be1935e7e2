package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One seed particle of a category in the ParticleCustom table. link is its asset path.
 */
@Entity(tableName = "ParticleCustom")
data class ParticleCustomRoom(
    @JvmField @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id_particle_custom") var id: Int?,
    @JvmField @ColumnInfo(name = "name_theme") var name: String?,
    @JvmField @ColumnInfo(name = "categories") var categories: String?,
    @JvmField @ColumnInfo(name = "link_thumb") var link: String?,
    @JvmField @ColumnInfo(name = "premium") var premium: Boolean?,
    @JvmField @ColumnInfo(name = "selected") var selected: Boolean
)
