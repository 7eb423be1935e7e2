package com.prisanex.glitter.livewallpaper.glitter_directional

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One directional theme row of the Directional table. list holds the comma-separated seed names
 * of a custom set.
 */
@Entity(tableName = "Directional")
data class DirectionalRoom(
    @JvmField @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id_directional") var id: Int,
    @JvmField @ColumnInfo(name = "name_theme") var name: String?,
    @JvmField @ColumnInfo(name = "categories") var categories: String?,
    @JvmField @ColumnInfo(name = "link_thumb") var link: String?,
    @JvmField @ColumnInfo(name = "list_directional") var list: String?,
    @JvmField @ColumnInfo(name = "premium") var premium: Boolean?,
    @JvmField @ColumnInfo(name = "selected") var selected: Boolean?
)
