/*
 * Binds bears_info_gate_dropdown: a FontTextView label and an EditText with id info_gate_dropdown,
 * in a LinearLayout root that also appears as dropdownGrouping. inflate builds the view tree and
 * passes it to bind, which finds both children by id. bind either returns the binding or throws,
 * naming the first absent view.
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

public final class BearsInfoGateDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout dropdownGrouping;

  @NonNull
  public final FontTextView dropdownText;

  @NonNull
  public final EditText infoGateDropdown;

  private BearsInfoGateDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropdownGrouping, @NonNull FontTextView dropdownText,
      @NonNull EditText infoGateDropdown) {
    this.rootView = rootView;
    this.dropdownGrouping = dropdownGrouping;
    this.dropdownText = dropdownText;
    this.infoGateDropdown = infoGateDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BearsInfoGateDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearsInfoGateDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the dropdown layout's root for bind.
    View root = inflater.inflate(R.layout.bears_info_gate_dropdown, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearsInfoGateDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The grouping is the root itself, so it needs no lookup and cannot fail the missing-view
      // check.
      LinearLayout dropdownGrouping = (LinearLayout) rootView;

      id = R.id.dropdown_text;
      FontTextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      id = R.id.info_gate_dropdown;
      // findChildViewById is generic, so if the element with this id were not an EditText, the
      // assignment would fail with ClassCastException rather than the missing-view error.
      EditText infoGateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (infoGateDropdown == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new BearsInfoGateDropdownBinding((LinearLayout) rootView, dropdownGrouping,
          dropdownText, infoGateDropdown);
    }
    // The reported name is dropdown_text if the label is missing, because it is checked before
    // info_gate_dropdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
