/*
 * Wraps the seat-selection card layout and exposes its checkbox and seat-number text. The two
 * inflate overloads inflate the layout and delegate to bind. bind finds both children by ID, in
 * order, and returns a holder only if both are present; otherwise it throws a NullPointerException
 * that names the first missing ID.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * The root is a CardView. bind casts to it, so a view of any other type fails with
 * ClassCastException.
 */
public final class TicketsViewSeatSelectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox ticketsSeatSelectedChb;

  @NonNull
  public final AppCompatTextView ticketsTvSpecificSeatNumber;

  private TicketsViewSeatSelectionItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox ticketsSeatSelectedChb,
      @NonNull AppCompatTextView ticketsTvSpecificSeatNumber) {
    this.rootView = rootView;
    this.ticketsSeatSelectedChb = ticketsSeatSelectedChb;
    this.ticketsTvSpecificSeatNumber = ticketsTvSpecificSeatNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewSeatSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewSeatSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the card itself rather than
    // parent; it is attached below only on request.
    View root = inflater.inflate(R.layout.tickets_view_seat_selection_item, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewSeatSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves the failing ID available for
    // the error message.
    missingId: {
      id = R.id.tickets_seat_selected_chb;
      AppCompatCheckBox ticketsSeatSelectedChb = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeatSelectedChb == null) {
        break missingId;
      }

      id = R.id.tickets_tv_specific_seat_number;
      AppCompatTextView ticketsTvSpecificSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvSpecificSeatNumber == null) {
        break missingId;
      }

      return new TicketsViewSeatSelectionItemBinding((CardView) rootView, ticketsSeatSelectedChb,
          ticketsTvSpecificSeatNumber);
    }
    // Only runs after a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
