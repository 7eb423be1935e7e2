package com.prisanex.glitter.livewallpaper.databinding;

import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps both buttons and the rating bar; the root layout passed in is not stored.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton rateLaterButton;

  @NonNull
  public final AppCompatButton rateNowButton;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The two buttons share a type, so the compiler will not catch them swapped.
   */
  public DialogRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton rateLaterButton, @NonNull AppCompatButton rateNowButton,
      @NonNull RatingBar ratingBar) {
    this.rateLaterButton = rateLaterButton;
    this.rateNowButton = rateNowButton;
    this.ratingBar = ratingBar;
  }
}
