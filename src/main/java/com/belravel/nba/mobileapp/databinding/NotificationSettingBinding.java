/*
 * Binds a notification setting layout: a label and two CheckBoxes, one for the enabled state and
 * one for the disabled state, under a LinearLayout root. inflate builds it from
 * R.layout.notification_setting. bind resolves the three views in the order disabled, enabled,
 * label, stopping at the first one missing. Nothing here links the two checkboxes; their checked
 * states are set and read through the public fields.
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

public final class NotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first, so when both checkboxes are missing the error names
   * notification_disabled_checkbox.
   */
  @NonNull
  public final CheckBox notificationDisabledCheckbox;

  @NonNull
  public final CheckBox notificationEnabledCheckbox;

  @NonNull
  public final FontTextView settingLabel;

  private NotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox notificationDisabledCheckbox,
      @NonNull CheckBox notificationEnabledCheckbox, @NonNull FontTextView settingLabel) {
    this.rootView = rootView;
    this.notificationDisabledCheckbox = notificationDisabledCheckbox;
    this.notificationEnabledCheckbox = notificationEnabledCheckbox;
    this.settingLabel = settingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in sequence; a failed one leaves its ID in id and breaks out, skipping
    // the rest.
    missingId: {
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

      id = R.id.setting_label;
      FontTextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      // Argument order must match the constructor: disabled checkbox, then enabled checkbox, then
      // label. Swapping the two CheckBox arguments would still compile but would cross the fields.
      return new NotificationSettingBinding((LinearLayout) rootView, notificationDisabledCheckbox,
          notificationEnabledCheckbox, settingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
