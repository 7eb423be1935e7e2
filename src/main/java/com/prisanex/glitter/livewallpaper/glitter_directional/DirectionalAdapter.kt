/*
 * Binds each DirectionalRoom to a grid cell with its preview, a premium badge, and a border that
 * is pink when the room is selected and white otherwise. The preview source depends on the row. A
 * file or content URI is decoded through the ContentResolver and handed to Glide. A row whose
 * categories is "Customer" gets a collage built from bundled seed images named in its list field.
 * Any other link is loaded by Glide from the app's assets. Taps go to an AdapterItemClickListener
 * built with the adapter, the position, the model and kind 3.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional

import android.content.ContentResolver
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
import com.prisanex.glitter.livewallpaper.databinding.ItemDirectionalBinding
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import com.prisanex.glitter.livewallpaper.utils.AppUtils
import listener.AdapterItemClickListener
import java.io.IOException
import java.io.InputStream

/**
 * listDirectional is public and is replaced wholesale by the activity; getItemCount follows
 * whichever list is current.
 */
class DirectionalAdapter(
    val context: Context,
    var listDirectional: ArrayList<DirectionalRoom>,
    val onClickItemDirectional: OnClickItemDirectional
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at -1, which is no valid adapter position; nothing in this class changes it.
     */
    var selectedPosition = -1

    class DirectionalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemDirectionalBinding = ItemDirectionalBinding.bind(itemView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_directional, parent, false)
        return DirectionalHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DirectionalHolder.
        val directionalHolder = holder as DirectionalHolder
        val model = listDirectional[position]
        val previewImageScreen = directionalHolder.binding.imgPreview
        // premium must be non-null, or the !! throws.
        directionalHolder.binding.imgPremium.visibility = if (model.premium!!) View.VISIBLE else View.GONE
        val imagePath = model.link
        val contentResolver = context.contentResolver
        // Uri.parse does not fail on plain asset paths; they just have no file or content scheme
        // and fall through to the asset branches.
        val uri = Uri.parse(imagePath)
        if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == ContentResolver.SCHEME_CONTENT) {
            try {
                // If openInputStream throws an IOException, it is caught below and the preview is
                // cleared.
                val drawable = contentResolver.openInputStream(uri).use { stream -> Drawable.createFromStream(
                    stream,
                    model.name
                ) }
                val requestOptions = RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                Glide.with(context)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(drawable)
                    .into(object : DrawableImageViewTarget(previewImageScreen) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            directionalHolder.binding.imgPreview.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(drawable: Drawable?) {
                            super.onLoadCleared(drawable)
                            directionalHolder.binding.imgPreview.setImageDrawable(drawable)
                        }

                        override fun onLoadFailed(drawable: Drawable?) {
                            super.onLoadFailed(drawable)
                            directionalHolder.binding.imgPreview.setImageDrawable(
                                drawable
                            )
                        }

                        override fun onLoadStarted(drawable: Drawable?) {
                            super.onLoadStarted(drawable)
                            directionalHolder.binding.imgPreview.setImageDrawable(
                                drawable
                            )
                        }

                        override fun setResource(resource: Drawable?) {
                            super.setResource(resource)
                        }
                    })


            } catch (e: IOException) {
                e.printStackTrace()
                // Clearing drops any earlier request on this recycled view, so it won't show
                // another row's image.
                Glide.with(context).clear(previewImageScreen)
            }
        } else {
            if (model.categories == "Customer") {
                // A load that a recycled view started for an asset row must not land on the collage.
                Glide.with(context).clear(previewImageScreen)

                // list must be non-null for collage rows. Example: "star_1, star_2" gives the
                // folder "star" and the paths directional/seed/star/star_1.png and
                // directional/seed/star/star_2.png.
                val listNames: String = model.list!!
                val seedNames: List<String> = listNames.split(",")
                val seedRooms: ArrayList<DirectionalCustomRoom> = arrayListOf()
                for (i in seedNames.indices) {
                    var firstPart = seedNames[i].trim()
                    // The folder is the text before the first underscore; a name without one makes
                    // indexOf return -1 and substring throw.
                    firstPart = firstPart.substring(0, seedNames[i].trim().indexOf("_"))
                    val imagePath = "directional/seed/${firstPart}/${seedNames[i].trim()}.png"
                    val seedRoom =
                        DirectionalCustomRoom(null, model.name, firstPart, imagePath, false, false)
                    seedRooms.add(seedRoom)
                }
                val bitmaps: ArrayList<Bitmap> = arrayListOf()
                for (seedRoom: DirectionalCustomRoom in seedRooms) {
                    val seedPath = seedRoom.link
                    var bitmap: Bitmap? = null
                    // A missing or undecodable asset leaves bitmap null, and the !! below then
                    // throws, so every listed seed image must exist and decode.
                    try {
                        val stream: InputStream = context.assets.open(seedPath!!)
                        bitmap = BitmapFactory.decodeStream(stream)
                        stream.close()
                    } catch (e: IOException) {
                    }
                    bitmaps.add(bitmap!!)
                }

                // Build the collage once the preview has been measured
                val vto: ViewTreeObserver =
                    directionalHolder.binding.imgPreview.viewTreeObserver
                // Before layout the view's width and height are 0, so the collage waits for a
                // pre-draw pass, when the size is known.
                val preDraw = object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val width: Int = directionalHolder.binding.imgPreview.width
                        val collage: Bitmap =
                            AppUtils.createCollage(
                                width,
                                directionalHolder.binding.imgPreview.height,
                                bitmaps
                            )
                        directionalHolder.binding.imgPreview.setImageBitmap(collage)
                        // Removed after one run so the collage is built once per listener;
                        // returning true lets this frame draw.
                        directionalHolder.binding.imgPreview.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                }
                vto.addOnPreDrawListener(preDraw)

            } else {
                val requestOptions = RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                val assetFileAddress = "file:///android_asset/$imagePath"
                Glide.with(context)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(assetFileAddress)
                    .into(object : DrawableImageViewTarget(previewImageScreen) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            directionalHolder.binding.imgPreview.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(drawable: Drawable?) {
                            super.onLoadCleared(drawable)
                            directionalHolder.binding.imgPreview.setImageDrawable(drawable)
                        }

                        override fun onLoadFailed(drawable: Drawable?) {
                            super.onLoadFailed(drawable)
                            directionalHolder.binding.imgPreview.setImageDrawable(
                                drawable
                            )
                        }

                        override fun onLoadStarted(drawable: Drawable?) {
                            super.onLoadStarted(drawable)
                            directionalHolder.binding.imgPreview.setImageDrawable(
                                drawable
                            )
                        }

                        override fun setResource(resource: Drawable?) {
                            super.setResource(resource)
                        }
                    })
            }
        }
        // selected must be non-null, or the !! throws.
        if (model.selected!!) {
            directionalHolder.binding.cardView.strokeColor =
                context.getColor(R.color.pink)
        } else {
            directionalHolder.binding.cardView.strokeColor =
                context.getColor(R.color.white)
        }
        // The position and model are captured at bind time and passed to the listener.
        directionalHolder.binding.viewClick.setOnClickListener(
            AdapterItemClickListener(
                this,
                position,
                model,
                3
            ))
    }

    override fun getItemCount(): Int {

        return listDirectional.size
    }
}
