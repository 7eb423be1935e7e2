/*
 * Groups a LinearLayout row with an ImageView and a TextView passed in by the caller. It has no
 * inflate or bind, so the three views must be found before construction, and getRoot returns the
 * LinearLayout.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The row root with its icon and label.
 */
public final class TouchEffectLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final TextView lineLabel;

  public TouchEffectLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView lineIcon,
      @NonNull TextView lineLabel) {
    this.rootView = rootView;
    this.lineIcon = lineIcon;
    this.lineLabel = lineLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
