package com.prisanex.glitter.livewallpaper.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the splash image; the root layout passed in is not stored.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  public final ImageView splashImage;

  public ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashImage) {
    this.splashImage = splashImage;
  }
}
