package com.prisanex.glitter.livewallpaper.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no view fields, so callers get no typed children from it.
 */
public final class ParticleViewItemBinding implements ViewBinding {
}
