/*
 * Holds the eight required views of activity_directional_custom under a RelativeLayout root: an ad
 * container, save and close controls, a selected-items row with its RecyclerView, a TabLayout, a
 * count label and a ViewPager2. inflate builds the tree and hands it to bind. bind checks each id
 * in turn and either returns a full binding or throws, naming the first id it could not find. The
 * public constructor accepts views directly, without that check.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prisanex.glitter.livewallpaper.R;

/**
 * Binding of activity_directional_custom. Every field is final and set only in the constructor.
 */
public final class ActivityDirectionalCustomBinding implements ViewBinding {
  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final RecyclerView rvSelected;

  /**
   * TabLayout and ViewPager2 are separate fields; nothing in this binding links them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final ViewPager2 viewpaper;

  public ActivityDirectionalCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull TextView btnSave,
      @NonNull ImageView imgClose, @NonNull LinearLayout llSelected,
      @NonNull RecyclerView rvSelected, @NonNull TabLayout tabLayout,
      @NonNull TextView txtNumber, @NonNull ViewPager2 viewpaper) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.btnSave = btnSave;
    this.imgClose = imgClose;
    this.llSelected = llSelected;
    this.rvSelected = rvSelected;
    this.tabLayout = tabLayout;
    this.txtNumber = txtNumber;
    this.viewpaper = viewpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionalCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionalCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params to the
    // root, while the add is left to the next step.
    View root = inflater.inflate(R.layout.activity_directional_custom, parent, false);
    // Only here is parent used directly, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionalCustomBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw at the end; id is assigned before each
    // search, so it always names the view being sought.
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llSelected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.rvSelected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // Last check: reaching it means the seven views before it were found.
      id = R.id.viewpaper;
      ViewPager2 viewpaper = ViewBindings.findChildViewById(rootView, id);
      if (viewpaper == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast, or bind throws ClassCastException after
      // all eight views were found.
      return new ActivityDirectionalCustomBinding((RelativeLayout) rootView, adContainerView,
          btnSave, imgClose, llSelected, rvSelected, tabLayout, txtNumber, viewpaper);
    }
    // The message ends with the resource name, e.g. package:id/txtNumber when the count label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
