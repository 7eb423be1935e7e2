package com.prisanex.glitter.livewallpaper.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the list; the constraint layout root is accepted but not stored.
 */
public final class FragmentParticleCategoriesBinding implements ViewBinding {
  @NonNull
  public final RecyclerView categoriesList;

  public FragmentParticleCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesList) {
    this.categoriesList = categoriesList;
  }
}
