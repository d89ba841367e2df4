/*
 * Wraps the persistent country-switcher bottom sheet; its root ConstraintLayout is the sheet
 * itself. The holder gives typed references to the title, the subtitle, the picker icon and a
 * plain rectangle view. Views come either from inflate, which builds the layout detached, adds it
 * to a parent if asked and then binds it, or from a root the caller passes to bind. bind checks
 * the four children in order and throws on the first one that is missing.
 */
package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.prepurchase.R;

public final class CountryPickerPersistentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view again; the sheet has no separate container child.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * The assignment fixes each lookup's type, so a view with this id but of another class fails
   * with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final AppCompatTextView countrySwitcherSub;

  @NonNull
  public final AppCompatTextView countrySwitcherTitle;

  @NonNull
  public final ImageView ivCountryPicker;

  @NonNull
  public final View rectangle9;

  private CountryPickerPersistentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatTextView countrySwitcherSub,
      @NonNull AppCompatTextView countrySwitcherTitle, @NonNull ImageView ivCountryPicker,
      @NonNull View rectangle9) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.countrySwitcherSub = countrySwitcherSub;
    this.countrySwitcherTitle = countrySwitcherTitle;
    this.ivCountryPicker = ivCountryPicker;
    this.rectangle9 = rectangle9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerPersistentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerPersistentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the view is attached by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.country_picker_persistent_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerPersistentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all the children exist.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;
      id = R.id.country_switcher_sub;
      AppCompatTextView countrySwitcherSub = ViewBindings.findChildViewById(rootView, id);
      if (countrySwitcherSub == null) {
        break missingId;
      }

      id = R.id.country_switcher_title;
      AppCompatTextView countrySwitcherTitle = ViewBindings.findChildViewById(rootView, id);
      if (countrySwitcherTitle == null) {
        break missingId;
      }

      id = R.id.iv_country_picker;
      ImageView ivCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryPicker == null) {
        break missingId;
      }

      id = R.id.rectangle_9;
      View rectangle9 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle9 == null) {
        break missingId;
      }

      return new CountryPickerPersistentBottomSheetBinding((ConstraintLayout) rootView, bottomSheet,
          countrySwitcherSub, countrySwitcherTitle, ivCountryPicker, rectangle9);
    }
    // Reached only through a break, with id holding the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
