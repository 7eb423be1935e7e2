/*
 * Shows the particles picked so far, one card per record in listParticleSelected.
 * onCreateViewHolder inflates item_particle_selected into ParticleSelectedHolder. onBindViewHolder
 * chooses how to load the image from the link's scheme: content and file URIs are opened through
 * the content resolver and decoded before Glide displays the result, and other links are loaded by
 * Glide from the app's assets. Unlike ParticleCustomAdapter, it sets no badge, border or click
 * listener.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.databinding.ItemParticleSelectedBinding
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import java.io.IOException

/**
 * The list is a var and is read on each count and bind, so the owner can swap it and then notify
 * the adapter.
 */
class ParticleSelectedAdapter(val context: Context,
                              var listParticleSelected: ArrayList<ParticleCustomRoom>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listParticleSelected.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ParticleSelectedHolder.
        holder as ParticleSelectedHolder
        val particle = listParticleSelected[position]
        val uri = Uri.parse(particle.link)
        // A link with no scheme, such as sparks/blue.png, gives a null scheme and falls to the
        // asset branch.
        val isContentOrFile = uri.scheme == "content" || uri.scheme == "file"
        if (isContentOrFile) {
            try {
                // A failure to open the URI is caught below. In that case no Glide load runs and
                // the view is cleared of its previous image.
                val inputStream =
                    context.contentResolver.openInputStream(uri)
                // Decoding runs synchronously during the bind, which is why the stream can be
                // closed before Glide sees the Drawable; a null decode result is still passed to
                // load.
                val drawable: Drawable? =
                    Drawable.createFromStream(inputStream, particle.name)
                inputStream?.close()
                // These options become the defaults of the context's request manager: no disk
                // caching, with the memory cache kept on.
                Glide.with(context).applyDefaultRequestOptions(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                )
                    .load(drawable)
                    .into(object : DrawableImageViewTarget(holder.binding.iconImage) {
                        // Sets the drawable straight on the view without calling super, leaving
                        // the transition argument unused.
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            holder.binding.iconImage.setImageDrawable(resource)
                        }
                        // The state callbacks call super and then set the given drawable again; a
                        // null drawable blanks the view.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            holder.binding.iconImage.setImageDrawable(errorDrawable)
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                            holder.binding.iconImage.setImageDrawable(placeholder)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            super.onLoadCleared(placeholder)
                            holder.binding.iconImage.setImageDrawable(placeholder)
                        }

                        override fun setResource(resource: Drawable?) {
                            super.setResource(resource)
                        }
                    })
            } catch (e: IOException) {
                e.printStackTrace()
                Glide.with(context).clear(holder.binding.iconImage)
            }
        } else {
            Glide.with(context).applyDefaultRequestOptions(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
            )
                .load("file:///android_asset/${particle.link}")
                .into(object : DrawableImageViewTarget(holder.binding.iconImage) {
                    // Same direct set as in the URI branch, with the transition left unused.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        holder.binding.iconImage.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        holder.binding.iconImage.setImageDrawable(errorDrawable)
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        holder.binding.iconImage.setImageDrawable(placeholder)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        super.onLoadCleared(placeholder)
                        holder.binding.iconImage.setImageDrawable(placeholder)
                    }

                    override fun setResource(resource: Drawable?) {
                        super.setResource(resource)
                    }
                })
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_particle_selected, parent, false)
        return ParticleSelectedHolder(
            view
        )
    }

    class ParticleSelectedHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is made once per holder and reused on every bind.
         */
        val binding: ItemParticleSelectedBinding = ItemParticleSelectedBinding.bind(itemView)
    }
}
