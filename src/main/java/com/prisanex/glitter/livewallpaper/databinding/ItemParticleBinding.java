/*
 * Binds the item_particle layout. inflate creates the tree and calls bind, which locates the card,
 * preview frame, preview image and overlay in that order and passes them with the root to the
 * constructor. The first null lookup leaves the labeled block and produces a NullPointerException
 * with that view's resource name.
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
 * Keeps the root as a plain View next to the card, frame, preview image and click overlay.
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

  @NonNull
  public final View overlay;

  /**
   * Five views are stored as given. The NonNull marks are not checked here.
   */
  public ItemParticleBinding(@NonNull View rootView, @NonNull MaterialCardView particleCard,
      @NonNull FrameLayout previewFrame, @NonNull ImageView previewImage, @NonNull View overlay) {
    this.rootView = rootView;
    this.particleCard = particleCard;
    this.previewFrame = previewFrame;
    this.previewImage = previewImage;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the item root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_particle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticleBinding bind(@NonNull View rootView) {
    int id;
    // For example, if particle_card, preview_frame and preview_image resolve but overlay does not,
    // id is R.id.overlay when the exception message is built.
    missingId: {
      id = R.id.particle_card;
      MaterialCardView particleCard = ViewBindings.findChildViewById(rootView, id);
      if (particleCard == null) {
        break missingId;
      }
      id = R.id.preview_frame;
      FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }
      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }
      // overlay is typed as a plain View, so any view class with that id is accepted.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // No cast is applied to the root here, so any view type works as the item root.
      return new ItemParticleBinding(rootView, particleCard, previewFrame, previewImage, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
