/*
 * Wraps the settings_spinner_item_shot_chart layout, a single FontTextView used as both root and
 * fanzoneRowDescription. Its code matches SettingsSpinnerItemBinding except for the layout it
 * inflates.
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

public final class SettingsSpinnerItemShotChartBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView fanzoneRowDescription;

  private SettingsSpinnerItemShotChartBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView fanzoneRowDescription) {
    this.rootView = rootView;
    this.fanzoneRowDescription = fanzoneRowDescription;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSpinnerItemShotChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSpinnerItemShotChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the FontTextView itself. With true it
    // would return parent, which bind would then try to cast.
    View root = inflater.inflate(R.layout.settings_spinner_item_shot_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSpinnerItemShotChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same view as the root. After the null check above, this cast can fail only on a wrong type,
    // with ClassCastException.
    FontTextView fanzoneRowDescription = (FontTextView) rootView;

    return new SettingsSpinnerItemShotChartBinding((FontTextView) rootView, fanzoneRowDescription);
  }
}
