/*
 * Binds item_particle_selected. inflate builds the tree and passes it to bind, which needs one
 * child, icon_image, and reuses the root as the icon frame.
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

import com.prisanex.glitter.livewallpaper.R;

public final class ItemParticleSelectedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Holds the same object as rootView, cast to FrameLayout in bind, so a root of any other type
   * throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView iconImage;

  public ItemParticleSelectedBinding(@NonNull View rootView, @NonNull FrameLayout iconFrame,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconFrame = iconFrame;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticleSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the root. Attaching happens
    // below and fails if parent is null.
    View root = inflater.inflate(R.layout.item_particle_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticleSelectedBinding bind(@NonNull View rootView) {
    // A missing icon_image throws at once with the resource name of R.id.icon_image, before the
    // root is ever cast.
    int id = R.id.icon_image;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself is the icon frame.
    return new ItemParticleSelectedBinding(rootView, (FrameLayout) rootView, iconImage);
  }
}
