/*
 * Holds the views of activity_directional: the back image, the apply and custom rows, a
 * RecyclerView and the apply label. Unlike the other bindings here, its constructor and root field
 * are public. Code may therefore build one directly from views it already has, bypassing the id
 * checks in bind.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.glitter.livewallpaper.R;

/**
 * Binding of activity_directional. Every field is final and set only in the constructor.
 */
public final class ActivityDirectionalBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot; both give the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final RecyclerView rcvDirectional;

  @NonNull
  public final TextView tvApply;

  public ActivityDirectionalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutApply, @NonNull LinearLayout layoutCustom,
      @NonNull RecyclerView rcvDirectional, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutApply = layoutApply;
    this.layoutCustom = layoutCustom;
    this.rcvDirectional = rcvDirectional;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means inflate returns the binding's own root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.activity_directional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgBack, layoutApply, layoutCustom, rcvDirectional, tvApply; the
    // first absent one ends the search.
    missingId: {
      // These ids use camelCase resource names, so the layout has to declare imgBack under exactly
      // that name.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutApply;
      LinearLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.layoutCustom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.rcvDirectional;
      RecyclerView rcvDirectional = ViewBindings.findChildViewById(rootView, id);
      if (rcvDirectional == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ActivityDirectionalBinding((RelativeLayout) rootView, imgBack, layoutApply,
          layoutCustom, rcvDirectional, tvApply);
    }
    // id still holds the last id tried, which is the missing one, e.g. R.id.rcvDirectional when
    // only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
