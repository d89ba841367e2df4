/*
 * Wraps a layout whose root view is itself an AutoResizeFontTextView, so getRoot returns the text
 * view directly and there are no child fields; inflate hands the inflated view to bind, which
 * null-checks and casts it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

public final class StatsHeaderCellBinding implements ViewBinding {
  @NonNull
  private final AutoResizeFontTextView rootView;

  private StatsHeaderCellBinding(@NonNull AutoResizeFontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoResizeFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stats_header_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsHeaderCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when bind is given any view that is not an
    // AutoResizeFontTextView, such as a container holding one.
    return new StatsHeaderCellBinding((AutoResizeFontTextView) rootView);
  }
}
