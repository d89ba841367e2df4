/*
 * Gives typed access to one transactions-day entry of the activity_redesign_transactions_day
 * layout: a ConstraintLayout root with a date text, a transaction-info text, two separator views
 * and a Guideline. Both inflate overloads send the inflated root to bind. bind looks up the five
 * children in order and builds the instance only when all five exist; otherwise it throws with the
 * resource name of the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ActivityRedesignTransactionsDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView activityRedesignTransactionsDayDate;

  @NonNull
  public final View activityRedesignTransactionsDaySeparator;

  @NonNull
  public final FontTextView activityRedesignTransactionsDayTransactionInfo;

  @NonNull
  public final View activityRedesignTransactionsTitleSeparator;

  /**
   * A Guideline is a view in the hierarchy like the others, so it needs its own id and is checked
   * by bind. Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * Private, so instances come only from bind. The two View parameters and the two FontTextView
   * parameters are easy to swap without any compile error, so their order must stay matched with
   * the bind call.
   */
  private ActivityRedesignTransactionsDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView activityRedesignTransactionsDayDate,
      @NonNull View activityRedesignTransactionsDaySeparator,
      @NonNull FontTextView activityRedesignTransactionsDayTransactionInfo,
      @NonNull View activityRedesignTransactionsTitleSeparator, @NonNull Guideline vguideline) {
    this.rootView = rootView;
    this.activityRedesignTransactionsDayDate = activityRedesignTransactionsDayDate;
    this.activityRedesignTransactionsDaySeparator = activityRedesignTransactionsDaySeparator;
    this.activityRedesignTransactionsDayTransactionInfo = activityRedesignTransactionsDayTransactionInfo;
    this.activityRedesignTransactionsTitleSeparator = activityRedesignTransactionsTitleSeparator;
    this.vguideline = vguideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedesignTransactionsDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedesignTransactionsDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The add below happens only for
    // a true attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_redesign_transactions_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedesignTransactionsDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The date text is checked first. With several children missing, the error names only the
      // earliest in this sequence.
      id = R.id.activity_redesign_transactions_day_date;
      FontTextView activityRedesignTransactionsDayDate = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignTransactionsDayDate == null) {
        break missingId;
      }

      // Both separators are typed as plain View, so any view class with these ids passes the
      // lookup.
      id = R.id.activity_redesign_transactions_day_separator;
      View activityRedesignTransactionsDaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignTransactionsDaySeparator == null) {
        break missingId;
      }

      id = R.id.activity_redesign_transactions_day_transaction_info;
      FontTextView activityRedesignTransactionsDayTransactionInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignTransactionsDayTransactionInfo == null) {
        break missingId;
      }

      id = R.id.activity_redesign_transactions_title_separator;
      View activityRedesignTransactionsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignTransactionsTitleSeparator == null) {
        break missingId;
      }

      // The snake_case ids above map to camelCase fields, but this id and its field are spelled
      // alike.
      id = R.id.vguideline;
      Guideline vguideline = ViewBindings.findChildViewById(rootView, id);
      if (vguideline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed. A root of another
      // ViewGroup type with every child present throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityRedesignTransactionsDayBinding((ConstraintLayout) rootView,
          activityRedesignTransactionsDayDate, activityRedesignTransactionsDaySeparator,
          activityRedesignTransactionsDayTransactionInfo,
          activityRedesignTransactionsTitleSeparator, vguideline);
    }
    // id holds the lookup that failed. A missing guideline gives a message ending in
    // id/vguideline, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
