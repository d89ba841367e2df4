/*
 * Binds the form_field_type_date layout, exposing a TextInputLayout and the TextInputEditText
 * found under it by id. inflate builds the tree and passes its root to bind. bind looks up
 * date_input first and text_container second; on the first miss it throws, naming that id. Only a
 * tree with both views and a LinearLayout root yields a binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belravel.nba.mobileapp.R;

public final class FormFieldTypeDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final TextInputLayout textContainer;

  private FormFieldTypeDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText dateInput, @NonNull TextInputLayout textContainer) {
    this.rootView = rootView;
    this.dateInput = dateInput;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTypeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTypeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives the parent's layout params, and it keeps the
    // returned view as the layout root that bind needs; the root is joined to the parent
    // afterwards if requested.
    View root = inflater.inflate(R.layout.form_field_type_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTypeDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // The order of the two lookups decides which name is reported: when both views are missing,
    // the message names date_input, because the block is left before text_container is tried.
    missingId: {
      id = R.id.date_input;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.text_container;
      TextInputLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Each field is assigned once here, so dateInput and textContainer cannot be swapped to
      // other views later; rebinding needs a new call to bind.
      return new FormFieldTypeDateBinding((LinearLayout) rootView, dateInput, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
