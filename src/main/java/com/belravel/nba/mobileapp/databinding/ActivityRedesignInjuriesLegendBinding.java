/*
 * Wraps the activity_redesign_injuries_legend layout, whose LinearLayout root is the only view it
 * exposes. There are no child fields, so bind does no id lookups, and both inflate overloads
 * simply feed the inflated root to it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class ActivityRedesignInjuriesLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRedesignInjuriesLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedesignInjuriesLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedesignInjuriesLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redesign_injuries_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedesignInjuriesLegendBinding bind(@NonNull View rootView) {
    // Casting null does not throw, and there are no lookups to fail first. Without this check, a
    // null root would produce an instance whose getRoot() returns null. A root that is not a
    // LinearLayout still fails, with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRedesignInjuriesLegendBinding((LinearLayout) rootView);
  }
}
