/*
 * Declares the Room queries and inserts for the five glitter tables; Room generates the
 * implementation, which GlitterDatabase hands out through its dao property. Each insert uses
 * REPLACE, so saving an object whose primary key already exists overwrites that row instead of
 * failing.
 */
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
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParticles(particlesRoom: ParticlesRoom?)

    /**
     * Matches rows whose categories text contains the argument anywhere. For "love", a value such
     * as "cute,love" matches. An empty argument gives the pattern '%%', which matches every row
     * with non-null categories, and SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM Particles WHERE Categories LIKE '%' || :category || '%'")
    fun getParticlesByCategories(category: String): List<ParticleCustomRoom>

    /**
     * Returns the first row with selected = 1, or null when no row is marked.
     */
    @Query("SELECT * FROM Particles WHERE selected = 1")
    fun getLastItemParticle(): ParticlesRoom?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSparkles(sparklesRoom: SparklesRoom?)

    @Query("SELECT * FROM Sparkles")
    fun getAllDirectionals(): List<DirectionalRoom>

    @Query("SELECT * FROM Sparkles WHERE Categories LIKE '%' || :category || '%'")
    fun getDirectionalByCategories(category: String): List<DirectionalCustomRoom>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDirectional(directionalRoom: DirectionalRoom?)

    @Query("SELECT * FROM Directional WHERE selected = 1")
    fun getLastItemDirectional(): DirectionalRoom?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParticleCustom(particleCustomRoom: ParticleCustomRoom?)

    @Query("SELECT * FROM ParticleCustom")
    fun getAllParticles(): List<ParticlesRoom>

    @Query("SELECT * FROM DirectionalCustom")
    fun getAllSparkles(): List<SparklesRoom>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDirectionalCustom(directionalCustomRoom: DirectionalCustomRoom?)
}
