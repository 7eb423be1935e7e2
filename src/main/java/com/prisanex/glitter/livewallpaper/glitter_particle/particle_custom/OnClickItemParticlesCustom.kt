/*
 * Grid item callbacks: select or unselect a stored ParticleCustomRoom, plus a toast hook.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom

interface OnClickItemParticlesCustom {
    fun onUnselect(room: ParticleCustomRoom)
    fun onSelect(room: ParticleCustomRoom)
    fun showToast()
}
