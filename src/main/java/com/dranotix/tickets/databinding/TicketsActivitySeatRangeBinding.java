/*
 * Binds the seat range layout, a CoordinatorLayout root with a ListView and a MaterialToolbar.
 * inflate builds the view tree and forwards its root to bind, which resolves the two children by
 * ID and returns a binding only when both exist. Otherwise it throws a NullPointerException naming
 * the missing ID.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;

public final class TicketsActivitySeatRangeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView ticketsSeatList;

  @NonNull
  public final MaterialToolbar ticketsSeatRangeToolbar;

  private TicketsActivitySeatRangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView ticketsSeatList, @NonNull MaterialToolbar ticketsSeatRangeToolbar) {
    this.rootView = rootView;
    this.ticketsSeatList = ticketsSeatList;
    this.ticketsSeatRangeToolbar = ticketsSeatRangeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivitySeatRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivitySeatRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_activity_seat_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivitySeatRangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The ListView is looked up first, so if both views are missing only tickets_seat_list
      // appears in the exception message.
      id = R.id.tickets_seat_list;
      ListView ticketsSeatList = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeatList == null) {
        break missingId;
      }

      id = R.id.tickets_seat_range_toolbar;
      MaterialToolbar ticketsSeatRangeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeatRangeToolbar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a CoordinatorLayout;
      // getRoot later returns this same object under that type.
      return new TicketsActivitySeatRangeBinding((CoordinatorLayout) rootView, ticketsSeatList,
          ticketsSeatRangeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
