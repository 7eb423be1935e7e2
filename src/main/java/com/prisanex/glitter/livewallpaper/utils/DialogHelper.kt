/*
 * Maps an option chosen from a config list onto a particle system setting.
 */
package com.prisanex.glitter.livewallpaper.utils

import com.prisanex.glitter.livewallpaper.engine_package.models.particles.ParticleSystem

object DialogHelper {
    /**
     * Applies [option], an entry of the config list [listName], to the particle system. Only the
     * "particleBehaviors" list sets anything: the option becomes the system's behaviour.
     */
    fun applyOption(listName: String, option: String, particleSystem: ParticleSystem?) {
        if (listName == "particleBehaviors") {
            // With a null particle system the call has no effect, and the option string is stored
            // as given, without checks.
            particleSystem?.behavior = option
        }
    }
}
