/*
 * Wraps the settings_spinner layout, whose whole content is one FontTextView root with no children
 * to find. inflate builds it, and bind only checks for null and casts.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SettingsSpinnerBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private SettingsSpinnerBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSpinnerBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so this check is the only null guard. Without it,
    // a null root would pass the cast, be stored, and getRoot would return null despite its
    // @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsSpinnerBinding((FontTextView) rootView);
  }
}
