/*
 * Binds the settings_item_enable layout: a label plus two checkboxes kept under separate disabled
 * and enabled ids. bind resolves setting_disabled_checkbox, setting_enabled_checkbox and
 * setting_label in that order. It reports only the first missing id. Nothing in this class ties
 * the two checkboxes' states together; that is up to whoever uses the binding.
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

public final class SettingsItemEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under setting_disabled_checkbox. It is checked first, so when both checkboxes are
   * missing the error names this id.
   */
  @NonNull
  public final CheckBox settingDisabledCheckbox;

  @NonNull
  public final CheckBox settingEnabledCheckbox;

  @NonNull
  public final FontTextView settingLabel;

  private SettingsItemEnableBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox settingDisabledCheckbox, @NonNull CheckBox settingEnabledCheckbox,
      @NonNull FontTextView settingLabel) {
    this.rootView = rootView;
    this.settingDisabledCheckbox = settingDisabledCheckbox;
    this.settingEnabledCheckbox = settingEnabledCheckbox;
    this.settingLabel = settingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemEnableBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.setting_disabled_checkbox;
      CheckBox settingDisabledCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingDisabledCheckbox == null) {
        break missingId;
      }

      id = R.id.setting_enabled_checkbox;
      CheckBox settingEnabledCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingEnabledCheckbox == null) {
        break missingId;
      }

      id = R.id.setting_label;
      FontTextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      return new SettingsItemEnableBinding((LinearLayout) rootView, settingDisabledCheckbox,
          settingEnabledCheckbox, settingLabel);
    }
    // Reached only through a break, when id still holds the last id assigned, which is the one
    // whose lookup returned null. For example, it names setting_label when both checkboxes exist
    // but the label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
