/*
 * Gives typed access to a month card whose root is a CardView and which holds a days container and
 * a month-name text view. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID in a fixed order and either returns a binding or throws naming the first
 * ID it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ActivityRedesignTransactionsMonthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout activityRedesignTransactionsDaysContainer;

  @NonNull
  public final FontTextView activityRedesignTransactionsMonthName;

  private ActivityRedesignTransactionsMonthBinding(@NonNull CardView rootView,
      @NonNull LinearLayout activityRedesignTransactionsDaysContainer,
      @NonNull FontTextView activityRedesignTransactionsMonthName) {
    this.rootView = rootView;
    this.activityRedesignTransactionsDaysContainer = activityRedesignTransactionsDaysContainer;
    this.activityRedesignTransactionsMonthName = activityRedesignTransactionsMonthName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedesignTransactionsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedesignTransactionsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and the parent only lends layout params.
    // Attaching happens at most once, through the addView call below.
    View root = inflater.inflate(R.layout.activity_redesign_transactions_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedesignTransactionsMonthBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.activity_redesign_transactions_days_container;
      LinearLayout activityRedesignTransactionsDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignTransactionsDaysContainer == null) {
        break missingId;
      }

      id = R.id.activity_redesign_transactions_month_name;
      FontTextView activityRedesignTransactionsMonthName = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignTransactionsMonthName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with a
      // ClassCastException.
      return new ActivityRedesignTransactionsMonthBinding((CardView) rootView,
          activityRedesignTransactionsDaysContainer, activityRedesignTransactionsMonthName);
    }
    // Reached only after a break, so id still holds the first lookup that returned null. A root
    // with a days container but no month-name view reports the month-name ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
