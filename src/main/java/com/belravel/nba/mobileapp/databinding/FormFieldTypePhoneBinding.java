/*
 * Binds the form_field_type_phone layout: an EditText, a FontTextView for errors and a second
 * FontTextView, all below a LinearLayout root. inflate builds the tree and calls bind. bind checks
 * phone_edit_input, then phone_error, then phone_text_input. It throws with the name of the first
 * one missing; otherwise it stores all three with the root in final fields.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FormFieldTypePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneEditInput;

  @NonNull
  public final FontTextView phoneError;

  @NonNull
  public final FontTextView phoneTextInput;

  private FormFieldTypePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText phoneEditInput, @NonNull FontTextView phoneError,
      @NonNull FontTextView phoneTextInput) {
    this.rootView = rootView;
    this.phoneEditInput = phoneEditInput;
    this.phoneError = phoneError;
    this.phoneTextInput = phoneTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTypePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTypePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is kept as the return value by not letting the inflater attach. It is then
    // attached here if asked, so bind searches the phone views and not the parent's tree.
    View root = inflater.inflate(R.layout.form_field_type_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTypePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // The lookups run in a fixed order, so with phone_error and phone_text_input both missing, id
    // is left as phone_error and only that name reaches the message.
    missingId: {
      id = R.id.phone_edit_input;
      EditText phoneEditInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditInput == null) {
        break missingId;
      }

      id = R.id.phone_error;
      FontTextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.phone_text_input;
      FontTextView phoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Because the cast comes after the three lookups, a wrong
      // root type surfaces as ClassCastException only when every id was found.
      return new FormFieldTypePhoneBinding((LinearLayout) rootView, phoneEditInput, phoneError,
          phoneTextInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
