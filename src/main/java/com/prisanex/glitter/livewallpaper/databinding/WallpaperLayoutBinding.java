/*
 * Wraps one root View from the constructor and returns it from getRoot; there are no child fields.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WallpaperLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public WallpaperLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
