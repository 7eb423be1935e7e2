/*
 * Shows particle presets as RecyclerView cards and picks each card's preview source from the
 * item's link and category. A link with a content or file URI scheme is decoded on the spot and
 * passed to Glide as a Drawable. The "Customer" category builds a collage from bundled seed images
 * once the view has a size. Any other link is loaded by Glide as an asset path. Every card's
 * stroke color follows the item's selected flag, and taps on its overlay go to the callback;
 * setUpdate swaps the whole list.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.databinding.ItemParticleBinding
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import com.prisanex.glitter.livewallpaper.utils.AppUtils
import java.io.IOException
import java.io.InputStream

class ParticlesAdapter(
    val context: Context,
    listParticle: ArrayList<ParticlesRoom>,
    val onClickItemParticles: OnClickItemParticles
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the list reference the caller passed in, not a copy, so getItemCount and binding read
     * the caller's list until setUpdate replaces it.
     */
    var particles: ArrayList<ParticlesRoom> = listParticle
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ParticlesHolder
        val element = particles[position]
        // Only content and file schemes take the first branch; a bare asset path such as
        // "particles/a.png" has no scheme and falls through to the category check.
        val uri: Uri = Uri.parse(element.link)
        if ("content" == uri.scheme || "file" == uri.scheme) {
            try {
                val stream: InputStream? =
                    context.getContentResolver().openInputStream(uri)
                // The drawable is decoded synchronously during binding, so Glide only displays an
                // image that is already loaded and has nothing to fetch.
                val drawable: Drawable? = Drawable.createFromStream(stream, element.name)
                stream?.close()
                // Disk caching is off, so every bind decodes the source again instead of reusing a
                // cached copy.
                Glide.with(context).applyDefaultRequestOptions(
                    RequestOptions().centerCrop().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                ).load(drawable)
                    .into(object : DrawableImageViewTarget(holder.binding.previewImage) {
                        override fun setResource(resource: Drawable?) {
                            super.setResource(resource)
                        }

                        // Super is not called here, so no transition is run; the ready drawable is
                        // set straight onto the preview.
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            holder.binding.previewImage.setImageDrawable(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            holder.binding.previewImage.setImageDrawable(errorDrawable)
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                            holder.binding.previewImage.setImageDrawable(placeholder)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            super.onLoadCleared(placeholder)
                            holder.binding.previewImage.setImageDrawable(placeholder)
                        }
                    })

            } catch (e: IOException) {
                e.printStackTrace()
                // Clearing the view cancels any Glide request attached to it, so a recycled row
                // does not go on showing an earlier item's image.
                Glide.with(context).clear(holder.binding.previewImage)
            }

        } else if (element.categories == "Customer") {
            // Custom presets are previewed as a collage of the seed images of their particles
            Glide.with(context).clear(holder.binding.previewImage)
            // element.list holds comma-separated ids; for example "star_3, heart_1" splits into
            // "star_3" and " heart_1", and each id is trimmed below.
            val ids: MutableList<String> =
                ArrayList<String>(element.list!!.split(","))

            val particlesCustom: MutableList<ParticleCustomRoom> = ArrayList<ParticleCustomRoom>()
            for (id in ids) {
                val idCustom = id.trim()
                // The category is the text before the first underscore: "heart_1" gives "heart"
                // and the path "particles/seed/heart/heart_1.png". An id with no underscore makes
                // indexOf return -1, and substring then throws.
                val category = idCustom.substring(0, idCustom.indexOf("_"))
                particlesCustom.add(
                    ParticleCustomRoom(
                        null,
                        element.name,
                        category,
                        "particles/seed/$category/$idCustom.png",
                        false,
                        false
                    )
                )
            }
            val bitmaps: MutableList<Bitmap> = ArrayList<Bitmap>()
            for (p in particlesCustom) {
                var bitmap: Bitmap? = null
                var ins: InputStream? = null
                try {
                    // Every seed is read from the APK assets on the binding thread, one stream per
                    // id.
                    ins = context.getAssets().open(p.link!!)
                    bitmap = BitmapFactory.decodeStream(ins)
                    ins.close()

                } catch (e: IOException) {
                }
                // If open or decode fails, bitmap stays null and the non-null assertion throws
                // here, so every listed seed asset must exist and decode.
                bitmaps.add(bitmap!!)
            }


            // The collage needs the view's real width and height, which are only known after
            // layout, so it is built just before the first draw.
            holder.binding.previewImage.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val width = holder.binding.previewImage.width
                    val height = holder.binding.previewImage.height
                    val bitmap = AppUtils.createCollage(width, height, bitmaps)
                    holder.binding.previewImage.setImageBitmap(bitmap)
                    // The listener removes itself after one run, so the collage is built once per
                    // bind and not on every frame.
                    holder.binding.previewImage.getViewTreeObserver().removeOnPreDrawListener(this)
                    // Returning true lets the current frame draw with the new bitmap.
                    return true
                }
            })
        } else {
            holder.binding.previewImage.visibility = View.VISIBLE
            Glide.with(context).applyDefaultRequestOptions(
                RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
            ).load("file:///android_asset/" + element.link)
                .into(object : DrawableImageViewTarget(holder.binding.previewImage) {
                    override fun setResource(resource: Drawable?) {
                        super.setResource(resource)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        holder.binding.previewImage.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        holder.binding.previewImage.setImageDrawable(errorDrawable)
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        holder.binding.previewImage.setImageDrawable(placeholder)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        super.onLoadCleared(placeholder)
                        holder.binding.previewImage.setImageDrawable(placeholder)
                    }
                })
        }

        (holder.binding.particleCard).setStrokeColor(
            if (element.selected!!) context.getColor(R.color.colorRedNew) else context.getColor(R.color.colorGray1)
        )

        // The listener captures the element bound at this position, so a tap reports that preset
        // even after the holder is reused.
        holder.binding.overlay.setOnClickListener {
            onClickItemParticles.onParticlesClick(element)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches its rows
        // itself.
        return ParticlesHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_particle, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return particles.size
    }

    /**
     * Shows a new result list in place of the current one.
     */
    fun setUpdate(list: ArrayList<ParticlesRoom>) {
        particles = list
        // There is no diffing, so every visible row is bound again and any Customer collage is
        // rebuilt.
        notifyDataSetChanged()
    }

    /**
     * The binding is created once per holder, so each later bind reuses it without looking up
     * views again.
     */
    class ParticlesHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemParticleBinding

        init {
            binding = ItemParticleBinding.bind(view)
        }
    }
}
