/*
 * Stores one root View from its constructor and exposes it through getRoot, with no child views or
 * lookup logic.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraGalleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public CameraGalleryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
