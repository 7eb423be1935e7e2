package com.prisanex.glitter.livewallpaper.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Takes no separate root parameter; only the icon and label are passed in.
 */
public final class TouchEffectLineBinding implements ViewBinding {
  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final TextView lineLabel;

  public TouchEffectLineBinding(@NonNull ImageView lineIcon, @NonNull TextView lineLabel) {
    this.lineIcon = lineIcon;
    this.lineLabel = lineLabel;
  }
}
