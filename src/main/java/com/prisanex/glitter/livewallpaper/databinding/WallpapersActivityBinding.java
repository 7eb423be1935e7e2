package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set only in the constructor.
 */
public final class WallpapersActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final RecyclerView wallpapersList;

  @NonNull
  public final TextView titleText;

  /**
   * The NonNull marks are not checked here; inflate is the path that guarantees all six.
   */
  public WallpapersActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView topImage,
      @NonNull ImageView bottomImage, @NonNull RecyclerView wallpapersList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.wallpapersList = wallpapersList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpapersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false leaves the root detached, so the caller must
    // add it to a window or parent.
    final View root = inflater.inflate(2131427486, null, false);
    // Looks up every required child; the id of the first missing one ends up in the exception.
    int id = 2131230805;
    // Checks run in this fixed order, so when several views are missing only the first one's id is
    // reported.
    final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, 2131230805);
    if (contentFrame != null) {
      id = 2131230826;
      final ImageView topImage = (ImageView) ViewBindings.findChildViewById(root, 2131230826);
      if (topImage != null) {
        id = 2131230989;
        final ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(root, 2131230989);
        if (secondaryImage != null) {
          id = 2131231201;
          final RecyclerView wallpapersList = (RecyclerView) ViewBindings.findChildViewById(root, 2131231201);
          if (wallpapersList != null) {
            id = 2131231344;
            final TextView label = (TextView) ViewBindings.findChildViewById(root, 2131231344);
            if (label != null) {
              // The cast assumes the layout's root is a RelativeLayout; any other root type throws
              // ClassCastException here.
              return new WallpapersActivityBinding((RelativeLayout) root, contentFrame, topImage,
                  secondaryImage, wallpapersList, label);
            }
          }
        }
      }
    }
    // Runs only after some lookup returned null. If topImage is missing, id is 2131230826 at this
    // point.
    String resourceName = root.getResources().getResourceName(id);
    // The message names the resource, not the bare number, so a missing view is easy to find in
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
