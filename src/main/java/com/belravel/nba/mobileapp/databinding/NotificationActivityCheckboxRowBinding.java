/*
 * Binds one notification settings row, made of a CheckBox and its description text under a
 * LinearLayout root. inflate builds the row from R.layout.notification_activity_checkbox_row. bind
 * resolves both views and returns a binding only if both are found. Lookups are limited to the
 * given root's tree, so several rows can be bound independently.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class NotificationActivityCheckboxRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among this row's own views only, so each row binding gets its own checkbox even when
   * many rows use the same ID.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FontTextView checkboxDescription;

  private NotificationActivityCheckboxRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull FontTextView checkboxDescription) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxDescription = checkboxDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationActivityCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationActivityCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_activity_checkbox_row, parent, false);
    // addView appends the row as the last child of parent; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationActivityCheckboxRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_description;
      FontTextView checkboxDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDescription == null) {
        break missingId;
      }

      return new NotificationActivityCheckboxRowBinding((LinearLayout) rootView, checkbox,
          checkboxDescription);
    }
    // Reached only through a break; for example, a row lacking checkbox_description reports that
    // ID, because checkbox was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
