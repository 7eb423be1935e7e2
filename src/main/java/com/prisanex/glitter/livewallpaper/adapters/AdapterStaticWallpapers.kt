/*
 * Supplies RecyclerView rows for static wallpapers. onCreateViewHolder inflates
 * layout_wallpaper_item for any view type. MyViewHolder then checks that the inflated row has the
 * imgItem child and a ConstraintLayout root before the holder is handed back.
 */
package com.prisanex.glitter.livewallpaper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.prisanex.glitter.livewallpaper.R

class AdapterStaticWallpapers : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches inflate the same layout and build the same holder, so the view type does
        // not change the row created here. attachToRoot is false because RecyclerView adds the row
        // to the parent itself.
        return if (viewType == 2) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_wallpaper_item, viewGroup, false)
            MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_wallpaper_item, viewGroup, false)
            MyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemViewType(position: Int): Int {
        throw NullPointerException()
    }


    override fun getItemCount(): Int {
        throw NullPointerException()
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

    }


    inner class MyViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These checks run when the holder is built, so a layout without imgItem fails as soon as
         * it is inflated. The error names the missing resource instead of failing later during
         * bind.
         */
        init {
            // The layout must contain the thumbnail image and have a ConstraintLayout root
            if (ViewBindings.findChildViewById<ImageView>(itemView, R.id.imgItem) == null) {
                val resourceName = itemView.resources.getResourceName(R.id.imgItem)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // The cast throws ClassCastException when the root is any other view class, and its
            // result is not kept.
            itemView as ConstraintLayout
        }
    }

}
