/*
 * Gives typed access to the views of one particle cell inflated from item_particle_custom. Both
 * inflate overloads end in bind. bind finds the four child views by id in a fixed order and stops
 * at the first absent one with a NullPointerException naming it. Otherwise it builds the binding
 * through the private constructor.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prisanex.glitter.livewallpaper.R;

public final class ItemParticleCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View viewClick;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemParticleCustomBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView,
      @NonNull ImageView checkIcon,
      @NonNull ImageView iconImage,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkIcon = checkIcon;
    this.iconImage = iconImage;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it by hand below.
    View root = inflater.inflate(R.layout.item_particle_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticleCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view; with icon_image
    // absent, view_click is never looked up and the message names icon_image.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemParticleCustomBinding((FrameLayout) rootView, cardView, checkIcon, iconImage, viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
