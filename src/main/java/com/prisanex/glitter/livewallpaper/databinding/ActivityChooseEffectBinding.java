/*
 * Binds the activity_choose_effect layout: an ad container, three effect cards and a toolbar, all
 * required. bind fails with a NullPointerException naming the first missing id, and the root must
 * be a LinearLayout.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prisanex.glitter.livewallpaper.R;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class ActivityChooseEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialCardView firstEffect;

  @NonNull
  public final MaterialCardView secondEffect;

  @NonNull
  public final MaterialCardView thirdEffect;

  /**
   * This is the AppCompat Toolbar; a view with this id of another type throws ClassCastException
   * in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityChooseEffectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialCardView firstEffect,
      @NonNull MaterialCardView secondEffect, @NonNull MaterialCardView thirdEffect,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.firstEffect = firstEffect;
    this.secondEffect = secondEffect;
    this.thirdEffect = thirdEffect;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand if asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_choose_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseEffectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }
      id = R.id.first_effect;
      MaterialCardView firstEffect = ViewBindings.findChildViewById(rootView, id);
      if (firstEffect == null) {
        break missingId;
      }
      id = R.id.second_effect;
      MaterialCardView secondEffect = ViewBindings.findChildViewById(rootView, id);
      if (secondEffect == null) {
        break missingId;
      }
      id = R.id.third_effect;
      MaterialCardView thirdEffect = ViewBindings.findChildViewById(rootView, id);
      if (thirdEffect == null) {
        break missingId;
      }
      // id is updated before every lookup, so when the toolbar is the only absent view the thrown
      // message names the toolbar id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast needs the layout's top-level view to be a LinearLayout.
      return new ActivityChooseEffectBinding((LinearLayout) rootView, adViewContainer, firstEffect,
          secondEffect, thirdEffect, toolbar);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
