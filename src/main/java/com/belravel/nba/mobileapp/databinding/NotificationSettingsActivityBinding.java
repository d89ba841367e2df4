/*
 * Wraps an inflated notification_settings_activity layout so its views can be used without
 * repeated lookups. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind finds each required child by id and passes the views to the private constructor,
 * which stores them in final fields. The root LinearLayout is stored twice: as the private
 * rootView returned by getRoot, and as the public notificationSettingsFrame. If any required child
 * is missing, bind throws rather than returning a binding with null fields.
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

/**
 * A view binding class to access related views in the notification_settings_activity layout.
 */
public final class NotificationSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView applicationSettingsRowValueHeader;

  @NonNull
  public final CheckBox notificationDisabledCheckbox;

  @NonNull
  public final CheckBox notificationEnabledCheckbox;

  @NonNull
  public final LinearLayout notificationSettingsFrame;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private NotificationSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView applicationSettingsRowValueHeader,
      @NonNull CheckBox notificationDisabledCheckbox, @NonNull CheckBox notificationEnabledCheckbox,
      @NonNull LinearLayout notificationSettingsFrame) {
    this.rootView = rootView;
    this.applicationSettingsRowValueHeader = applicationSettingsRowValueHeader;
    this.notificationDisabledCheckbox = notificationDisabledCheckbox;
    this.notificationEnabledCheckbox = notificationEnabledCheckbox;
    this.notificationSettingsFrame = notificationSettingsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no layout params from a parent are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root instead of the parent,
    // which is what bind needs. Attaching is done by hand afterwards, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a failed lookup it still names the view that
    // was missing.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and reaching the return
    // means all three children were found.
    missingId: {
      id = R.id.application_settings_row_value_header;
      FontTextView applicationSettingsRowValueHeader = ViewBindings.findChildViewById(rootView, id);
      if (applicationSettingsRowValueHeader == null) {
        break missingId;
      }

      id = R.id.notification_disabled_checkbox;
      CheckBox notificationDisabledCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notificationDisabledCheckbox == null) {
        break missingId;
      }

      id = R.id.notification_enabled_checkbox;
      CheckBox notificationEnabledCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notificationEnabledCheckbox == null) {
        break missingId;
      }

      // The frame is the root itself, cast rather than looked up, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout notificationSettingsFrame = (LinearLayout) rootView;

      return new NotificationSettingsActivityBinding((LinearLayout) rootView,
          applicationSettingsRowValueHeader, notificationDisabledCheckbox,
          notificationEnabledCheckbox, notificationSettingsFrame);
    }
    // Turns the numeric id into its full resource name, so the message names the exact view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
