/*
 * Wraps the edit_text_string_picker_dialog layout, a LinearLayout root holding one NumberPicker.
 * It uses the same inflate-then-bind path as the other bindings here: bind finds the picker by ID,
 * and if it is absent, throws a NullPointerException naming the ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class EditTextStringPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker editTextStringPicker;

  private EditTextStringPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker editTextStringPicker) {
    this.rootView = rootView;
    this.editTextStringPicker = editTextStringPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextStringPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextStringPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the dialog's own root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.edit_text_string_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextStringPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the failure path can only ever name edit_text_string_picker.
    missingId: {
      id = R.id.edit_text_string_picker;
      NumberPicker editTextStringPicker = ViewBindings.findChildViewById(rootView, id);
      if (editTextStringPicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new EditTextStringPickerDialogBinding((LinearLayout) rootView, editTextStringPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
