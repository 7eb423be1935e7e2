/*
 * Declares the Room schema of five entity tables at version 1 and hands out one shared database
 * instance per process, built on first request and named after the app's package.
 */
package com.prisanex.glitter.livewallpaper.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom

@Database(entities = [ParticlesRoom::class, SparklesRoom::class, DirectionalRoom::class, ParticleCustomRoom::class, DirectionalCustomRoom::class],
    version = 1, exportSchema = false)
abstract class GlitterDatabase : RoomDatabase() {
    /**
     * Implemented by Room, which caches the DAO it returns here.
     */
    abstract val dao: GlitterDao

    companion object {
        @Volatile
        private var INSTANCE: GlitterDatabase? = null

        // Double-checked lazy creation of the single database instance
        fun getInstance(context: Context): GlitterDatabase {
            var instance = INSTANCE
            if (instance == null) {
                synchronized(this) {
                    instance = INSTANCE
                    if (instance == null) {
                        // The file is named after context.packageName, so every caller shares one
                        // database file; build() does not open the file yet.
                        instance = Room.databaseBuilder(context, GlitterDatabase::class.java,
                            context.packageName).build()
                        INSTANCE = instance
                    }
                }
            }
            // This is non-null here, because either the first read or the locked block assigned
            // it.
            return instance!!
        }
    }
}
