/*
 * Shows the currently chosen entries as a list of image cells with no click handling. setData
 * swaps the backing list. On each bind, content and file URIs are decoded through the content
 * resolver and passed to Glide as a Drawable, while Glide reads any other link from the app
 * assets.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.card.MaterialCardView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.databinding.ItemDirectionalSelectedBinding
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import java.io.IOException

/**
 * This context backs the content resolver and every Glide call in this adapter.
 */
class DirectionalSelectedAdapter(
    val context: Context,
    var items: ArrayList<DirectionalCustomRoom>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count follows the current items list, so it changes right after setData, even before any
     * notify call.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Only the reference is swapped and nothing is notified, so the caller must call a notify
     * method before the list redraws. Later edits to data also show through, because the adapter
     * reads that same list.
     */
    fun setData(data: ArrayList<DirectionalCustomRoom>) {
        items = data
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only DirectionalSelectedHolder.
        holder as DirectionalSelectedHolder
        val room = items[position]
        // The parsed URI is used only for its scheme, which picks the loading path below.
        val uri = Uri.parse(room.link)
        val binding = holder.binding

        if (uri.scheme == ContentResolver.SCHEME_CONTENT || uri.scheme == ContentResolver.SCHEME_FILE) {
            try {
                // The stream is closed by hand after decoding; the safe call skips close when
                // openInputStream returned null.
                val stream = context.contentResolver.openInputStream(uri)
                val drawable = Drawable.createFromStream(stream, room.name)
                stream?.close()
                val manager = Glide.with(context)
                // These defaults go onto the RequestManager shared by this context, so they also
                // shape its later loads.
                manager.applyDefaultRequestOptions(RequestOptions().centerCrop().dontAnimate())
                // Each callback sets imgItem directly with no transition, and a null placeholder
                // or error drawable leaves the cell blank.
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
                // Clearing stops any pending load, so a recycled cell does not keep showing an
                // earlier entry's image.
                e.printStackTrace()
                Glide.with(context).clear(binding.imgItem)
            }
        }else {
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
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_directional_selected, parent, false)
        return DirectionalSelectedHolder(view)
    }

    class DirectionalSelectedHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Looks up the item views by id; a missing view fails with its resource name
        val binding: ItemDirectionalSelectedBinding = run {
            // Each id is stored in missingId before its lookup, so the thrown message names the
            // first view that was not found.
            var missingId = R.id.viewClick
            val viewClick = ViewBindings.findChildViewById<View>(view, missingId)
            if (viewClick != null) {
                missingId = R.id.cardView
                // cardView and label must exist in the layout, yet only viewClick, frameLayout and
                // imgItem go into the binding.
                if (ViewBindings.findChildViewById<MaterialCardView>(view, missingId) != null) {
                    missingId = R.id.frameLayout
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                    if (frameLayout != null) {
                        missingId = R.id.imgItem
                        val imgItem = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (imgItem != null) {
                            missingId = R.id.label
                            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                return@run ItemDirectionalSelectedBinding(viewClick, frameLayout, imgItem)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
