/*
 * Shows a list of SparklesRoom items as cards in a RecyclerView. onCreateViewHolder inflates
 * item_sparkles into a SparklesHolder, and onBindViewHolder fills that holder's binding from the
 * item at the given position. Each row gets a premium badge, an image loaded through Glide, a
 * stroke color that marks the selected item, and a click listener. The image comes either from an
 * asset path or from a content or file URI that is first decoded into a Drawable. The adapter
 * keeps listSparkles by reference and getItemCount reads its size, so changing that list from
 * outside needs a matching RecyclerView notify call.
 */
package com.prisanex.glitter.livewallpaper.glitter_sparkles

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
import com.prisanex.glitter.livewallpaper.databinding.ItemSparklesBinding
import listener.AdapterItemClickListener
import java.io.IOException

class SparklesAdapter(
    val context: Context,
    var listSparkles: ArrayList<SparklesRoom>,
    val onClickItemSparkles: OnClickItemSparkles
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition = -1


    override fun getItemCount(): Int {
        return listSparkles.size
    }

    /**
     * Binds the item view once, when the holder is created, so each rebind reuses the same view
     * references.
     */
    class SparklesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSparklesBinding.bind(itemView)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever returns SparklesHolder, and it
        // ignores viewType.
        val viewHolder = holder as SparklesHolder
        val sparklesRoom: SparklesRoom = listSparkles[position]


        // premium must be set; a null value throws here.
        viewHolder.binding.imgBadge.visibility = if (sparklesRoom.premium!!) View.VISIBLE else View.GONE


        val link = sparklesRoom.link
        val uri = Uri.parse(link)
        // Content and file URIs are read through the resolver, anything else is an asset path
        val isContentOrFile = uri.scheme == "content" || uri.scheme == "file"
        // Both branches below use DATA, which tells Glide to cache the source data on disk.
        val diskCacheStrategy = DiskCacheStrategy.DATA

        if (!isContentOrFile) {
            var options = RequestOptions()
            options = options
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(diskCacheStrategy)

            val fullPath = "file:///android_asset/$link"
            val requestManager = Glide.with(context)
            // The options become the default options of the request manager for this context
            // rather than options of a single request, so they are set before load builds the
            // request.
            requestManager.applyDefaultRequestOptions(options)
            val drawableRequest = requestManager.load(fullPath)
            // The custom target puts whatever drawable each load state supplies straight into
            // imgSparkles. onResourceReady does not call super, so no Glide transition is played.
            drawableRequest.into(object : DrawableImageViewTarget(viewHolder.binding.imgSparkles) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    viewHolder.binding.imgSparkles.setImageDrawable(resource)
                }

                override fun onLoadCleared(drawable: Drawable?) {
                    super.onLoadCleared(drawable)
                    viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                }

                override fun onLoadFailed(drawable: Drawable?) {
                    super.onLoadFailed(drawable)
                    viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                }

                override fun onLoadStarted(drawable: Drawable?) {
                    super.onLoadStarted(drawable)
                    viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                }

                override fun setResource(resource: Drawable?) {
                    super.setResource(resource)

                }
            })
        } else {
            try {
                // The stream is opened and decoded on the calling thread, which is the bind
                // thread, and it is closed before Glide gets the result.
                val inputStream = context.contentResolver.openInputStream(uri)
                val drawable = Drawable.createFromStream(inputStream, sparklesRoom.name)
                inputStream?.close()
                var options = RequestOptions()
                options = options
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(diskCacheStrategy)
                val requestManager = Glide.with(context)
                requestManager.applyDefaultRequestOptions(options)
                var drawableRequest =
                    requestManager
                        .load(drawable)
                drawableRequest.into(object : DrawableImageViewTarget(viewHolder.binding.imgSparkles) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        viewHolder.binding.imgSparkles.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(drawable: Drawable?) {
                        super.onLoadCleared(drawable)
                        viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                    }

                    override fun onLoadFailed(drawable: Drawable?) {
                        super.onLoadFailed(drawable)
                        viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                    }


                    override fun onLoadStarted(drawable: Drawable?) {
                        super.onLoadStarted(drawable)
                        viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                    }

                    override fun setResource(resource: Drawable?) {
                        super.setResource(resource)
                    }
                })

            } catch (e: IOException) {
                // On a read failure nothing is loaded, and a recycled view drops the image it had.
                e.printStackTrace()
                Glide.with(context).clear(viewHolder.binding.imgSparkles)
            }
        }

        // selected must be set. The selected row gets the app_color_p500 stroke and all others
        // get white.
        viewHolder.binding.cardSparkles.setStrokeColor(
            context.getColor(
                if (sparklesRoom.selected!!)
                    R.color.app_color_p500
                else
                    R.color.white
            )
        )


        // The listener captures the position from bind time, so if items move without a rebind it
        // refers to the old position.
        viewHolder.binding.viewClick.setOnClickListener(
            AdapterItemClickListener(
                this@SparklesAdapter,
                position,
                sparklesRoom,
                5
            )
        )
    }


    /**
     * The parent is passed so the layout params resolve against it, and attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SparklesHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_sparkles, parent, false)
        )

    }

}
