/*
 * Holds the single root View given at construction and returns it from getRoot; nothing else is
 * bound.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationLayou3Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  public NotificationLayou3Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
