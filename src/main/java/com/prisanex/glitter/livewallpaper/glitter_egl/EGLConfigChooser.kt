/*
 * Declares an empty marker interface; EglHelper accepts one as a nullable constructor argument.
 */
package com.prisanex.glitter.livewallpaper.glitter_egl

interface EGLConfigChooser
