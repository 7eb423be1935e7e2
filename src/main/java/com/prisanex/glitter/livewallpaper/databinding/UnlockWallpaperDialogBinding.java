/*
 * Keeps the root View supplied at construction and returns it from getRoot; it looks up no child
 * views.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UnlockWallpaperDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public UnlockWallpaperDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
