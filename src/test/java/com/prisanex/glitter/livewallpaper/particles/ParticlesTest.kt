/*
 * Tests the particle list and its apply button, the custom builder and its save dialog, and the
 * effect chooser. RxJava's io and single schedulers are redirected to one worker thread so that
 * idle() can wait for database work deterministically, and the database singleton is cleared
 * before each test. Opening the list stores its three seeded themes. The custom screen then shows
 * seeds in ParticleCategoriesFragment pages, counts picks in selectedParticles and saves through
 * saveDialog, writing the particle preferences and finishing on success.
 */
package com.prisanex.glitter.livewallpaper.particles

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.ActivityApply
import com.prisanex.glitter.livewallpaper.activity.ChooseEffectActivity
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.database.GlitterDatabase
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalActivity
import com.prisanex.glitter.livewallpaper.glitter_particle.ListParticlesActivity
import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesAdapter
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.ParticleCategoriesFragment
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.ParticleCustomActivity
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.ParticleCustomAdapter
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.ParticleSelectedAdapter
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import com.prisanex.glitter.livewallpaper.TrackedStream
import com.prisanex.glitter.livewallpaper.glitter_sparkles.ListSparklesActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ParticlesTest {

    // Room refuses the main thread, so database work runs on one worker thread that idle() drains.
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        // Every Rx job scheduled on io or single now queues on the same worker thread, in
        // submission order.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(worker) }
        RxJavaPlugins.setSingleSchedulerHandler { Schedulers.from(worker) }
        // Each test starts on a fresh database in its own application.
        GlitterDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // reset removes the scheduler handlers so that later tests get RxJava's own schedulers,
        // and shutdown lets the worker thread end.
        RxJavaPlugins.reset()
        worker.shutdown()
    }

    /**
     * Each round waits for an empty task on the single worker, which can only run after every task
     * queued before it, then drains the main looper, which may queue more worker tasks. Four
     * rounds cover chains of that many hops; for example, an insert on the worker, success on
     * main, a reload on the worker and display on main take two rounds.
     */
    private fun idle() = repeat(4) {
        worker.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openList(): ListParticlesActivity =
        Robolectric.buildActivity(ListParticlesActivity::class.java).setup().get().also { idle() }

    private fun ListParticlesActivity.grid(): RecyclerView = findViewById<RecyclerView>(R.id.rv_list_data)!!

    /**
     * Names come from the adapter's data, not from the bound views.
     */
    private fun ListParticlesActivity.names() = (grid().adapter as ParticlesAdapter).particles.map { it.name }

    @Test
    fun listShowsSeededThemes() {
        val list = openList()
        // Sorted because the order in which rows come back is not what this test checks.
        assertEquals(listOf("Gold", "Pink", "Sky"), list.names().sortedBy { it })
        // childCount counts bound child views, so all three cells must have been laid out.
        assertEquals(3, list.grid().childCount)
    }

    @Test
    fun chosenThemeIsStoredOnApply() {
        val list = openList()
        val theme = (list.grid().adapter as ParticlesAdapter).particles[1]
        // The tap goes to the overlay view of the cell at position 1.
        list.grid().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.overlay)!!.performClick()
        list.findViewById<View>(R.id.layout_apply)!!.performClick()
        val prefs = GlitterMakerApp.getPrefs()
        // The stored preset must equal the chosen row's list and category, which were read from
        // the adapter before the click.
        assertEquals(theme.list, prefs.getString("preset_particles", null))
        assertEquals(theme.categories, prefs.getString("categories_particles", null))
        assertEquals(ActivityApply::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        assertTrue(list.isFinishing)
    }

    @Test
    fun applyWithoutChoiceStoresNothing() {
        val list = openList()
        // Without a tapped theme, apply writes no preset and the screen stays open.
        list.findViewById<View>(R.id.layout_apply)!!.performClick()
        assertNull(GlitterMakerApp.getPrefs().getString("preset_particles", null))
        assertFalse(list.isFinishing)
    }

    /**
     * Opens the custom screen from the list (which seeds the themes), sends it to the background
     * and back if [leftAndBack], and taps the first [picks] seeds.
     */
    private fun customWithPicks(picks: Int, leftAndBack: Boolean = false): ParticleCustomActivity {
        val list = openList()
        list.findViewById<View>(R.id.layout_custom)!!.performClick()
        val intent = shadowOf(list).nextStartedActivity
        val controller = Robolectric.buildActivity(ParticleCustomActivity::class.java, intent).setup()
        // An optional full cycle to the background and back, run before any pick.
        if (leftAndBack) controller.pause().stop().start().resume()
        val custom = controller.get()
        // Lets the fragment's seed query finish and bind before the seed list is read.
        idle()
        val page = page(custom)
        val seeds = page.requireView().findViewById<RecyclerView>(R.id.categories_list)!!
        for (i in 0 until picks) {
            // Each tap is followed by idle, so its posted work settles before the next tap and
            // before the final size check.
            seeds.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.view_click)!!.performClick()
            idle()
        }
        assertEquals(picks, custom.selectedParticles.size)
        return custom
    }

    private fun page(custom: ParticleCustomActivity) =
        custom.supportFragmentManager.fragments.filterIsInstance<ParticleCategoriesFragment>().first()

    @Test
    fun pickAfterLeavingAndComingBackCountsOnceAndAnUnnamedUnselectKeepsIt() {
        val custom = customWithPicks(1, leftAndBack = true)
        // An unselect for a row with a null name, from the All category, leaves the single pick in
        // place.
        page(custom).onUnselect(ParticleCustomRoom(null, null, "All", "particles/seed/All/All_9.png", false, false))
        idle()
        assertEquals(1, custom.selectedParticles.size)
    }

    @Test
    fun picksFromTheGalleryCloseTheirStreams() {
        val custom = customWithPicks(0)
        // Two streams, one per adapter, each registered under its own content URI so that binding
        // reads from it.
        val streams = List(2) { TrackedStream() }
        val rooms = streams.mapIndexed { i, stream ->
            val uri = Uri.parse("content://media/picked/$i")
            shadowOf(custom.contentResolver).registerInputStream(uri, stream)
            ParticleCustomRoom(null, "picked$i", "All", uri.toString(), false, false)
        }
        // A plain FrameLayout serves as the parent the holders are created against.
        val parent = FrameLayout(custom)
        val adapters = listOf(
            ParticleCustomAdapter(custom, arrayListOf(rooms[0]), page(custom)),
            ParticleSelectedAdapter(custom, arrayListOf(rooms[1]))
        )
        // Creating and binding position 0 by hand makes each adapter open its row's URI through
        // the activity's content resolver.
        adapters.forEach { it.bindViewHolder(it.createViewHolder(parent, 0), 0) }
        // Both adapters must close the stream they opened.
        assertEquals(listOf(true, true), streams.map { it.closed })
    }

    private fun saveUnder(custom: ParticleCustomActivity, name: String) {
        custom.findViewById<View>(R.id.btn_save)!!.performClick()
        // saveDialog is set only after btn_save has accepted the picks, hence the double bang.
        val dialog = custom.saveDialog!!
        dialog.binding.nameInput.setText(name)
        dialog.binding.saveButton.performClick()
        // Lets the insert and its result finish before the caller checks the outcome.
        idle()
    }

    @Test
    fun customSetOfThreeIsSavedAndListed() {
        val custom = customWithPicks(3)
        saveUnder(custom, "Mine")
        assertTrue(custom.isFinishing)
        // The first three seeds of the All category are stored joined by a comma and a space.
        assertEquals("All_1, All_2, All_3", GlitterMakerApp.getPrefs().getString("preset_particles", null))
        assertEquals("Customer", GlitterMakerApp.getPrefs().getString("categories_particles", null))
        // A new list screen reads Room again and must show the saved set beside the three seeds.
        val list = openList()
        assertTrue(list.names().contains("Mine"))
        assertEquals(4, list.grid().childCount)
    }

    @Test
    fun twoPicksAreRefused() {
        val custom = customWithPicks(2)
        custom.findViewById<View>(R.id.btn_save)!!.performClick()
        assertEquals(custom.getString(R.string.youMustSelectAtLeastTwoOptions), ShadowToast.getTextOfLatestToast())
        // No dialog is created when the picks are refused.
        assertNull(custom.saveDialog)
    }

    @Test
    fun blankNameIsRefused() {
        val custom = customWithPicks(3)
        // A name of whitespace only counts as blank.
        saveUnder(custom, "  ")
        assertEquals(custom.getString(R.string.wallpaperName), ShadowToast.getTextOfLatestToast())
        // The dialog stays added so the name can be corrected.
        assertTrue(custom.saveDialog!!.isAdded)
        assertFalse(custom.isFinishing)
    }

    @Test
    fun chooseEffectOpensTheThreeLists() {
        val choose = Robolectric.buildActivity(ChooseEffectActivity::class.java).setup().get()
        // The clicks are made out of id order, and the expected classes below follow the same
        // order: second opens particles, third opens sparkles, first opens directional.
        val opened = listOf(R.id.second_effect, R.id.third_effect, R.id.first_effect).map {
            choose.findViewById<View>(it)!!.performClick()
            shadowOf(choose).nextStartedActivity.component!!.className
        }
        assertEquals(
            listOf(ListParticlesActivity::class.java, ListSparklesActivity::class.java, DirectionalActivity::class.java).map { it.name },
            opened
        )
    }
}
