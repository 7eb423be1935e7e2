package com.prisanex.glitter.livewallpaper.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom

@Dao
interface GlitterDao {
    /**
     * REPLACE deletes any row with the same primary key before inserting, so re-inserting an
     * entity overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParticles(link: ParticlesRoom?)

    /**
     * At most 90 rows, sorted by name_theme; the offset is always 0.
     */
    @Query("select * from Particles order by name_theme asc limit 90 offset ?")
    fun getAllParticles(): List<ParticlesRoom>

    /**
     * The row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM Particles ORDER BY id_particles DESC LIMIT 1")
    fun getLastItemParticle(): ParticlesRoom?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSparkles(link: SparklesRoom?)

    @Query("select * from Sparkles order by name_theme asc limit 90 offset ?")
    fun getAllSparkles(): List<SparklesRoom>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDirectional(link: DirectionalRoom?)

    @Query("select * from Directional order by name_theme asc limit 90 offset ?")
    fun getAllDirectionals(): List<DirectionalRoom>

    /**
     * The row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM Directional ORDER BY id_directional DESC LIMIT 1")
    fun getLastItemDirectional(): DirectionalRoom?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParticleCustom(particleCustomRoom: ParticleCustomRoom?)

    /**
     * Exact match on categories; rows with NULL categories never match.
     */
    @Query("select * from ParticleCustom where categories = ? order by name_theme asc limit 90 offset ?")
    fun getParticlesByCategories(category: String): List<ParticleCustomRoom>

    @Query("select * from DirectionalCustom where categories = ? order by name_theme asc limit 90 offset ?")
    fun getDirectionalByCategories(category: String): List<DirectionalCustomRoom>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDirectionalCustom(directionalCustomRoom: DirectionalCustomRoom?)
}
