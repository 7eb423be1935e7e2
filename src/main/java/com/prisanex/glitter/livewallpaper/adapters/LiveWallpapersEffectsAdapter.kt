/*
 * Shows each LayerManager in items as a live wallpaper preview card drawn over a background image.
 * Construction inserts a null placeholder at index 4 when the list has at least four entries.
 * getItemViewType maps null entries to type 2, and onBindViewHolder collapses their card. For real
 * entries, binding hands the LayerManager to the row's LiveWallpaperViewCanvas, loads the
 * background through Glide and sends taps to readyListener with the item and its position.
 */
package com.prisanex.glitter.livewallpaper.adapters

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.engine_package.models.layers.LayerManager
import com.prisanex.glitter.livewallpaper.engine_package.views.LiveWallpaperViewCanvas
import com.prisanex.glitter.livewallpaper.utils.OnReady
import com.prisanex.glitter.livewallpaper.utils.UScreen
import java.io.File

class LiveWallpapersEffectsAdapter(

    var items: ArrayList<LayerManager?>?,
    var context: Context?,
    val wallpaperName: String,
    var readyListener: OnReady?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, position 0 reports view type 1, which inflates layout_apply_wallpaper_page
     * instead of the card layout.
     */
    var hasHeader = false

    init {
        // Example: a list of 6 becomes 7, with null at index 4 and the old fifth entry moved to
        // index 5. A list of exactly 4 gets the null appended at the end. A list of 3 is left
        // unchanged. items must be non-null here, or the !! throws.
        if (items!!.size >= 4) {
            items!!.add(4, null)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_apply_wallpaper_page, viewGroup, false)
            MyViewHolder(view)
        } else if (viewType == 2) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_wallpaper_live, viewGroup, false)
            MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_wallpaper_live, viewGroup, false)
            MyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layerManager = items!![position]
        holder as MyViewHolder

        val cardView = holder.cardView
        // Null placeholder entries hide the card and skip all of the binding below.
        if (layerManager == null) {
            cardView.visibility = View.GONE
            return
        }
        val itemView = holder.itemView ?: return

        // The corner radius scales with screen width. On a 1080-pixel-wide screen, integer
        // division gives 1080 / 34 = 31, so the radius is 31f.
        cardView.radius = (UScreen.screenWidth / 34).toFloat()
        val canvas = holder.canvas
        canvas.setLayerManagerLive(layerManager)

        // The name "-1" selects the user's own image, saved as wallpaper.jpg in app-private
        // storage. Any other name is loaded from the bundled assets/wallpapers folder.
        val wallpaperPath =
            if (wallpaperName == "-1") {
                // Custom wallpaper stored in the app's private "themes/images" folder
                val appContext = GlitterMakerApp.appContext
                val themesDir = ContextWrapper(appContext.applicationContext).getDir("themes", Context.MODE_PRIVATE)
                // getDir already creates the themes folder when it is absent. The mkdir calls make
                // sure both folders exist before the path is built, even if wallpaper.jpg itself
                // is not there yet.
                if (!themesDir.exists()) {
                    themesDir.mkdir()
                }
                val imagesDir = File(themesDir, "images")
                if (!imagesDir.exists()) {
                    imagesDir.mkdir()
                }
                imagesDir.absolutePath + "/wallpaper.jpg"
            } else "file:///android_asset/wallpapers/$wallpaperName"
        Glide.with(context!!).load(wallpaperPath).into(holder.imageView)
        // The lambda captures position at bind time, so it reports the index the row had when it
        // was last bound.
        itemView.setOnClickListener { view: View? ->
            readyListener?.onReadyListener(layerManager, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0 && hasHeader) {
            return 1
        }

        // Null placeholders are type 2, and every LayerManager is type 0.
        return if (items!![position] == null) {
            2
        } else {
            0
        }
    }


    override fun getItemCount(): Int {
        return items!!.size
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

    }


    inner class MyViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup ends in !!, so a row layout lacking any of these four ids throws when the
         * holder is created.
         */
        val cardView: CardView = itemView.findViewById(R.id.card)!!
        val touchArea: View = itemView.findViewById(R.id.touch_area)!!
        val canvas: LiveWallpaperViewCanvas = itemView.findViewById(R.id.liveWallpaperViewCanvas)!!
        val imageView: ImageView = itemView.findViewById(R.id.image_view_thumbnail)!!
    }

}
