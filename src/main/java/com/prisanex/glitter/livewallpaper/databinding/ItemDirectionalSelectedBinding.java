/*
 * Holds a root View plus an icon frame and an image passed in from outside. There is no inflate or
 * bind here, so whoever constructs it must find those views first.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDirectionalSelectedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView imgItem;

  public ItemDirectionalSelectedBinding(@NonNull View rootView,
      @NonNull FrameLayout iconFrame, @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.iconFrame = iconFrame;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
