/*
 * Exercises the effects, particles and wallpaper pickers through their RecyclerView under
 * Robolectric. It also covers the gallery route that saves a picked image. The tests check the
 * index each tap writes through PrefLoader and the result each picker returns. The tall h2000dp
 * qualifier lets the grid lay out enough rows for findViewHolderForAdapterPosition to reach
 * positions up to 6. Loads that finish off the main thread, such as preview thumbnails and the
 * gallery save, are awaited by bounded loops that sleep and then idle the main looper.
 */
package com.prisanex.glitter.livewallpaper.viewers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.ActivityEffectsViewer
import com.prisanex.glitter.livewallpaper.activity.ActivityParticlesViewer
import com.prisanex.glitter.livewallpaper.activity.ActivityWallpaperViewer
import com.prisanex.glitter.livewallpaper.adapters.AdapterStaticWallpapers
import com.prisanex.glitter.livewallpaper.adapters.LiveWallpapersEffectsAdapter
import com.prisanex.glitter.livewallpaper.engine_package.views.LiveWallpaperViewCanvas
import com.prisanex.glitter.livewallpaper.utils.PrefLoader
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The background chooser and the two preview grids, driven through their own views. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ViewersTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun freshPrefs() {
        // Robolectric gives each test a new application, so any preferences object held statically
        // from an earlier test is dropped here.
        PrefLoader.sharedPreferences = null
    }

    @Test
    fun behaviourGridShowsPreviewsAndStoresIndexAfterPlaceholder() {
        // Particle index 4 is stored first, and every behaviour preview is then expected to use
        // that particle, whose config name is Sparks.
        PrefLoader.putString(app, "lastSelectedParticlePref", "4")
        val activity = startGrid(ActivityEffectsViewer::class.java)
        // Each preview is the chosen particle (Sparks) doing one behaviour, in the config's order.
        val systems = (list(activity).adapter as LiveWallpapersEffectsAdapter).items!!.filterNotNull()
            .map { it.getParticleSystem()!! }
        assertEquals(List(6) { "Sparks" }, systems.map { it.config.name })
        assertEquals(listOf("Fall", "Rise", "Float", "Swirl", "Bounce", "Twinkle"), systems.map { it.behavior })
        // Position 5 comes after the placeholder at 4, so it stores index 4. Positions past the
        // placeholder store their position minus one.
        tap(activity, 5)
        assertEquals(4, PrefLoader.getInt(activity, "lastSelectedBehaviorPref"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun particleGridShowsPreviewsAndStoresIndexAfterPlaceholder() {
        val activity = startGrid(ActivityParticlesViewer::class.java)
        // Position 6 stores 5, again one less because of the placeholder at 4.
        tap(activity, 6)
        assertEquals(5, PrefLoader.getInt(activity, "lastSelectedParticlePref"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bundledWallpaperComesBackAsResult() {
        val activity = Robolectric.buildActivity(ActivityWallpaperViewer::class.java).setup().get()
        // Six wallpapers and no placeholder, so position 1 is stored as 1 and returns the second
        // file, wallpaper_2.png, as the result data.
        assertEquals(6, list(activity).adapter!!.itemCount)
        tap(activity, 1)
        assertEquals(1, PrefLoader.getInt(activity, "lastSelectedWallpaperPref"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("wallpaper_2.png", shadowOf(activity).resultIntent.data.toString())
    }

    @Test
    fun galleryImageIsSavedAsWallpaper() {
        // A gallery activity is registered for the pick intent, so the package manager can resolve
        // it during the test.
        val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val picker = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Pick" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(pick, picker)
        val picked = File(app.cacheDir, "picked.png")
        // A bundled wallpaper asset is copied to a real file, so the returned uri points at a
        // decodable image.
        app.assets.open("wallpapers/wallpaper_3.png").use { input -> picked.outputStream().use { input.copyTo(it) } }

        val activity = Robolectric.buildActivity(ActivityWallpaperViewer::class.java).setup().get()
        activity.findViewById<ImageView>(R.id.bottomImage)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        // Feeds the picked file's uri back as the gallery's successful result for the recorded
        // request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        awaitFinish(activity)

        // The copy lands under images/wallpaper.jpg in the app-private themes directory, and a
        // nonzero length shows that bytes were written.
        val saved = File(app.getDir("themes", Context.MODE_PRIVATE), "images/wallpaper.jpg")
        assertTrue(saved.length() > 0)
        // A gallery image is stored as index -1 and returned as the string -1, apart from the
        // bundled indexes, which start at 0.
        assertEquals(-1, PrefLoader.getInt(activity, "lastSelectedWallpaperPref"))
        assertEquals("-1", shadowOf(activity).resultIntent.data.toString())
        // After saving, the activity also starts a crop for a result, read here as the next
        // recorded request.
        assertEquals(UCropActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun staticWallpaperRowIsInflatedFromItsList() {
        // View type 0 and a bare FrameLayout parent are enough to inflate the row without an
        // activity.
        val holder = AdapterStaticWallpapers().onCreateViewHolder(FrameLayout(app), 0)
        assertNotNull(holder.itemView.findViewById<ImageView>(R.id.imgItem))
    }

    /** Opens a preview grid over a bundled background and checks its previews. */
    private fun <T : Activity> startGrid(type: Class<T>): T {
        // Both grids draw their previews over this background, passed as a bundled file name.
        val intent = Intent(app, type).putExtra("imagePath", "wallpaper_2.png")
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Six entries and the placeholder at index 4.
        assertEquals(7, list(activity).adapter!!.itemCount)
        // Position 5 is just past the placeholder, so it must be a real preview that holds both
        // the canvas and the thumbnail.
        val preview = list(activity).findViewHolderForAdapterPosition(5)!!.itemView
        assertNotNull(preview.findViewById<LiveWallpaperViewCanvas>(R.id.liveWallpaperViewCanvas))
        val background = preview.findViewById<ImageView>(R.id.image_view_thumbnail)!!
        // Waits up to 100 rounds of 20 ms, about two seconds, for the thumbnail to be set by work
        // that reports back through the main looper.
        for (i in 0 until 100) {
            if (background.drawable != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(background.drawable)
        return activity
    }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.wallpapersList)!!

    private fun tap(activity: Activity, position: Int) {
        // Clicks the whole row. A holder exists only for positions that are laid out, hence the
        // tall screen qualifier.
        list(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The save runs on an io thread and reports on the main thread. */
    private fun awaitFinish(activity: Activity) {
        // Waits up to 250 rounds of 20 ms, about five seconds. It returns without failing on
        // timeout, so a slow save shows up in the caller's later assertions.
        for (i in 0 until 250) {
            if (activity.isFinishing) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
