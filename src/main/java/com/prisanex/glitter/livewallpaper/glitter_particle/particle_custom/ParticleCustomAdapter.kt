/*
 * Binds custom particle records into cards. Each card shows the particle's image, shows a badge
 * when the record is premium, and draws a white border when the record is selected.
 * onCreateViewHolder inflates item_particle_custom into ParticleCustomHolder. onBindViewHolder
 * reads the record at the position and chooses an image path from the scheme of its link: content
 * and file URIs are decoded here and handed to Glide as a Drawable, and any other link is loaded
 * by Glide from the app's assets. Every bind also sets a new CustomItemClickListener built with
 * that card's record, position and holder.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.databinding.ItemParticleCustomBinding
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.CustomItemClickListener
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import java.io.IOException

class ParticleCustomAdapter(context: FragmentActivity,
                            var particles: ArrayList<ParticleCustomRoom>,
                            val clickListener: OnClickItemParticlesCustom
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the activity passed in as a plain Context; it serves the content resolver, colour
     * lookups and Glide.with.
     */
    val context: Context = context

    override fun getItemCount(): Int {
        return particles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ParticleCustomHolder.
        holder as ParticleCustomHolder
        val particle = particles[position]
        // premium must be non-null for every item; a null value throws here.
        holder.binding.checkIcon.visibility = if (particle.premium!!) View.VISIBLE else View.GONE
        val uri = Uri.parse(particle.link)
        // A link with no scheme, such as stars/red.png, parses with a null scheme and takes the
        // asset branch; only content and file schemes go through the content resolver.
        val isContentOrFile = uri.scheme == "content" || uri.scheme == "file"
        if (isContentOrFile) {
            try {
                // If opening the stream fails, the IOException is caught and no load is started,
                // and the image view is cleared of what it last showed.
                val inputStream =
                    context.contentResolver.openInputStream(uri)
                // Decoding runs synchronously here, so the stream can be closed right after and
                // Glide only gets the finished Drawable; a null decode result is still passed to
                // load.
                val drawable: Drawable? =
                    Drawable.createFromStream(inputStream, particle.name)
                inputStream?.close()
                // applyDefaultRequestOptions sets the defaults of the request manager for this
                // context, not only this request: disk caching is off and the memory cache stays
                // on.
                Glide.with(context).applyDefaultRequestOptions(
                    RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    ).skipMemoryCache(false)
                ).load(drawable)
                    .into(object : DrawableImageViewTarget(holder.binding.iconImage) {
                        // Sets the drawable directly without calling super, so the transition
                        // argument is unused.
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            holder.binding.iconImage.setImageDrawable(resource)
                        }
                        // Each state callback calls super and then sets the given drawable again;
                        // when that drawable is null the image view is blanked.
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
            val path = particle.link
            Glide.with(context).applyDefaultRequestOptions(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
            )
                .load("file:///android_asset/$path")
                .into(object : DrawableImageViewTarget(holder.binding.iconImage) {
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
        // Selected records get a white stroke and all others get color_stroke_particle, so a
        // rebind after a selection change redraws the border.
        holder.binding.cardView.strokeColor = if (particle.selected) context.getColor(
            R.color.white
        ) else context.getColor(R.color.color_stroke_particle)
        //Item click
        holder.binding.viewClick.setOnClickListener(
            CustomItemClickListener(
                particle,
                this,
                position,
                holder,
                1
            )
        )
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_particle_custom, parent, false)
        return ParticleCustomHolder(
            view
        )
    }

    class ParticleCustomHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemParticleCustomBinding = ItemParticleCustomBinding.bind(itemView)
    }
}
