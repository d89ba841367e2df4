/*
 * Binds the stats_group_stat_value_cell layout: a root FrameLayout holding two
 * AutoResizeFontTextView children, stat_value_text_bold and stat_value_text_normal. inflate builds
 * the tree and calls bind, which looks both up in that order and returns a binding only when both
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

public final class StatsGroupStatValueCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoResizeFontTextView statValueTextBold;

  @NonNull
  public final AutoResizeFontTextView statValueTextNormal;

  private StatsGroupStatValueCellBinding(@NonNull FrameLayout rootView,
      @NonNull AutoResizeFontTextView statValueTextBold,
      @NonNull AutoResizeFontTextView statValueTextNormal) {
    this.rootView = rootView;
    this.statValueTextBold = statValueTextBold;
    this.statValueTextNormal = statValueTextNormal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsGroupStatValueCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsGroupStatValueCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stats_group_stat_value_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsGroupStatValueCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the child that was not
      // found.
      id = R.id.stat_value_text_bold;
      AutoResizeFontTextView statValueTextBold = ViewBindings.findChildViewById(rootView, id);
      if (statValueTextBold == null) {
        break missingId;
      }

      // If the bold text view is found but this one is not, the exception message names
      // stat_value_text_normal.
      id = R.id.stat_value_text_normal;
      AutoResizeFontTextView statValueTextNormal = ViewBindings.findChildViewById(rootView, id);
      if (statValueTextNormal == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; a view of another type passed to bind throws
      // ClassCastException at this point, after both children were found.
      return new StatsGroupStatValueCellBinding((FrameLayout) rootView, statValueTextBold,
          statValueTextNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
