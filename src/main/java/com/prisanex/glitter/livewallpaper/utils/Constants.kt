/*
 * Names shared by the sender and the receiver of wallpaper command broadcasts.
 */
package com.prisanex.glitter.livewallpaper.utils

object Constants {
    /** Broadcast action that carries a command to the running wallpaper. */
    const val GLITTER_COMMAND_ACTION = "com.prisanex.glitter.livewallpaper.GLITTER_COMMAND"
    /** Extra key naming what the wallpaper should update. */
    const val GLITTER_COMMAND_UPDATE = "glitter_command_update"
    /**
     * Value of the GLITTER_COMMAND_UPDATE extra that names the particles as the thing to update.
     */
    const val GLITTER_COMMAND_UPDATE_PARTICLES = "update_particles"
}
