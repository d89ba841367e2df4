/*
 * Binds the form_field_type_raw_text layout, which has a TextInputLayout with the id
 * raw_text_edit_input and a FontTextView with the id raw_text_input below a LinearLayout root.
 * inflate produces the tree and hands its root to bind. bind looks up the TextInputLayout first
 * and the FontTextView second, and throws with the name of the first id it cannot find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FormFieldTypeRawTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name this field is the TextInputLayout container, not the text field; the editable
   * child is reached through TextInputLayout.getEditText().
   */
  @NonNull
  public final TextInputLayout rawTextEditInput;

  @NonNull
  public final FontTextView rawTextInput;

  private FormFieldTypeRawTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout rawTextEditInput, @NonNull FontTextView rawTextInput) {
    this.rootView = rootView;
    this.rawTextEditInput = rawTextEditInput;
    this.rawTextInput = rawTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTypeRawTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTypeRawTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps this layout's root as the result and still applies the parent's
    // layout params; the optional addView below completes the attach.
    View root = inflater.inflate(R.layout.form_field_type_raw_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTypeRawTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // If raw_text_edit_input is missing, the block exits at once with id pointing to it, and
    // raw_text_input is not searched at all.
    missingId: {
      id = R.id.raw_text_edit_input;
      TextInputLayout rawTextEditInput = ViewBindings.findChildViewById(rootView, id);
      if (rawTextEditInput == null) {
        break missingId;
      }

      id = R.id.raw_text_input;
      FontTextView rawTextInput = ViewBindings.findChildViewById(rootView, id);
      if (rawTextInput == null) {
        break missingId;
      }

      // Both views are non-null at this point. The LinearLayout cast is the last check, and it
      // throws ClassCastException for any other root type.
      return new FormFieldTypeRawTextBinding((LinearLayout) rootView, rawTextEditInput,
          rawTextInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
