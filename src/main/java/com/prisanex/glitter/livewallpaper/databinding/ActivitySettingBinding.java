package com.prisanex.glitter.livewallpaper.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and set once, so the binding always refers to the same views.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The root layout is accepted but not stored; only its four children are kept.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstSection, @NonNull ConstraintLayout secondSection,
      @NonNull ConstraintLayout thirdSection, @NonNull Toolbar toolbar) {
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.toolbar = toolbar;
  }
}
