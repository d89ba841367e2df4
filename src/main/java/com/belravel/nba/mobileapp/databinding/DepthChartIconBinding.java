/*
 * Inflates or binds the depth_chart_icon layout, whose root is itself a FontTextView. Because the
 * layout has no children to search, bind casts the root once and stores it as both the root and
 * the label field.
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

/**
 * A view binding for the depth_chart_icon XML file.
 */
public final class DepthChartIconBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Refers to the same object as rootView, so changing its text changes what getRoot shows.
   */
  @NonNull
  public final FontTextView playerBrowserIconLabel;

  private DepthChartIconBinding(@NonNull final FontTextView rootView,
      @NonNull final FontTextView playerBrowserIconLabel) {
    this.rootView = rootView;
    this.playerBrowserIconLabel = playerBrowserIconLabel;
  }

  @NonNull
  @Override
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DepthChartIconBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthChartIconBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation is detached, and attaching happens only through addView below, which needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.depth_chart_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepthChartIconBinding bind(@NonNull final View rootView) {
    // With no child lookup to catch a bad argument, this explicit check turns a null root into an
    // exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root view itself, so a root that is not a FontTextView throws
    // ClassCastException here.
    final FontTextView playerBrowserIconLabel = (FontTextView) rootView;

    return new DepthChartIconBinding((FontTextView) rootView, playerBrowserIconLabel);
  }
}
