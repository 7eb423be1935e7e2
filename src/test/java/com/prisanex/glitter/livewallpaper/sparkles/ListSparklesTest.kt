/*
 * Checks the sparkle picker under Robolectric across three cases. On first launch it shows four
 * seeded entries, and on a second launch it shows their stored copies. A tap marks one entry,
 * strokes its card and saves its asset path. A gallery entry's image stream must be closed once
 * the row is bound. Each test starts after resetDatabase, and results that arrive asynchronously
 * are awaited with waitUntil before they are asserted.
 */
package com.prisanex.glitter.livewallpaper.sparkles

import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.database.GlitterDatabase
import com.prisanex.glitter.livewallpaper.glitter_sparkles.ListSparklesActivity
import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesAdapter
import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom
import com.prisanex.glitter.livewallpaper.TrackedStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.prisanex.glitter.livewallpaper.resetDatabase
import com.prisanex.glitter.livewallpaper.waitUntil
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListSparklesTest {

    @Before
    fun freshDatabase() {
        resetDatabase()
    }

    @Test
    fun seededSparklesShowOnFirstOpenAndFromRoomOnSecond() {
        val first = Robolectric.buildActivity(ListSparklesActivity::class.java).setup()
        waitUntil { first.get().binding.sparklesList.adapter!!.itemCount == 4 }
        assertEquals(listOf("1", "2", "3", "4"), first.get().sparkles.map { it.name })
        // All four rows must be in Room before the first activity is destroyed, because the second
        // launch is expected to show rows that carry ids.
        waitUntil { storedSparkles() == 4 }
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(ListSparklesActivity::class.java).setup().get()
        waitUntil { second.binding.sparklesList.adapter!!.itemCount == 4 }
        // Rows read back from Room carry the ids SQLite gave them; seeded rows have none.
        assertTrue(second.sparkles.all { it.id != null })
        assertEquals(listOf("1", "2", "3", "4"), second.sparkles.map { it.name })
    }

    @Test
    fun tappedSparkleIsMarkedAndStored() {
        val activity = Robolectric.buildActivity(ListSparklesActivity::class.java).setup().get()
        val list = activity.binding.sparklesList
        waitUntil { list.adapter!!.itemCount == 4 }

        // Position 2 is the third entry, named 3. So only index 2 is expected to be selected, and
        // the saved path ends in 3.png.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.viewClick)!!.performClick()
        // Idled so that work posted by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, true, false), activity.sparkles.map { it.selected })
        val card = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<MaterialCardView>(R.id.cardSparkles)!!
        // The expected stroke is the app's primary color resource, resolved through the activity's
        // context.
        assertEquals(activity.getColor(R.color.app_color_p500), card.strokeColor)
        assertEquals("sparkles/3.png", GlitterMakerApp.getPrefs().getString("sparkles", null))
    }

    @Test
    fun sparkleFromTheGalleryClosesItsStream() {
        val activity = Robolectric.buildActivity(ListSparklesActivity::class.java).setup().get()
        val uri = Uri.parse("content://media/picked/1")
        val stream = TrackedStream()
        shadowOf(activity.contentResolver).registerInputStream(uri, stream)
        // The adapter is built by hand with one row whose image is the registered content uri, so
        // binding that row reads from the tracked stream.
        val adapter = SparklesAdapter(activity, arrayListOf(SparklesRoom(null, "5", "Sparkles", uri.toString(), false, false)), activity)
        adapter.bindViewHolder(adapter.createViewHolder(activity.binding.sparklesList, 0), 0)
        // No looper idle comes before this check, so the stream must be closed within
        // bindViewHolder itself.
        assertTrue(stream.closed)
    }

    /**
     * Counts the rows on a worker thread and joins it. The join hands the count back synchronously
     * and also makes the thread's write to count visible here.
     */
    private fun storedSparkles(): Int {
        var count = 0
        // Room refuses queries on the main thread.
        Thread {
            count = GlitterDatabase.getInstance(RuntimeEnvironment.getApplication()).dao.getAllSparkles().size
        }.apply { start(); join() }
        return count
    }

    /** Room work runs on Rx's io threads; its results come back through the main looper. */}
