/*
 * Tests the directional themes screen and its custom builder, with the database singleton cleared
 * before each test. The themes screen stores three seeded themes in Room; the tests wait for them
 * either through its grid adapter or by counting rows on a background thread. The custom screen
 * then lists five seeds, collects picks into selectedList and saves them through
 * DialogSaveDirectionalCustom. Choosing a theme and saving a set both write the directional
 * preferences, and saving finishes the custom screen only once the asynchronous insert reports
 * back.
 */
package com.prisanex.glitter.livewallpaper.directional

import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.ActivityApply
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.database.GlitterDatabase
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalActivity
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalAdapter
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.DialogSaveDirectionalCustom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.DirectionalCustomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.prisanex.glitter.livewallpaper.resetDatabase
import com.prisanex.glitter.livewallpaper.waitUntil
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DirectionalTest {

    @Before
    fun freshDatabase() {
        // resetDatabase closes and clears the singleton so every test begins with a new database
        // instance.
        resetDatabase()
    }

    @Test
    fun chosenThemeIsAppliedAndStored() {
        val activity = Robolectric.buildActivity(DirectionalActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rcvDirectional)!!
        // The grid fills after a background query, so the test polls until all three themes
        // arrive.
        waitUntil { grid.adapter!!.itemCount == 3 }
        val themes = (grid.adapter as DirectionalAdapter).listDirectional
        assertEquals(listOf("Hearts", "Waves", "Stars"), themes.map { it.name })

        // The click target is the viewClick view inside the cell, not the cell itself.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.viewClick)!!.performClick()
        // Selecting position 1 clears the other flags, so exactly one theme is selected at a time.
        assertEquals(listOf(false, true, false), themes.map { it.selected })
        assertEquals(activity.getString(R.string.apply_now), activity.binding.tvApply.text.toString())

        // Apply writes the chosen theme's preferences, starts ActivityApply and finishes this
        // screen.
        activity.binding.layoutApply.performClick()
        val prefs = GlitterMakerApp.getPrefs()
        assertEquals("Custom_2, Custom_4", prefs.getString("directional", null))
        assertEquals("Theme", prefs.getString("categories_directional", null))
        assertEquals(ActivityApply::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun customSetOfThreeSavedUnderNameAppearsInGrid() {
        val themes = Robolectric.buildActivity(DirectionalActivity::class.java).setup()
        val custom = openCustomAndPick(themes, 3)
        // btnSave opens the name dialog only when enough seeds are picked.
        custom.findViewById<View>(R.id.btnSave)!!.performClick()
        val dialog = dialogOf(custom)!!
        dialog.binding.nameInput.setText("Mine")
        dialog.binding.saveButton.performClick()
        // Saving inserts on an io thread and finishes the screen only after that result comes
        // back, hence the wait.
        waitUntil { custom.isFinishing }
        // The three picks are stored joined by a comma and a space, under the Customer category.
        assertEquals("Custom_1, Custom_2, Custom_3", GlitterMakerApp.getPrefs().getString("directional", null))
        assertEquals("Customer", GlitterMakerApp.getPrefs().getString("categories_directional", null))

        // Back on the themes screen, onRestart reloads the grid from Room.
        themes.restart().start().resume()
        val grid = themes.get().binding.rcvDirectional
        waitUntil { grid.adapter!!.itemCount == 4 }
        val rows = (grid.adapter as DirectionalAdapter).listDirectional
        val saved = rows.single { it.name == "Mine" }
        // The three seeded themes hold the first ids, so the saved set is the fourth row.
        assertEquals(4, saved.id)
        assertEquals("Customer", saved.categories)
        val preview = grid.findViewHolderForAdapterPosition(rows.indexOf(saved))!!.itemView
            .findViewById<ImageView>(R.id.imgPreview)!!
        // A BitmapDrawable shows that the cell's preview holds a decoded bitmap.
        assertTrue(preview.drawable is BitmapDrawable)
    }

    @Test
    fun twoPicksAndBlankNameAreRefused() {
        val custom = openCustomAndPick(Robolectric.buildActivity(DirectionalActivity::class.java).setup(), 2)
        custom.findViewById<View>(R.id.btnSave)!!.performClick()
        // With two picks, the save is refused by a toast and no dialog is added.
        assertEquals(custom.getString(R.string.youMustSelectAtLeastTwoOptions), ShadowToast.getTextOfLatestToast())
        assertNull(dialogOf(custom))

        // A third pick, at position 2, makes the set large enough to open the dialog.
        pick(custom, 2)
        custom.findViewById<View>(R.id.btnSave)!!.performClick()
        val dialog = dialogOf(custom)!!
        // Saving with the name input left empty is refused; the dialog stays added and the screen
        // stays open.
        dialog.binding.saveButton.performClick()
        assertEquals(custom.getString(R.string.wallpaperName), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        assertFalse(custom.isFinishing)
    }

    @Test
    fun pickAfterLeavingAndComingBackCountsOnce() {
        // The helper's own size check is the assertion: after pause, stop, start and resume, the
        // single pick must count once.
        openCustomAndPick(Robolectric.buildActivity(DirectionalActivity::class.java).setup(), 1, leftAndBack = true)
    }

    /**
     * Opens the custom screen from the themes screen, once the seeded themes are stored, and sends
     * it to the background and back if [leftAndBack].
     */
    private fun openCustomAndPick(
        themes: ActivityController<DirectionalActivity>,
        count: Int,
        leftAndBack: Boolean = false
    ): DirectionalCustomActivity {
        // Waits on Room itself rather than on the grid, so the custom screen opens only after the
        // seeds are written.
        waitUntil { storedThemes() == 3 }
        themes.get().binding.layoutCustom.performClick()
        val intent = shadowOf(themes.get()).nextStartedActivity
        // The themes screen is paused and stopped as it would be behind the new screen; this also
        // lets a later restart run onRestart.
        themes.pause().stop()
        val controller = Robolectric.buildActivity(DirectionalCustomActivity::class.java, intent).setup()
        if (leftAndBack) controller.pause().stop().start().resume()
        val custom = controller.get()
        // The custom screen's seed list loads asynchronously, and five seeds are expected before
        // picking starts.
        waitUntil { (custom.findViewById<RecyclerView>(R.id.categoriesList)?.adapter?.itemCount ?: 0) == 5 }
        for (position in 0 until count) {
            pick(custom, position)
        }
        // Each pick adds one entry, so the selection size must equal count.
        assertEquals(count, custom.selectedList.size)
        return custom
    }

    private fun storedThemes(): Int {
        var count = 0
        // Room refuses queries on the main thread.
        Thread {
            // count is written on the new thread; join waits for that thread and makes the write
            // visible to the return below.
            count = GlitterDatabase.getInstance(RuntimeEnvironment.getApplication()).dao.getAllDirectionals().size
        }.apply { start(); join() }
        return count
    }

    private fun pick(custom: DirectionalCustomActivity, position: Int) {
        val list = custom.findViewById<RecyclerView>(R.id.categoriesList)!!
        list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.viewClick)!!.performClick()
        // Runs the work the click posted to the main looper before the next pick or check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null when the dialog has not been shown under this tag.
     */
    private fun dialogOf(custom: DirectionalCustomActivity) =
        custom.supportFragmentManager.findFragmentByTag("DialogSaveDirectionalCustom") as DialogSaveDirectionalCustom?

    /** Room work runs on Rx's io threads; its results come back through the main looper. */}
