package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.databinding.ItemDirectionalCustomBinding
import com.prisanex.glitter.livewallpaper.databinding.ItemParticleCustomBinding
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.OnClickItemParticlesCustom
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.ParticleCustomAdapter
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom

/**
 * Click handler shared by two adapters. When kind is 0, the item, adapter and holder must be the
 * directional custom types. Any other kind expects the particle custom types. A mismatch throws
 * ClassCastException on click.
 */
class CustomItemClickListener(
    val item: Any?,
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val holder: RecyclerView.ViewHolder,
    val kind: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val directionalCustomRoom: DirectionalCustomRoom = item as DirectionalCustomRoom
                val adapter1: DirectionalCustomAdapter = adapter as DirectionalCustomAdapter
                val holder1: DirectionalCustomAdapter.DirectionalCustomHolder =
                    holder as DirectionalCustomAdapter.DirectionalCustomHolder
                // Tapping a selected item unselects it. The listener is told first, then the flag
                // is cleared, the rows are redrawn and the stroke goes back to alpha_white.
                if (directionalCustomRoom.selected) {
                    val context = adapter1.context
                    val listener: OnClickItemDirectionalCustom = adapter1.listener
                    val binding: ItemDirectionalCustomBinding = holder1.binding
                    listener.onItemUnselected(directionalCustomRoom)
                    directionalCustomRoom.selected = false
                    adapter1.notifyItemChanged(position)
                    // The count is the whole list size, counted from position: position 2 with 5
                    // items notifies 5 rows starting at index 2.
                    adapter1.notifyItemRangeChanged(position, adapter1.items.size)
                    binding.cardView.setStrokeColor(context.getColor(R.color.alpha_white))
                } else {
                    // selecting is only allowed while the directional limit is not reached
                    GlitterMakerApp.getInstance()
                    val directionalLimit =
                        GlitterMakerApp.getPrefs()
                            .getBoolean("directional_limit", false)
                    // The flag defaults to false when unset, so selecting works until
                    // "directional_limit" is stored as true.
                    if (!directionalLimit) {
                        holder1.binding.cardView.setStrokeColor(adapter1.context.getColor(R.color.alpha_blue))
                        // The listener receives the item while selected is still false.
                        adapter1.listener.onItemSelected(directionalCustomRoom)
                        directionalCustomRoom.selected = true
                        adapter1.notifyItemChanged(position)
                        adapter1.notifyItemRangeChanged(position, adapter1.items.size)
                    } else {
                        // At the limit the item and its stroke stay unchanged; only onLimitReached
                        // is called.
                        adapter1.listener.onLimitReached()
                    }
                }
            }

            else -> {
                // The particle branch follows the same steps, using onUnselect and onSelect and
                // the "particle_limit" flag.
                val particlesCustomRoom: ParticleCustomRoom = item as ParticleCustomRoom
                val adapter2: ParticleCustomAdapter = adapter as ParticleCustomAdapter
                val holderTwo: ParticleCustomAdapter.ParticleCustomHolder =
                    holder as ParticleCustomAdapter.ParticleCustomHolder
                if (particlesCustomRoom.selected) {
                    val context = adapter2.context
                    val clickListener: OnClickItemParticlesCustom = adapter2.clickListener
                    val binding: ItemParticleCustomBinding = holderTwo.binding
                    clickListener.onUnselect(particlesCustomRoom)
                    particlesCustomRoom.selected = false
                    adapter2.notifyItemChanged(position)
                    adapter2.notifyItemRangeChanged(position, adapter2.particles.size)
                    binding.cardView.setStrokeColor(context.getColor(R.color.alpha_white))
                } else {
                    // selecting is only allowed while the particle limit is not reached
                    GlitterMakerApp.getInstance()
                    val particleLimit =
                        GlitterMakerApp.getPrefs()
                            .getBoolean("particle_limit", false)
                    // The flag defaults to false when unset, so selecting works until
                    // "particle_limit" is stored as true.
                    if (!particleLimit) {
                        holderTwo.binding.cardView.setStrokeColor(adapter2.context.getColor(R.color.alpha_blue))
                        adapter2.clickListener.onSelect(particlesCustomRoom)
                        particlesCustomRoom.selected = true
                        adapter2.notifyItemChanged(position)
                        adapter2.notifyItemRangeChanged(position, adapter2.particles.size)
                    } else {
                        // At the limit the item stays unselected; only showToast is called.
                        adapter2.clickListener.showToast()
                    }
                }
            }
        }
    }
}
