/*
 * Gives typed access to the views of the activity_redesign_depth_chart layout: a NestedScrollView
 * root with a LinearLayout, a CardView and a FontTabLayout inside it. Both inflate overloads end
 * in bind, and callers holding an already inflated root can call bind directly. bind looks up each
 * child by id and builds an immutable instance only when every lookup succeeds.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTabLayout;
import com.belravel.nba.mobileapp.R;

public final class ActivityRedesignDepthChartBinding implements ViewBinding {
  /**
   * bind fills this from the same object as parentLayout, so getRoot() and parentLayout always
   * return one and the same view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final LinearLayout redesignDepthChart;

  @NonNull
  public final CardView redesignDepthChartContainer;

  @NonNull
  public final FontTabLayout redesignDepthChartTabLayout;

  private ActivityRedesignDepthChartBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView parentLayout, @NonNull LinearLayout redesignDepthChart,
      @NonNull CardView redesignDepthChartContainer,
      @NonNull FontTabLayout redesignDepthChartTabLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.redesignDepthChart = redesignDepthChart;
    this.redesignDepthChartContainer = redesignDepthChartContainer;
    this.redesignDepthChartTabLayout = redesignDepthChartTabLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedesignDepthChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedesignDepthChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. Adding happens below, and only when asked. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_redesign_depth_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedesignDepthChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      NestedScrollView parentLayout = (NestedScrollView) rootView;

      id = R.id.redesignDepthChart;
      LinearLayout redesignDepthChart = ViewBindings.findChildViewById(rootView, id);
      if (redesignDepthChart == null) {
        break missingId;
      }

      id = R.id.redesignDepthChartContainer;
      CardView redesignDepthChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (redesignDepthChartContainer == null) {
        break missingId;
      }

      id = R.id.redesignDepthChartTabLayout;
      FontTabLayout redesignDepthChartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (redesignDepthChartTabLayout == null) {
        break missingId;
      }

      return new ActivityRedesignDepthChartBinding((NestedScrollView) rootView, parentLayout,
          redesignDepthChart, redesignDepthChartContainer, redesignDepthChartTabLayout);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // the package:type/entry form, so a missing tab layout yields a message ending in
    // id/redesignDepthChartTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
