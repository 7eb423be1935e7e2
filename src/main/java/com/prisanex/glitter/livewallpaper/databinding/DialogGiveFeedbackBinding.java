/*
 * Links an already inflated feedback dialog view to its primary and secondary AppCompatButtons.
 * bind is the only factory, so callers inflate the layout themselves and pass in the root.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.glitter.livewallpaper.R;

/**
 * Holds the constraint layout root and the two buttons.
 */
public final class DialogGiveFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  public DialogGiveFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run primary then secondary. When primaryButton is present but secondaryButton is
    // null, id is R.id.secondaryButton and the thrown message names that resource.
    missingId: {
      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new DialogGiveFeedbackBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
