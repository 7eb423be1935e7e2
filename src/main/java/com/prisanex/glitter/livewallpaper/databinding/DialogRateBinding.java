/*
 * Attaches an already inflated rating dialog to its rateLaterButton, rateNowButton and RatingBar.
 * bind is the only way to build it, so the caller supplies the inflated root.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.glitter.livewallpaper.R;

/**
 * Keeps the root layout, both buttons and the rating bar.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton rateLaterButton;

  @NonNull
  public final AppCompatButton rateNowButton;

  @NonNull
  public final RatingBar ratingBar;

  public DialogRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton rateLaterButton, @NonNull AppCompatButton rateNowButton,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.rateLaterButton = rateLaterButton;
    this.rateNowButton = rateNowButton;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    // The order is rateLaterButton, rateNowButton, ratingBar, and id tracks the current step. If
    // both buttons exist but the bar is missing, the message names R.id.ratingBar.
    missingId: {
      id = R.id.rateLaterButton;
      AppCompatButton rateLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (rateLaterButton == null) {
        break missingId;
      }
      id = R.id.rateNowButton;
      AppCompatButton rateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (rateNowButton == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new DialogRateBinding((ConstraintLayout) rootView, rateLaterButton, rateNowButton,
          ratingBar);
    }
    // getResourceName yields the full package:type/entry form of the id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
