/*
 * Callback for a tapped particle theme, which may be null. ListParticlesActivity implements it to
 * record the selection.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle

interface OnClickItemParticles {
  fun onParticlesClick(particlesRoom: ParticlesRoom?)
}
