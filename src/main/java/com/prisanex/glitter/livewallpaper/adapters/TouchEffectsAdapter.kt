/*
 * Lists touch effects as text rows and shows an icon only on the row at selectedPosition. Each
 * bind casts the entry at its position to TouchEffectsBase, shows its name and forwards row taps
 * to listener with that effect and position. MyViewHolder builds the TouchEffectLineBinding by
 * hand from the inflated touch_effect_line row.
 */
package com.prisanex.glitter.livewallpaper.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.ActivityApply
import com.prisanex.glitter.livewallpaper.databinding.TouchEffectLineBinding
import com.prisanex.glitter.livewallpaper.engine_package.touch_effects_package.TouchEffectsBase
import com.prisanex.glitter.livewallpaper.utils.OnReady

/**
 * effects is typed List<Any?>, but onBindViewHolder casts every bound entry to TouchEffectsBase.
 * An entry that is null or of any other type therefore throws when its row is bound.
 */
class TouchEffectsAdapter(private val effects: List<Any?>, private val selectedPosition: Int, context: ActivityApply, private val listener: OnReady) : RecyclerView.Adapter<TouchEffectsAdapter.MyViewHolder>() {
    private val context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {

            val view = LayoutInflater.from(context)
                    .inflate(R.layout.touch_effect_line, viewGroup, false)
            return MyViewHolder(view)
    }

    /**
     * Rows are created with a single layout, so any holder can be bound to any position.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val effectsBase = effects[position] as TouchEffectsBase
        val binding = holder.binding
        binding.lineLabel.setText(effectsBase.name)


        val clickListener = View.OnClickListener { listener.onReadyListener(effectsBase, position) }

        holder.itemView.setOnClickListener(clickListener)


        // selectedPosition is fixed at construction. Only the row at that index shows lineIcon,
        // and a value outside 0 until effects.size marks no row.
        val visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
        binding.lineIcon.setVisibility(visibility)

    }


    override fun getItemCount(): Int {
        return effects.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TouchEffectLineBinding

        init {
            // Each missing child fails with its resource name in the message. Note that the label
            // is found by R.id.label, not by an id named lineLabel.
            val lineIcon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.lineIcon)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.lineIcon))
            val lineLabel = ViewBindings.findChildViewById<TextView>(itemView, R.id.label)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.label))
            // The row root must be a LinearLayout
            itemView as LinearLayout
            // The binding receives the root, icon and label in that order, the same views found
            // above.
            this.binding = TouchEffectLineBinding(itemView, lineIcon, lineLabel)
        }
    }

}
