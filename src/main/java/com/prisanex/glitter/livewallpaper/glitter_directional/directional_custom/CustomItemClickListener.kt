/*
 * Toggles the selected state of one row in either the directional custom list or the particle
 * custom list when that row is clicked. The constructor fixes the item, adapter, holder, row
 * position and a kind flag. onClick uses kind to cast all three objects to the matching types,
 * then either unselects the row or, if the stored limit flag allows it, selects the row. Each
 * change informs the adapter's listener, flips the item's selected flag, asks the adapter to
 * rebind rows and sets the card's stroke colour directly.
 */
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
 * item, adapter and holder must match kind: kind 0 needs the directional types and any other value
 * needs the particle types. A mismatch, or a null item, makes the cast in onClick throw.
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
                val directionalAdapter: DirectionalCustomAdapter = adapter as DirectionalCustomAdapter
                val directionalHolder: DirectionalCustomAdapter.DirectionalCustomHolder =
                    holder as DirectionalCustomAdapter.DirectionalCustomHolder
                // Unselecting is never limited. The listener sees the item while selected is still
                // true, and only then is the flag cleared.
                if (directionalCustomRoom.selected) {
                    val context = directionalAdapter.context
                    val listener: OnClickItemDirectionalCustom = directionalAdapter.listener
                    val binding: ItemDirectionalCustomBinding = directionalHolder.binding
                    listener.onItemUnselected(directionalCustomRoom)
                    directionalCustomRoom.selected = false
                    directionalAdapter.notifyItemChanged(position)
                    // The range starts at position and its count is the whole list size, so the
                    // clicked row and every row after it are rebound.
                    directionalAdapter.notifyItemRangeChanged(position, directionalAdapter.items.size)
                    binding.cardView.setStrokeColor(context.getColor(R.color.alpha_white))
                } else {
                    // selecting is only allowed while the directional limit is not reached
                    val directionalLimit =
                        GlitterMakerApp.getPrefs()
                            .getBoolean("directional_limit", false)
                    // A missing preference reads as false, so selecting is allowed until the flag
                    // is stored as true; this class only reads it.
                    if (!directionalLimit) {
                        directionalHolder.binding.cardView.setStrokeColor(directionalAdapter.context.getColor(R.color.alpha_blue))
                        // The listener receives the item while selected is still false.
                        directionalAdapter.listener.onItemSelected(directionalCustomRoom)
                        directionalCustomRoom.selected = true
                        directionalAdapter.notifyItemChanged(position)
                        directionalAdapter.notifyItemRangeChanged(position, directionalAdapter.items.size)
                    } else {
                        // At the limit the item and its stroke stay unchanged; only onLimitReached
                        // is called.
                        directionalAdapter.listener.onLimitReached()
                    }
                }
            }

            else -> {
                val particlesCustomRoom: ParticleCustomRoom = item as ParticleCustomRoom
                val particleAdapter: ParticleCustomAdapter = adapter as ParticleCustomAdapter
                val particleHolder: ParticleCustomAdapter.ParticleCustomHolder =
                    holder as ParticleCustomAdapter.ParticleCustomHolder
                // Same order as the directional branch: onUnselect sees the item while it is still
                // selected, then the flag is cleared and rows are rebound.
                if (particlesCustomRoom.selected) {
                    val context = particleAdapter.context
                    val clickListener: OnClickItemParticlesCustom = particleAdapter.clickListener
                    val binding: ItemParticleCustomBinding = particleHolder.binding
                    clickListener.onUnselect(particlesCustomRoom)
                    particlesCustomRoom.selected = false
                    particleAdapter.notifyItemChanged(position)
                    particleAdapter.notifyItemRangeChanged(position, particleAdapter.particles.size)
                    binding.cardView.setStrokeColor(context.getColor(R.color.alpha_white))
                } else {
                    // selecting is only allowed while the particle limit is not reached
                    val particleLimit =
                        GlitterMakerApp.getPrefs()
                            .getBoolean("particle_limit", false)
                    // A missing particle_limit reads as false. onSelect receives the item while
                    // selected is still false.
                    if (!particleLimit) {
                        particleHolder.binding.cardView.setStrokeColor(particleAdapter.context.getColor(R.color.alpha_blue))
                        particleAdapter.clickListener.onSelect(particlesCustomRoom)
                        particlesCustomRoom.selected = true
                        particleAdapter.notifyItemChanged(position)
                        particleAdapter.notifyItemRangeChanged(position, particleAdapter.particles.size)
                    } else {
                        // At the particle limit only showToast is called, and the item's flag and
                        // stroke stay as they were.
                        particleAdapter.clickListener.showToast()
                    }
                }
            }
        }
    }
}
