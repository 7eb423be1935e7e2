package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Keeps the root as a plain View next to the card, frame and preview image.
 */
public final class ItemParticleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialCardView particleCard;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final ImageView previewImage;

  /**
   * Four views are stored as given. The NonNull marks are not checked here.
   */
  public ItemParticleBinding(@NonNull View rootView, @NonNull MaterialCardView particleCard,
      @NonNull FrameLayout previewFrame, @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.particleCard = particleCard;
    this.previewFrame = previewFrame;
    this.previewImage = previewImage;
  }
}
