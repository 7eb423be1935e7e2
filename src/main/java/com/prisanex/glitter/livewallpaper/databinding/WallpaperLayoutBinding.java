package com.prisanex.glitter.livewallpaper.databinding;

import androidx.viewbinding.ViewBinding;

public final class WallpaperLayoutBinding implements ViewBinding {
}
