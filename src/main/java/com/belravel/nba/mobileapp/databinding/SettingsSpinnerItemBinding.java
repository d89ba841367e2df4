/*
 * Wraps the settings_spinner_item layout, a single FontTextView that is both the root and the
 * exposed fanzoneRowDescription field. bind guards against null, then casts the one view and
 * stores it twice.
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

public final class SettingsSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Same object as rootView, so changing its text changes the root.
   */
  @NonNull
  public final FontTextView fanzoneRowDescription;

  private SettingsSpinnerItemBinding(@NonNull FontTextView rootView,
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
  public static SettingsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast without a lookup because the described view is the root. A root of any other type
    // throws ClassCastException before the holder is built.
    FontTextView fanzoneRowDescription = (FontTextView) rootView;

    return new SettingsSpinnerItemBinding((FontTextView) rootView, fanzoneRowDescription);
  }
}
