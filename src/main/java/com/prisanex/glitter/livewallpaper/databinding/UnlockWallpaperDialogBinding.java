package com.prisanex.glitter.livewallpaper.databinding;

import androidx.viewbinding.ViewBinding;

public final class UnlockWallpaperDialogBinding implements ViewBinding {
}
