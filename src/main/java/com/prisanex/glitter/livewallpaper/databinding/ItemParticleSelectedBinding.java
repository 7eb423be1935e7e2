package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps its root, typed as a plain View, together with the icon frame and image.
 */
public final class ItemParticleSelectedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView iconImage;

  /**
   * The NonNull marks state the contract only; the constructor does not check it.
   */
  public ItemParticleSelectedBinding(@NonNull View rootView, @NonNull FrameLayout iconFrame,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconFrame = iconFrame;
    this.iconImage = iconImage;
  }
}
