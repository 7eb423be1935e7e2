/*
 * Binds stored entries into a selectable grid where each cell shows a premium badge, an image and
 * a stroke that marks selection. Images with a content or file scheme are decoded here through the
 * content resolver and handed to Glide as a Drawable. Glide loads any other link from the assets
 * folder. Clicks on a cell go to CustomItemClickListener along with this adapter, the entry, its
 * position and the holder.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.card.MaterialCardView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.databinding.ItemDirectionalCustomBinding
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import java.io.IOException

/**
 * Every bind reads items, a public var, so replacing or changing it needs a matching notify call
 * before the grid shows the change.
 */
class DirectionalCustomAdapter(
    context: FragmentActivity,
    var items: ArrayList<DirectionalCustomRoom>,
    val listener: OnClickItemDirectionalCustom
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as a plain Context and used for the content resolver, for Glide and for color
     * lookups.
     */
    val context: Context = context

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only DirectionalCustomHolder; any other
        // holder type would throw ClassCastException.
        holder as DirectionalCustomHolder
        val room = items[position]
        val binding = holder.binding
        // premium is force-unwrapped, so an entry with a null premium throws
        // NullPointerException here.
        binding.imgIcon.visibility = if (room.premium!!) View.VISIBLE else View.GONE

        val uri = Uri.parse(room.link)
        if (uri.scheme == ContentResolver.SCHEME_CONTENT || uri.scheme == ContentResolver.SCHEME_FILE) {
            try {
                // use closes the stream as soon as the Drawable is decoded, so Glide gets an
                // in-memory Drawable rather than the stream or the URI.
                val drawable = context.contentResolver.openInputStream(uri).use { Drawable.createFromStream(it, room.name) }
                val manager = Glide.with(context)
                // These defaults are set on the RequestManager shared by this context, so they
                // also carry over to its later loads.
                manager.applyDefaultRequestOptions(RequestOptions().centerCrop().dontAnimate())
                // The target writes each Drawable straight into imgItem and skips any transition.
                // Placeholder and error drawables, which may be null, replace the current image.
                manager.load(drawable).into(object : DrawableImageViewTarget(binding.imgItem) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        holder.binding.imgItem.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        super.onLoadCleared(placeholder)
                        holder.binding.imgItem.setImageDrawable(placeholder)
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        holder.binding.imgItem.setImageDrawable(placeholder)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        holder.binding.imgItem.setImageDrawable(errorDrawable)
                    }

                    override fun setResource(resource: Drawable?) {
                        super.setResource(resource)
                    }
                })
            } catch (e: IOException) {
                // If the file cannot be opened, the cell is cleared rather than keeping the image
                // of an entry bound earlier.
                e.printStackTrace()
                Glide.with(context).clear(binding.imgItem)
            }
        } else {
            // Paths without a content or file scheme are files in the app's assets
            val manager = Glide.with(context)
            manager.applyDefaultRequestOptions(RequestOptions().centerCrop().dontAnimate())
            manager.load("file:///android_asset/" + room.link).into(object : DrawableImageViewTarget(binding.imgItem) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    holder.binding.imgItem.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    super.onLoadCleared(placeholder)
                    holder.binding.imgItem.setImageDrawable(placeholder)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    holder.binding.imgItem.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    holder.binding.imgItem.setImageDrawable(errorDrawable)
                }

                override fun setResource(resource: Drawable?) {
                    super.setResource(resource)
                }
            })
        }

        // Selected entries get the blue stroke and all others the white one. Both branches set a
        // color because recycled cards keep their previous one.
        binding.cardView.strokeColor = if (room.selected)
            context.getColor(R.color.alpha_blue)
        else
            context.getColor(R.color.alpha_white)

        with(binding.viewClick) {
            // The position is fixed at bind time, so if items move without a rebind, the listener
            // still holds the old index.
            setOnClickListener(CustomItemClickListener(room, this@DirectionalCustomAdapter, position, holder, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so that layout params are resolved.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_directional_custom, parent, false)
        return DirectionalCustomHolder(view)
    }

    class DirectionalCustomHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Looks up the item views by id; a missing view fails with its resource name
        val binding: ItemDirectionalCustomBinding = run {
            // missingId is updated before each lookup, so the exception names the first view that
            // is absent. For example, a layout without imgIcon reports that id.
            var missingId = R.id.viewClick
            val viewClick = ViewBindings.findChildViewById<View>(view, missingId)
            if (viewClick != null) {
                missingId = R.id.cardView
                val cardItem = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                if (cardItem != null) {
                    missingId = R.id.frameLayout
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                    if (frameLayout != null) {
                        missingId = R.id.imgItem
                        val imgItem = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (imgItem != null) {
                            missingId = R.id.imgIcon
                            val imgIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (imgIcon != null) {
                                missingId = R.id.label
                                // label must exist in the layout, but it is not kept in the
                                // binding.
                                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                    return@run ItemDirectionalCustomBinding(viewClick, cardItem, frameLayout, imgItem, imgIcon)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
