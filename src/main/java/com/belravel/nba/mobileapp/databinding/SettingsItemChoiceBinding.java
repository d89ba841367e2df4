/*
 * Binds the settings_item_choice layout: a setting label and a spinner inside a LinearLayout root.
 * bind looks up the label first and the spinner second. It stops at the first missing one with a
 * NullPointerException naming its id, and otherwise returns a holder whose fields never change.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SettingsItemChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView settingLabel;

  /**
   * The view with setting_spinner must be a Spinner or a subclass; otherwise the assignment after
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final Spinner settingSpinner;

  private SettingsItemChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView settingLabel, @NonNull Spinner settingSpinner) {
    this.rootView = rootView;
    this.settingLabel = settingLabel;
    this.settingSpinner = settingSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is not inside parent until addView
    // runs below.
    View root = inflater.inflate(R.layout.settings_item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.setting_label;
      FontTextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      id = R.id.setting_spinner;
      Spinner settingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (settingSpinner == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. Any break skips it and falls through to the throw.
      return new SettingsItemChoiceBinding((LinearLayout) rootView, settingLabel, settingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
