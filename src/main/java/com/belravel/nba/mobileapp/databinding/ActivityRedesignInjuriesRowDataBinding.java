/*
 * Gives typed access to one row cell of the activity_redesign_injuries_row_data layout: a
 * LinearLayout root holding a separator view and a FontTextView stat. Both inflate overloads route
 * through bind, which looks up the two children in order and throws for the first one absent.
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

public final class ActivityRedesignInjuriesRowDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup. Only the stat
   * field needs a FontTextView.
   */
  @NonNull
  public final View activityRedesignInjuriesRowPlayerDataSeparator;

  @NonNull
  public final FontTextView activityRedesignInjuriesRowPlayerStat;

  private ActivityRedesignInjuriesRowDataBinding(@NonNull LinearLayout rootView,
      @NonNull View activityRedesignInjuriesRowPlayerDataSeparator,
      @NonNull FontTextView activityRedesignInjuriesRowPlayerStat) {
    this.rootView = rootView;
    this.activityRedesignInjuriesRowPlayerDataSeparator = activityRedesignInjuriesRowPlayerDataSeparator;
    this.activityRedesignInjuriesRowPlayerStat = activityRedesignInjuriesRowPlayerStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedesignInjuriesRowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedesignInjuriesRowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows layout params from parent. The optional
    // add follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_redesign_injuries_row_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedesignInjuriesRowDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The separator is checked before the stat. When both are missing, the error names the
      // separator id.
      id = R.id.activity_redesign_injuries_row_player_data_separator;
      View activityRedesignInjuriesRowPlayerDataSeparator = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignInjuriesRowPlayerDataSeparator == null) {
        break missingId;
      }

      id = R.id.activity_redesign_injuries_row_player_stat;
      FontTextView activityRedesignInjuriesRowPlayerStat = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignInjuriesRowPlayerStat == null) {
        break missingId;
      }

      return new ActivityRedesignInjuriesRowDataBinding((LinearLayout) rootView,
          activityRedesignInjuriesRowPlayerDataSeparator, activityRedesignInjuriesRowPlayerStat);
    }
    // id holds whichever lookup broke out. A missing stat gives a message ending in
    // id/activity_redesign_injuries_row_player_stat, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
