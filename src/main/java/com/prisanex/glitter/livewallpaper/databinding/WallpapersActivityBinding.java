/*
 * Binds the wallpapers_activity layout in one step. inflate builds the tree with no parent and
 * then checks five required children inside nested ifs, instead of calling a separate bind method.
 * When all five are present it returns a binding holding the RelativeLayout root and the five
 * views; otherwise it throws a NullPointerException naming the first missing id.
 */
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

import com.prisanex.glitter.livewallpaper.R;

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

  /**
   * Filled from the view with id R.id.label, not from an id matching the field name.
   */
  @NonNull
  public final TextView titleText;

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
    // A null parent means the root is returned detached and no parent layout params are applied;
    // this class offers no parent or attach option.
    final View root = inflater.inflate(R.layout.wallpapers_activity, null, false);
    // Looks up every required child; the id of the first missing one ends up in the exception.
    int id = R.id.contentFrame;
    // The lookup order contentFrame, topImage, bottomImage, wallpapersList, label decides which
    // view is reported when several are missing.
    final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.contentFrame);
    if (contentFrame != null) {
      id = R.id.topImage;
      final ImageView topImage = (ImageView) ViewBindings.findChildViewById(root, R.id.topImage);
      if (topImage != null) {
        id = R.id.bottomImage;
        final ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(root, R.id.bottomImage);
        if (bottomImage != null) {
          id = R.id.wallpapersList;
          final RecyclerView wallpapersList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.wallpapersList);
          if (wallpapersList != null) {
            // For example, with the first four views found and no label view, id is R.id.label
            // here, and that name is thrown.
            id = R.id.label;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.label);
            if (titleText != null) {
              // Throws ClassCastException if the inflated root is not a RelativeLayout.
              return new WallpapersActivityBinding((RelativeLayout) root, contentFrame, topImage,
                  bottomImage, wallpapersList, titleText);
            }
          }
        }
      }
    }
    // Runs only after some lookup returned null. If topImage is missing, id is R.id.topImage at
    // this point.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
