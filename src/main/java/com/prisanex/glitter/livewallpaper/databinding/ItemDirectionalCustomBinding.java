/*
 * Groups five views of one custom directional cell so they can be passed around together as a
 * single ViewBinding.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_directional_custom, looked up by DirectionalCustomAdapter.DirectionalCustomHolder.
 * The click overlay is passed first and stands as the root, like ItemDirectionalSelectedBinding.
 */
public final class ItemDirectionalCustomBinding implements ViewBinding {
  @NonNull
  public final View viewClick;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgIcon;

  public ItemDirectionalCustomBinding(@NonNull View viewClick, @NonNull MaterialCardView cardView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgItem, @NonNull ImageView imgIcon) {
    this.viewClick = viewClick;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.imgItem = imgItem;
    this.imgIcon = imgIcon;
  }

  /**
   * Code that adds or measures this binding's root works with the click overlay, not with the card
   * or the frame.
   */
  @Override
  @NonNull
  public View getRoot() {
    return viewClick;
  }
}
