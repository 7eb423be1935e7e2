/*
 * Holds a nullable EGLConfigChooser in a private, reassignable property set through the
 * constructor.
 */
package com.prisanex.glitter.livewallpaper.glitter_egl

class EglHelper(
    private var mEGLConfigChooser: EGLConfigChooser?
)
