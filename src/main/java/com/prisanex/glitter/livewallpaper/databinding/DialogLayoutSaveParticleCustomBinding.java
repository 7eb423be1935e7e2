/*
 * Binds the dialog_layout_save_particle_custom layout, rooted in a LinearLayout, to a save button,
 * a cancel button and a name field. inflate builds the view tree and passes it to bind. bind
 * resolves the three children in order and either constructs the binding or throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.prisanex.glitter.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.glitter.livewallpaper.R;

/**
 * Fields are final and set once.
 */
public final class DialogLayoutSaveParticleCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatEditText nameInput;

  public DialogLayoutSaveParticleCustomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton saveButton, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatEditText nameInput) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSaveParticleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens inside the inflater. With attachToParent true the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_layout_save_particle_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSaveParticleCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The save and cancel buttons are found by R.id.posBtnSaveSet and R.id.negBtnSaveSet, not by
      // ids matching the field names.
      id = R.id.posBtnSaveSet;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.negBtnSaveSet;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The name field uses the snake_case id R.id.name_input.
      id = R.id.name_input;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      // Fails with ClassCastException unless the root is a LinearLayout.
      return new DialogLayoutSaveParticleCustomBinding((LinearLayout) rootView, saveButton,
          cancelButton, nameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
