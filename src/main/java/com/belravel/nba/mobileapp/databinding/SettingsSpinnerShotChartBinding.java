/*
 * Wraps the settings_spinner_shot_chart layout, a lone FontTextView root exposed only through
 * getRoot. There are no child fields: inflate builds the view, and bind checks it for null and
 * casts it.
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

public final class SettingsSpinnerShotChartBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private SettingsSpinnerShotChartBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSpinnerShotChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSpinnerShotChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_spinner_shot_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSpinnerShotChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting null would succeed, which is why the null check above must stay ahead of this line.
    return new SettingsSpinnerShotChartBinding((FontTextView) rootView);
  }
}
