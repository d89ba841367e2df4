/*
 * Binds the fanzone_locator_section_picker_list_item layout, a LinearLayout row with a check image
 * and a text label, to typed fields. Either inflate overload passes the inflated row to bind. bind
 * looks up the check image and then the label by ID and returns a binding holding both. If either
 * is absent, it throws NullPointerException with the missing view's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FanzoneLocatorSectionPickerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sectionPickerListItemCheck;

  @NonNull
  public final FontTextView sectionPickerListItemLabel;

  private FanzoneLocatorSectionPickerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sectionPickerListItemCheck,
      @NonNull FontTextView sectionPickerListItemLabel) {
    this.rootView = rootView;
    this.sectionPickerListItemCheck = sectionPickerListItemCheck;
    this.sectionPickerListItemLabel = sectionPickerListItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorSectionPickerListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorSectionPickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout parameters, and attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.fanzone_locator_section_picker_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorSectionPickerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The check image is searched first, so a row lacking both views reports the check image's
      // ID.
      id = R.id.section_picker_list_item_check;
      // The generic result takes the declared type, so a view with this ID that is not an
      // ImageView throws ClassCastException at this assignment.
      ImageView sectionPickerListItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (sectionPickerListItemCheck == null) {
        break missingId;
      }

      id = R.id.section_picker_list_item_label;
      FontTextView sectionPickerListItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionPickerListItemLabel == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type throws ClassCastException after
      // both lookups.
      return new FanzoneLocatorSectionPickerListItemBinding((LinearLayout) rootView,
          sectionPickerListItemCheck, sectionPickerListItemLabel);
    }
    // id still holds the ID whose lookup returned null; its package:id/name form goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
