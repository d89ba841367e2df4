/*
 * Holds typed references to the bar view and the primary_value and x_label FontTextViews of the
 * redesign_vertical_bar_stat layout, rooted in a LinearLayout. The inflate overloads hand the new
 * tree to bind, which looks the three ids up in that order and builds the binding only when all
 * are found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RedesignVerticalBarStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final FontTextView primaryValue;

  @NonNull
  public final FontTextView xLabel;

  private RedesignVerticalBarStatBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull FontTextView primaryValue, @NonNull FontTextView xLabel) {
    this.rootView = rootView;
    this.bar = bar;
    this.primaryValue = primaryValue;
    this.xLabel = xLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignVerticalBarStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignVerticalBarStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent's layout params without attaching, so the return value is the
    // inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.redesign_vertical_bar_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignVerticalBarStatBinding bind(@NonNull View rootView) {
    int id;
    // At most three lookups run and the first miss ends the search, so a layout lacking both bar
    // and x_label reports only bar.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.primary_value;
      FontTextView primaryValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryValue == null) {
        break missingId;
      }

      id = R.id.x_label;
      FontTextView xLabel = ViewBindings.findChildViewById(rootView, id);
      if (xLabel == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RedesignVerticalBarStatBinding((LinearLayout) rootView, bar, primaryValue, xLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
