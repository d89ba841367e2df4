/*
 * Wraps the list price info layout: a CoordinatorLayout root with a FrameLayout container and a
 * MaterialToolbar. Either inflate overload inflates the layout and passes the root to bind, which
 * finds both children and builds the binding through the private constructor. bind can also be
 * called directly on a view that was inflated elsewhere.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;

public final class TicketsActivityListPriceInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout ticketsFlListPriceInfo;

  @NonNull
  public final MaterialToolbar ticketsTbListPriceInfo;

  private TicketsActivityListPriceInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout ticketsFlListPriceInfo,
      @NonNull MaterialToolbar ticketsTbListPriceInfo) {
    this.rootView = rootView;
    this.ticketsFlListPriceInfo = ticketsFlListPriceInfo;
    this.ticketsTbListPriceInfo = ticketsTbListPriceInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityListPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityListPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is attached by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.tickets_activity_list_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityListPriceInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The FrameLayout is checked before the toolbar, so if both are missing the exception names
      // tickets_fl_list_price_info.
      id = R.id.tickets_fl_list_price_info;
      FrameLayout ticketsFlListPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlListPriceInfo == null) {
        break missingId;
      }

      id = R.id.tickets_tb_list_price_info;
      MaterialToolbar ticketsTbListPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTbListPriceInfo == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout ties bind to this layout's root type; any other root type
      // throws ClassCastException here.
      return new TicketsActivityListPriceInfoBinding((CoordinatorLayout) rootView,
          ticketsFlListPriceInfo, ticketsTbListPriceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
