package com.prisanex.glitter.livewallpaper.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The card view is passed first and serves as the root; there is no other root parameter.
 */
public final class WallpaperViewItemBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView thumbnailImage;

  public WallpaperViewItemBinding(@NonNull CardView cardView,
      @NonNull ImageView badgeImage, @NonNull ImageView thumbnailImage) {
    this.cardView = cardView;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
  }
}
