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

/**
 * Shows sparkle thumbnails with an optional badge and a stroke for the selected item. Clicks go to
 * AdapterItemClickListener with this adapter, the position and the item.
 */
class SparklesAdapter(
    val context: Context,
    var listSparkles: ArrayList<SparklesRoom>,
    val onClickItemSparkles: OnClickItemSparkles
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at -1, which matches no row index.
     */
    var selectedPosition = -1


    override fun getItemCount(): Int {
        return listSparkles.size
    }

    class SparklesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSparklesBinding.bind(itemView)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This cast holds because onCreateViewHolder only ever creates SparklesHolder.
        val viewHolder = holder as SparklesHolder
        val sparklesRoom: SparklesRoom = listSparkles[position]


        // showBadge must be set; a null value throws here.
        viewHolder.binding.imgBadge.visibility = if (sparklesRoom.showBadge!!) View.VISIBLE else View.GONE


        val finalExt = sparklesRoom.path
        val uri = Uri.parse(finalExt)
        // Content and file URIs are read through the resolver, anything else is an asset path
        val is_absolute_path = uri.scheme == "content" || uri.scheme == "file"
        val diskCacheStrategy = DiskCacheStrategy.c

        if (!is_absolute_path) {
            var options = RequestOptions()
            options = options
                .k()
                .e()
                .diskCacheStrategy(diskCacheStrategy)

            val fullPath = "file:///android_asset/$finalExt"
            val requestManager = Glide.d(context)
            requestManager.p(options)
            val drawableRequest = requestManager.h(fullPath)
            drawableRequest.y(object : DrawableImageViewTarget(viewHolder.binding.imgSparkles) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Sets the image without calling super, so the transition argument is not
                    // applied.
                    viewHolder.binding.imgSparkles.setImageDrawable(resource)
                }

                override fun e(drawable: Drawable?) {
                    super.e(drawable)
                    viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                }

                override fun i(drawable: Drawable?) {
                    super.i(drawable)
                    viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                }

                override fun k(drawable: Drawable?) {
                    super.k(drawable)
                    viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                }

                override fun n(resource: Drawable?) {
                    super.n(resource)

                }
            }, drawableRequest)
        } else {
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                // The image is decoded here, before the request is built, so the request receives
                // an already decoded drawable.
                val drawable = Drawable.createFromStream(inputStream, sparklesRoom.name)
                var options = RequestOptions()
                options = options
                    .k()
                    .e()
                    .diskCacheStrategy(diskCacheStrategy)
                val requestManager = Glide.d(context)
                requestManager.p(options)
                var drawableRequest =
                    requestManager
                        .g(drawable)
                drawableRequest.y(object : DrawableImageViewTarget(viewHolder.binding.imgSparkles) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        viewHolder.binding.imgSparkles.setImageDrawable(resource)
                    }

                    override fun e(drawable: Drawable?) {
                        super.e(drawable)
                        viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                    }

                    override fun i(drawable: Drawable?) {
                        super.i(drawable)
                        viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                    }


                    override fun k(drawable: Drawable?) {
                        super.k(drawable)
                        viewHolder.binding.imgSparkles.setImageDrawable(drawable)
                    }

                    override fun n(resource: Drawable?) {
                        super.n(resource)
                    }
                }, drawableRequest)

            } catch (e: IOException) {
                // On a read failure nothing is loaded, so a recycled view keeps the image it had.
                e.printStackTrace()
            }
        }

        // isSelected must be set. The selected row gets the app_color_p500 stroke and all others
        // get white.
        viewHolder.binding.cardSparkles.setStrokeColor(
            context.getColor(
                if (sparklesRoom.isSelected!!)
                    R.color.app_color_p500
                else
                    R.color.white
            )
        )


        // A new listener is set on every bind, capturing this position and item.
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
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SparklesHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_sparkles, parent, false)
        )

    }

}
