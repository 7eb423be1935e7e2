/*
 * Binds activity_list_particles to six required child views under a LinearLayout root: the apply,
 * custom and header rows, the rv_list_data RecyclerView and two labels. Only inflate and bind
 * create instances, through the private constructor. bind refuses a tree that lacks any of the six
 * ids.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.glitter.livewallpaper.R;

/**
 * All view fields are public and final; the root is private and reachable only through getRoot.
 */
public final class ActivityListParticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView rvListData;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvConfirm;

  private ActivityListParticlesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutApply,
      @NonNull LinearLayout layoutCustom,
      @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView rvListData,
      @NonNull TextView tvApply,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layoutApply = layoutApply;
    this.layoutCustom = layoutCustom;
    this.layoutHeader = layoutHeader;
    this.rvListData = rvListData;
    this.tvApply = tvApply;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListParticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListParticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_list_particles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListParticlesBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked from layout_apply to tv_confirm; the first one missing stops the search and
    // is the one reported.
    missingId: {
      id = R.id.layout_apply;
      LinearLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }
      id = R.id.layout_custom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment
      // rather than the missing-id error.
      id = R.id.rv_list_data;
      RecyclerView rvListData = ViewBindings.findChildViewById(rootView, id);
      if (rvListData == null) {
        break missingId;
      }
      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // All six lookups succeeded; the root cast still throws if the top view is not a
      // LinearLayout.
      return new ActivityListParticlesBinding((LinearLayout) rootView, layoutApply, layoutCustom, layoutHeader, rvListData, tvApply, tvConfirm);
    }
    // Reached only through a break, with id holding the id that was not found, e.g.
    // R.id.tv_confirm if only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
