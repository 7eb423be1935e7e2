/*
 * Tests the Room-backed presenters for particles, directionals, sparkles and the two custom seed
 * tables against the real database. Each test registers anonymous views that turn every callback
 * into a string in events and store read lists in read. awaitEvent then pumps the main looper
 * until the expected string appears. The first test chains insert, list and max-id calls per
 * table, so each step depends on the row stored by the one before. The second test installs a
 * SQLite trigger that aborts inserts, to reach the error path, and removes it afterwards.
 */
package com.prisanex.glitter.livewallpaper.data

import android.os.Looper
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.database.GlitterDatabase
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.GetDirectionalCustomPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.GetDirectionalCustomView
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.InsertDirectionalCustomDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.InsertDirectionalCustomDBView
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.GetDirectionalPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.GetDirectionalView
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.InsertDirectionalDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.InsertDirectionalDBView
import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.GetParticlesCustomPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.GetParticlesCustomView
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.InsertParticlesCustomDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.InsertParticlesCustomDBView
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.GetAllParticlesPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.GetAllParticlesView
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.InsertParticlesDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.InsertParticlesDBView
import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.GetSparklesPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.GetSparklesView
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.InsertSparklesDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.InsertSparklesDBView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each presenter writes through the real Room database on the io scheduler and reports to its view
 * on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Callbacks arrive through the main looper, which runs on the test thread inside idle(), so
     * these unsynchronized collections are written from one thread only.
     */
    private val events = ArrayList<String>()
    /**
     * Keyed by table. Values are held as List<Any?> so that rows of different entity types share
     * one map; they are cast back when read.
     */
    private val read = HashMap<String, List<Any?>>()

    /** Lets the io work finish and runs what it posted to the main looper. */
    private fun awaitEvent(event: String, times: Int = 1) {
        // After five seconds the loop ends without failing, and the assertion below reports the
        // missing event together with the full log.
        val end = System.currentTimeMillis() + 5000
        while (events.count { it == event } < times && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only presence is asserted, not the count: with times = 2 and a single callback, the wait
        // runs its full five seconds and still passes. Counts are therefore checked separately, as
        // after the sparkles insert.
        assertTrue("$event in $events", event in events)
    }

    @Test
    fun insertPresentersStoreRowsThatGetPresentersReadBack() {
        // Particles: insert, list, and the last row's id
        val particlesView = object : InsertParticlesDBView, GetAllParticlesView {
            override fun onDbSuccess() { events += "particle inserted" }
            override fun showMaxId(maxId: Int) { events += "particle max $maxId" }
            override fun onDbError() { events += "particle error" }
            override fun showError() { events += "particles error" }
            override fun showParticles(data: ArrayList<ParticlesRoom>) {
                read["particles"] = data
                events += "particles read"
            }
        }
        // The row is built with id 0 and read back below with the id the database gave it.
        InsertParticlesDBPresenterImpl(particlesView)
            .insertParticle(ParticlesRoom(0, "Test Stars", "Customer", "Custom", "star_1, star_2", false, false))
        awaitEvent("particle inserted")
        GetAllParticlesPresenterImpl(particlesView).getAllParticles()
        awaitEvent("particles read")
        // single fails if no row, or more than one row, has this name, so other stored data must
        // not use it.
        val stars = read["particles"]!!.map { it as ParticlesRoom }.single { it.name == "Test Stars" }
        assertEquals("star_1, star_2", stars.list)
        InsertParticlesDBPresenterImpl(particlesView).getIdMaxParticle()
        // The expected string is built from the id read back, so it passes only if the inserted
        // row holds the largest id in the table.
        awaitEvent("particle max ${stars.id}")

        // Directional: insert, list, and the last row's id
        val directionalView = object : InsertDirectionalDBView, GetDirectionalView {
            override fun showInsertSuccess() { events += "directional inserted" }
            override fun showMaxId(id: Int) { events += "directional max $id" }
            override fun showError() { events += "directional error" }
            override fun showDirectionals(directionalList: ArrayList<DirectionalRoom>) {
                read["directionals"] = directionalList
                events += "directionals read"
            }
            override fun showLoadError() { events += "directionals error" }
        }
        InsertDirectionalDBPresenterImpl(directionalView)
            .insertDirectional(DirectionalRoom(0, "Test Arrows", "Customer", "Custom", "arrow_1", false, false))
        awaitEvent("directional inserted")
        GetDirectionalPresenterImpl(directionalView).getAllDirectionalDB()
        awaitEvent("directionals read")
        val arrows = read["directionals"]!!.map { it as DirectionalRoom }.single { it.name == "Test Arrows" }
        assertEquals("arrow_1", arrows.list)
        InsertDirectionalDBPresenterImpl(directionalView).getIdMaxDirectional()
        awaitEvent("directional max ${arrows.id}")

        // Sparkles: one callback per inserted item, then the list
        val sparklesView = object : InsertSparklesDBView, GetSparklesView {
            override fun onInsertSuccess() { events += "sparkle inserted" }
            override fun showInsertError() { events += "sparkle error" }
            override fun showError() { events += "sparkles error" }
            override fun showSparkles(storedSparkles: ArrayList<SparklesRoom>) {
                read["sparkles"] = storedSparkles
                events += "sparkles read"
            }
        }
        // Sparkles use a null id and one insert call for the whole list, yet the view is told once
        // per item.
        InsertSparklesDBPresenterImpl(sparklesView).insertSparkles(arrayListOf(
            SparklesRoom(null, "Gold", "Warm", "sparkles/gold.png", false, false),
            SparklesRoom(null, "Ice", "Cold", "sparkles/ice.png", true, false)))
        // Waits for two inserted events, one per item.
        awaitEvent("sparkle inserted", 2)
        GetSparklesPresenterImpl(sparklesView).getSparklesDB()
        awaitEvent("sparkles read")
        // containsAll tolerates other stored sparkles besides these two.
        assertTrue(read["sparkles"]!!.map { (it as SparklesRoom).name }.containsAll(listOf("Gold", "Ice")))
        // Confirms exactly two success callbacks, which awaitEvent alone does not check.
        assertEquals(2, events.count { it == "sparkle inserted" })

        // Custom seeds: only the rows of the asked category come back
        val particleCustomView = object : InsertParticlesCustomDBView, GetParticlesCustomView {
            override fun onInsertError() { events += "particle custom error" }
            override fun onInsertSuccess() { events += "particle custom inserted" }
            override fun onGetError() { events += "particle customs error" }
            override fun onParticlesLoaded(particles: ArrayList<ParticleCustomRoom>) {
                events += "particle customs " + particles.map { it.link }
            }
        }
        // Two seeds in different categories are inserted in one call.
        InsertParticlesCustomDBPresenterImpl(particleCustomView).insertParticlesCustom(arrayListOf(
            ParticleCustomRoom(null, "star_1", "test_star", "particles/seed/star/star_1.png", false, false),
            ParticleCustomRoom(null, "heart_1", "test_heart", "particles/seed/heart/heart_1.png", false, false)))
        // Only one success event is awaited here, unlike for sparkles.
        awaitEvent("particle custom inserted")
        GetParticlesCustomPresenterImpl(particleCustomView).getParticlesCustomDB("test_star")
        // The event text embeds Kotlin's list formatting, so a result of exactly the one star link
        // reads [particles/seed/star/star_1.png]. A heart link mixed in would change the string,
        // and the wait would fail.
        awaitEvent("particle customs [particles/seed/star/star_1.png]")

        val directionalCustomView = object : InsertDirectionalCustomDBView, GetDirectionalCustomView {
            override fun showInsertDone() { events += "directional custom inserted" }
            override fun showInsertError() { events += "directional custom error" }
            override fun showError() { events += "directional customs error" }
            override fun showDirectionalCustoms(items: ArrayList<DirectionalCustomRoom>) {
                events += "directional customs " + items.map { it.name }
            }
        }
        InsertDirectionalCustomDBPresenterImpl(directionalCustomView).insertDirectionalCustoms(arrayListOf(
            DirectionalCustomRoom(null, "arrow_1", "test_arrow", "directional/seed/arrow/arrow_1.png", false, false)))
        awaitEvent("directional custom inserted")
        GetDirectionalCustomPresenterImpl(directionalCustomView).getDirectionalCustomDB("test_arrow")
        // Directional customs are matched by name rather than by link: the one row in test_arrow
        // gives [arrow_1].
        awaitEvent("directional customs [arrow_1]")
        // A callback containing "error" from any of the five tables fails the test, even if every
        // expected event arrived.
        assertTrue(events.none { it.contains("error") })
    }

    @Test
    fun failingInsertReachesTheViewErrorMethod() {
        // The writable SQLite connection behind Room lets the test run raw SQL on the same
        // database the presenters use.
        val db = GlitterDatabase.getInstance(GlitterMakerApp.appContext).openHelper.writableDatabase
        // The trigger aborts every insert into Sparkles with the message "rejected", so the
        // presenter's insert fails on the io thread.
        db.execSQL("CREATE TRIGGER reject_sparkles BEFORE INSERT ON Sparkles BEGIN SELECT RAISE(ABORT, 'rejected'); END")
        try {
            val view = object : InsertSparklesDBView {
                override fun onInsertSuccess() { events += "sparkle inserted" }
                override fun showInsertError() { events += "sparkle error" }
            }
            InsertSparklesDBPresenterImpl(view)
                .insertSparkles(arrayListOf(SparklesRoom(null, "Gold", "Warm", "sparkles/gold.png", false, false)))
            // The error must reach the view through the main looper, just as success does.
            awaitEvent("sparkle error")
            // No success may be reported once the insert has failed.
            assertTrue("sparkle inserted" !in events)
        } finally {
            // Dropped in finally so the trigger is removed even when an assertion fails, because
            // the database instance is a process-wide singleton.
            db.execSQL("DROP TRIGGER reject_sparkles")
        }
    }
}
