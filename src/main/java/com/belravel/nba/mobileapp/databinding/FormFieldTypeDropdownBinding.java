/*
 * Binds the form_field_type_dropdown layout, which supplies two FontTextView children: one with
 * the id dropdown_input and one with the id dropdown_error. inflate turns the layout into a view
 * tree and calls bind with its root. bind resolves dropdown_error before dropdown_input and stops
 * at the first that is absent, reporting its resource name in a NullPointerException. On success
 * the constructor stores the LinearLayout root with both views, none of which can be reassigned.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FormFieldTypeDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView dropdownError;

  @NonNull
  public final FontTextView dropdownInput;

  private FormFieldTypeDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView dropdownError, @NonNull FontTextView dropdownInput) {
    this.rootView = rootView;
    this.dropdownError = dropdownError;
    this.dropdownInput = dropdownInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTypeDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTypeDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit its type; attaching is done by hand so that
    // bind always receives this layout's root.
    View root = inflater.inflate(R.layout.form_field_type_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTypeDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // With both ids absent, the exception names dropdown_error, since that lookup comes first and
    // breaks out of the block before dropdown_input is searched.
    missingId: {
      id = R.id.dropdown_error;
      FontTextView dropdownError = ViewBindings.findChildViewById(rootView, id);
      if (dropdownError == null) {
        break missingId;
      }

      id = R.id.dropdown_input;
      FontTextView dropdownInput = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInput == null) {
        break missingId;
      }

      // This point is reached only with both views non-null. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new FormFieldTypeDropdownBinding((LinearLayout) rootView, dropdownError,
          dropdownInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
