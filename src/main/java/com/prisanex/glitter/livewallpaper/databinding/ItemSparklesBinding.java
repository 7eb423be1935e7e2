/*
 * Gives typed access to the child views of one sparkles grid cell. inflate creates the cell from
 * item_sparkles and hands it to bind, which finds each child by id in a fixed order and throws on
 * the first that is absent. The constructor is public, so callers can also pass in views they
 * found themselves.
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

/**
 * Binding of item_sparkles, one cell of the sparkles grid.
 */
public final class ItemSparklesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardSparkles;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgSparkles;

  @NonNull
  public final View viewClick;

  public ItemSparklesBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardSparkles,
      @NonNull ImageView imgBadge, @NonNull ImageView imgSparkles, @NonNull View viewClick) {
    this.rootView = rootView;
    this.cardSparkles = cardSparkles;
    this.imgBadge = imgBadge;
    this.imgSparkles = imgSparkles;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSparklesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but attached only below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sparkles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSparklesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view: with imgBadge
    // absent, imgSparkles and viewClick are never looked up and the message names imgBadge.
    missingId: {
      id = R.id.cardSparkles;
      MaterialCardView cardSparkles = ViewBindings.findChildViewById(rootView, id);
      if (cardSparkles == null) {
        break missingId;
      }

      id = R.id.imgBadge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.imgSparkles;
      ImageView imgSparkles = ViewBindings.findChildViewById(rootView, id);
      if (imgSparkles == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSparklesBinding((FrameLayout) rootView, cardSparkles, imgBadge, imgSparkles,
          viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
