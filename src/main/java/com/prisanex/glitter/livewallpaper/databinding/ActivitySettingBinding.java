/*
 * Binds the activity_setting layout to three ConstraintLayout sections and a Toolbar under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks up the four
 * children in order and either constructs the binding or throws a NullPointerException carrying
 * the first missing child's resource name.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.glitter.livewallpaper.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final Toolbar toolbar;

  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstSection, @NonNull ConstraintLayout secondSection,
      @NonNull ConstraintLayout thirdSection, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root. addView below performs the
    // attach, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // All four views are required. If the first three are found and toolbar is null, id is
    // R.id.toolbar and that name goes into the message.
    missingId: {
      id = R.id.firstSection;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }
      id = R.id.secondSection;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }
      id = R.id.thirdSection;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root must itself be a ConstraintLayout, or this cast throws.
      return new ActivitySettingBinding((ConstraintLayout) rootView, firstSection, secondSection,
          thirdSection, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
