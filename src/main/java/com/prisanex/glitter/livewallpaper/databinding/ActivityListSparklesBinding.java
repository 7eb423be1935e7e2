/*
 * Binds the activity_list_sparkles layout. inflate creates the view tree, bind locates the frame
 * container, background image and sparkles list beneath the root, and the constructor stores them
 * with the root. Lookups run in a fixed order inside a labeled block, and the first null jumps to
 * one error path that reports that view's resource name.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.glitter.livewallpaper.R;

/**
 * Fields are final and set only in the constructor.
 */
public final class ActivityListSparklesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView sparklesList;

  public ActivityListSparklesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView backgroundImage,
      @NonNull RecyclerView sparklesList) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.backgroundImage = backgroundImage;
    this.sparklesList = sparklesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSparklesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent-derived layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSparklesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list_sparkles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSparklesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if frameContainer resolves but backgroundImage is null, the error reports
    // R.id.backgroundImage.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.sparklesList;
      RecyclerView sparklesList = ViewBindings.findChildViewById(rootView, id);
      if (sparklesList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityListSparklesBinding((RelativeLayout) rootView, frameContainer,
          backgroundImage, sparklesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
