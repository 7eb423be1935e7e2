/*
 * Wraps the views of the particle customisation screen, inflated from activity_particle_custom, so
 * callers reach each one through a typed field instead of repeated lookups. inflate builds the
 * view tree and hands it to bind. bind finds the seven child views by id, stops at the first one
 * that is absent, and otherwise builds the binding through the private constructor. Every view is
 * found once, when the binding is made, and the fields never change afterwards.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prisanex.glitter.livewallpaper.R;

public final class ActivityParticleCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout layoutSelected;

  @NonNull
  public final RecyclerView rvParticleSelected;

  @NonNull
  public final TextView tvParticleNumber;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to get an instance, and every view it receives has already
   * been found non-null.
   */
  private ActivityParticleCustomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer,
      @NonNull ImageView btnDone,
      @NonNull TextView btnSave,
      @NonNull LinearLayout layoutSelected,
      @NonNull RecyclerView rvParticleSelected,
      @NonNull TextView tvParticleNumber,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnDone = btnDone;
    this.btnSave = btnSave;
    this.layoutSelected = layoutSelected;
    this.rvParticleSelected = rvParticleSelected;
    this.tvParticleNumber = tvParticleNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParticleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParticleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params come from it, while attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_particle_custom, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParticleCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view; with
    // btn_save absent, the block stops there and the last four views are never looked up.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }
      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.layout_selected;
      LinearLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }
      id = R.id.rv_particle_selected;
      RecyclerView rvParticleSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvParticleSelected == null) {
        break missingId;
      }
      id = R.id.tv_particle_number;
      TextView tvParticleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvParticleNumber == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityParticleCustomBinding((LinearLayout) rootView, adViewContainer, btnDone, btnSave, layoutSelected, rvParticleSelected, tvParticleNumber, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
