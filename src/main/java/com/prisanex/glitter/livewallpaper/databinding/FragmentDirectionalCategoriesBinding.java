/*
 * Binds a pre-inflated fragment view to its categoriesList RecyclerView. bind performs the single
 * lookup and is the only factory here.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.glitter.livewallpaper.R;

/**
 * Keeps the constraint layout root and the list.
 */
public final class FragmentDirectionalCategoriesBinding implements ViewBinding {
  /**
   * Public, unlike the private root field in most sibling bindings, so callers can read it
   * directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesList;

  public FragmentDirectionalCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesList) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectionalCategoriesBinding bind(@NonNull View rootView) {
    // With only one required child no labeled block is needed. A null result throws straight away
    // with the resource name of R.id.categoriesList.
    int id = R.id.categoriesList;
    RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
    if (categoriesList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
    return new FragmentDirectionalCategoriesBinding((ConstraintLayout) rootView, categoriesList);
  }
}
