/*
 * Binds the form_field_type_checkbox layout, whose LinearLayout root must contain one child
 * LinearLayout with the id checkbox_root_container. inflate builds the tree and calls bind. bind
 * returns a binding holding both layouts, or throws with the id's name if the child is absent. The
 * layout root and the container are separate references, so callers can reach the inner container
 * without any lookup.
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

import com.belravel.nba.mobileapp.R;

public final class FormFieldTypeCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxRootContainer;

  private FormFieldTypeCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxRootContainer) {
    this.rootView = rootView;
    this.checkboxRootContainer = checkboxRootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not the parent; the parent
    // is used only to derive layout params and is joined manually below.
    View root = inflater.inflate(R.layout.form_field_type_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTypeCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, so the root itself can
    // never satisfy this id even if it carries the same one.
    missingId: {
      id = R.id.checkbox_root_container;
      LinearLayout checkboxRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRootContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after the lookup has already succeeded.
      return new FormFieldTypeCheckboxBinding((LinearLayout) rootView, checkboxRootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
