/*
 * Binds the wallpaper_view_item layout, whose root is a CardView holding a badge image and a
 * thumbnail image. inflate builds the tree and passes it to bind. bind finds both images in order
 * and constructs the binding, or throws a NullPointerException naming the first missing id.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prisanex.glitter.livewallpaper.R;

public final class WallpaperViewItemBinding implements ViewBinding {
  /**
   * Serves as the root and is what getRoot returns; there is no separate rootView field.
   */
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

  @Override
  @NonNull
  public CardView getRoot() {
    return cardView;
  }

  @NonNull
  public static WallpaperViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card root unattached. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wallpaper_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new WallpaperViewItemBinding((CardView) rootView, badgeImage, thumbnailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
