package com.prisanex.glitter.livewallpaper.glitter_sparkles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One sparkles theme row of the Sparkles table. A null id lets SQLite assign the next one.
 */
@Entity(tableName = "Sparkles")
data class SparklesRoom(
    @JvmField @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id_sparkles") var id: Int?,
    @JvmField @ColumnInfo(name = "name_theme") var name: String?,
    @JvmField @ColumnInfo(name = "categories") var categories: String?,
    @JvmField @ColumnInfo(name = "link_thumb") var link: String?,
    @JvmField @ColumnInfo(name = "premium") var premium: Boolean?,
    @JvmField @ColumnInfo(name = "selected") var selected: Boolean?
)
