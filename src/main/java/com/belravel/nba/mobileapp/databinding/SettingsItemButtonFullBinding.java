/*
 * Binds the settings_item_button_full layout, whose only required child is a setting label. With a
 * single view to find, bind needs no labelled block. It looks up setting_label once and throws
 * NullPointerException naming the id when it is absent. Otherwise it wraps the LinearLayout root
 * and the label.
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

public final class SettingsItemButtonFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView settingLabel;

  private SettingsItemButtonFullBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView settingLabel) {
    this.rootView = rootView;
    this.settingLabel = settingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemButtonFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemButtonFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_button_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemButtonFullBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView. A setting_label id placed on the root itself
    // would not be found and would raise the exception.
    int id = R.id.setting_label;
    FontTextView settingLabel = ViewBindings.findChildViewById(rootView, id);
    if (settingLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast happens only after the label is found. A root that is not a LinearLayout therefore
    // fails with ClassCastException rather than the missing-view message.
    return new SettingsItemButtonFullBinding((LinearLayout) rootView, settingLabel);
  }
}
