/*
 * Binds the activity_apply layout into typed, non-null view fields for ActivityApply. inflate
 * creates the view tree, and bind looks up each required child by id. bind builds the binding only
 * when all twelve are found, and otherwise throws with the resource name of the first missing one.
 * The root is cast to LinearLayout, so the layout's top view has to be one.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prisanex.glitter.livewallpaper.R;

/**
 * Every field is final and set in the private constructor, so a binding only comes from inflate or
 * bind.
 */
public final class ActivityApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final SwitchCompat borderSwitch;

  @NonNull
  public final SwitchCompat glitterSwitch;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutColors;

  @NonNull
  public final LinearLayout layoutParticles;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutThemes;

  @NonNull
  public final LinearLayout layoutTouch;

  /**
   * ActivityApply sets its stroke colour from the border pref.
   */
  @NonNull
  public final MaterialCardView optionsCard;

  @NonNull
  public final Button randomButton;

  private ActivityApplyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer,
      @NonNull Button applyButton,
      @NonNull SwitchCompat borderSwitch,
      @NonNull SwitchCompat glitterSwitch,
      @NonNull LinearLayout layoutBackground,
      @NonNull LinearLayout layoutColors,
      @NonNull LinearLayout layoutParticles,
      @NonNull LinearLayout layoutSettings,
      @NonNull LinearLayout layoutThemes,
      @NonNull LinearLayout layoutTouch,
      @NonNull MaterialCardView optionsCard,
      @NonNull Button randomButton) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.applyButton = applyButton;
    this.borderSwitch = borderSwitch;
    this.glitterSwitch = glitterSwitch;
    this.layoutBackground = layoutBackground;
    this.layoutColors = layoutColors;
    this.layoutParticles = layoutParticles;
    this.layoutSettings = layoutSettings;
    this.layoutThemes = layoutThemes;
    this.layoutTouch = layoutTouch;
    this.optionsCard = optionsCard;
    this.randomButton = randomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so the root is returned
    // rather than the parent; passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in the shared variable before searching, so after any break that
    // variable names the view that was not found.
    missingId: {
      // Views are checked in alphabetical field order, so when several are missing only the first
      // in that order is reported.
      id = R.id.ad_view_container;
      // findChildViewById searches the views below rootView, not rootView itself.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }
      id = R.id.border_switch;
      SwitchCompat borderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (borderSwitch == null) {
        break missingId;
      }
      id = R.id.glitter_switch;
      SwitchCompat glitterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (glitterSwitch == null) {
        break missingId;
      }
      id = R.id.layout_background;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      id = R.id.layout_colors;
      LinearLayout layoutColors = ViewBindings.findChildViewById(rootView, id);
      if (layoutColors == null) {
        break missingId;
      }
      id = R.id.layout_particles;
      LinearLayout layoutParticles = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticles == null) {
        break missingId;
      }
      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }
      id = R.id.layout_themes;
      LinearLayout layoutThemes = ViewBindings.findChildViewById(rootView, id);
      if (layoutThemes == null) {
        break missingId;
      }
      id = R.id.layout_touch;
      LinearLayout layoutTouch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouch == null) {
        break missingId;
      }
      id = R.id.options_card;
      MaterialCardView optionsCard = ViewBindings.findChildViewById(rootView, id);
      if (optionsCard == null) {
        break missingId;
      }
      id = R.id.random_button;
      Button randomButton = ViewBindings.findChildViewById(rootView, id);
      if (randomButton == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityApplyBinding((LinearLayout) rootView, adViewContainer, applyButton,
          borderSwitch, glitterSwitch, layoutBackground, layoutColors, layoutParticles,
          layoutSettings, layoutThemes, layoutTouch, optionsCard, randomButton);
    }
    // getResourceName gives the full package:id/name form, e.g. ending in id/apply_button when
    // that button is the first one absent in the checking order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
