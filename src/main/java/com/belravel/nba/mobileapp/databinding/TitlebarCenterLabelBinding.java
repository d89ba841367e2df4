/*
 * Wraps the titlebar_center_label layout, whose root is a single FontTextView. The binding has no
 * child fields, so getRoot is the only way to reach the label. bind checks for null and casts the
 * root without any ID lookups.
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

public final class TitlebarCenterLabelBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private TitlebarCenterLabelBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarCenterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarCenterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the label view itself instead of the parent, and addView below attaches it
    // only when requested.
    View root = inflater.inflate(R.layout.titlebar_center_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarCenterLabelBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message "rootView", since the
    // @NonNull annotation alone enforces nothing at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FontTextView, or the cast throws ClassCastException.
    return new TitlebarCenterLabelBinding((FontTextView) rootView);
  }
}
