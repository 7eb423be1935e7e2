/*
 * Binds fragment_particle_categories, a ConstraintLayout root over one RecyclerView. inflate
 * builds the tree and calls bind, which resolves the list or throws a NullPointerException naming
 * the missing id.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.glitter.livewallpaper.R;

/**
 * Keeps the constraint layout root and the list.
 */
public final class FragmentParticleCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesList;

  public FragmentParticleCategoriesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentParticleCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root comes back. If attachToParent is true, the
    // root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_particle_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticleCategoriesBinding bind(@NonNull View rootView) {
    // This layout's list id is the snake_case R.id.categories_list. A null lookup goes straight to
    // the exception.
    int id = R.id.categories_list;
    RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
    if (categoriesList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentParticleCategoriesBinding((ConstraintLayout) rootView, categoriesList);
  }
}
