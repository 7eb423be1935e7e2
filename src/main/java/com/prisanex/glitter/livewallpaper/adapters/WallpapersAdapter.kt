/*
 * Shows the bundled wallpapers as RecyclerView cells of asset thumbnails. Each bind reads the
 * saved wallpaper index to place the badge, and taps go to the optional OnReady listener.
 */
package com.prisanex.glitter.livewallpaper.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prisanex.glitter.livewallpaper.databinding.WallpaperViewItemBinding
import com.prisanex.glitter.livewallpaper.utils.OnReady
import com.prisanex.glitter.livewallpaper.utils.PrefLoader

/**
 * One cell per bundled wallpaper name; a tap reports the name with its position. The badge marks
 * the wallpaper saved as selected.
 */
class WallpapersAdapter(
    private val items: List<Any?>,
    var listener: OnReady?,
    var context: Context?
) : RecyclerView.Adapter<WallpapersAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val binding = WallpaperViewItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each item must be a String; any other value throws ClassCastException on bind.
        val wallpaperName = items[position] as String
        val binding = holder.binding
        Glide.with(binding.thumbnailImage).load("file:///android_asset/wallpapers/$wallpaperName")
            .into(binding.thumbnailImage)
        val selected = PrefLoader.getInt(binding.root.context, "lastSelectedWallpaperPref")
        // The pref is read on each bind, so the badge moves only when rows are rebound; a saved -1
        // (gallery image) shows no badge at all.
        binding.badgeImage.visibility = if (selected == position) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { listener?.onReadyListener(wallpaperName, position) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class MyViewHolder(val binding: WallpaperViewItemBinding) : RecyclerView.ViewHolder(binding.root)
}
