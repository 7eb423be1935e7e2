/*
 * Gives typed access to the child views of one directional grid cell. inflate creates the cell
 * from item_directional and passes it to bind. bind finds each child by id in a fixed order and
 * throws on the first that is absent.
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
 * Binding of item_directional, one cell of the directional grid.
 */
public final class ItemDirectionalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final View viewClick;

  /**
   * Public, so a caller can also build a binding from views it found itself, without the checks in
   * bind.
   */
  public ItemDirectionalBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView imgPremium, @NonNull ImageView imgPreview, @NonNull View viewClick) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgPremium = imgPremium;
    this.imgPreview = imgPreview;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated against parent for its layout params but attached only below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_directional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectionalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the missing view: with imgPreview
    // absent, the message names that id and viewClick is never looked up.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemDirectionalBinding((FrameLayout) rootView, cardView, imgPremium, imgPreview,
          viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
