package com.prisanex.glitter.livewallpaper.databinding;

import androidx.viewbinding.ViewBinding;

public final class WallpaperChooserLayoutBinding implements ViewBinding {
}
