package com.prisanex.glitter.livewallpaper.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set only in the constructor. The root view is taken but not kept.
 */
public final class ActivityListSparklesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView sparklesList;

  /**
   * The NonNull marks state the contract only; nothing here checks for null.
   */
  public ActivityListSparklesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView backgroundImage,
      @NonNull RecyclerView sparklesList) {
    this.frameContainer = frameContainer;
    this.backgroundImage = backgroundImage;
    this.sparklesList = sparklesList;
  }
}
