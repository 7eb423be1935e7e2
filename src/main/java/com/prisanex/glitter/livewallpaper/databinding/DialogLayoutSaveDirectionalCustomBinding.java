package com.prisanex.glitter.livewallpaper.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once. The linear layout root is taken but not stored.
 */
public final class DialogLayoutSaveDirectionalCustomBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatEditText nameInput;

  /**
   * The argument order is save, cancel, then name input; swapping same-typed buttons still
   * compiles.
   */
  public DialogLayoutSaveDirectionalCustomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton saveButton, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatEditText nameInput) {
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
  }
}
