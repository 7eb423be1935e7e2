package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One seed image of a category in the DirectionalCustom table. link is its asset path.
 */
@Entity(tableName = "DirectionalCustom")
data class DirectionalCustomRoom(
    @JvmField @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id_directional_custom") var id: Int?,
    @JvmField @ColumnInfo(name = "name_theme") var name: String?,
    @JvmField @ColumnInfo(name = "categories") var categories: String?,
    @JvmField @ColumnInfo(name = "link_thumb") var link: String?,
    @JvmField @ColumnInfo(name = "premium") var premium: Boolean?,
    @JvmField @ColumnInfo(name = "selected") var selected: Boolean
)
