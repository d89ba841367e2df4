/*
 * Binds a small layout of two text views, a section and a seat, under a LinearLayout root. inflate
 * creates it detached and adds it to a parent only on request. bind resolves both texts and
 * throws, naming the view, if either is absent. A built binding therefore always holds both views.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsSelectOrderSectionSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketsSeat;

  @NonNull
  public final TextView ticketsSection;

  private TicketsSelectOrderSectionSeatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketsSeat, @NonNull TextView ticketsSection) {
    this.rootView = rootView;
    this.ticketsSeat = ticketsSeat;
    this.ticketsSection = ticketsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsSelectOrderSectionSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsSelectOrderSectionSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below attaches only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.tickets_select_order_section_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsSelectOrderSectionSeatBinding bind(@NonNull View rootView) {
    // Looks up each required child; id is left at the first one that is missing.
    int id;
    // Seat is looked up before section, so when both are missing the error names tickets_seat.
    missingId: {
      id = R.id.tickets_seat;
      TextView ticketsSeat = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeat == null) {
        break missingId;
      }

      id = R.id.tickets_section;
      TextView ticketsSection = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSection == null) {
        break missingId;
      }

      return new TicketsSelectOrderSectionSeatBinding((LinearLayout) rootView, ticketsSeat,
          ticketsSection);
    }
    // id still holds the failing lookup, because each break exits before the next id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
