/*
 * Binds the tickets_view_ticket_resale_completed layout to typed fields, namely the root and four
 * text views. inflate creates the tree and always ends in bind, which looks up each child by id in
 * a fixed order. A missing child stops the lookups and produces a NullPointerException carrying
 * that child's resource name. A complete tree yields one immutable binding whose getRoot returns
 * the ConstraintLayout root.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketResaleCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an alias of rootView, filled by casting the root rather than by a lookup, so changing
   * one changes the other.
   */
  @NonNull
  public final ConstraintLayout ticketsSoldTicketLayout;

  @NonNull
  public final AppCompatTextView ticketsTvSoldDate;

  @NonNull
  public final AppCompatTextView ticketsTvSoldTicketDesc;

  @NonNull
  public final AppCompatTextView ticketsTvSoldTicketOrderNumber;

  @NonNull
  public final AppCompatTextView ticketsTvSoldTicketTitle;

  private TicketsViewTicketResaleCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ticketsSoldTicketLayout,
      @NonNull AppCompatTextView ticketsTvSoldDate,
      @NonNull AppCompatTextView ticketsTvSoldTicketDesc,
      @NonNull AppCompatTextView ticketsTvSoldTicketOrderNumber,
      @NonNull AppCompatTextView ticketsTvSoldTicketTitle) {
    this.rootView = rootView;
    this.ticketsSoldTicketLayout = ticketsSoldTicketLayout;
    this.ticketsTvSoldDate = ticketsTvSoldDate;
    this.ticketsTvSoldTicketDesc = ticketsTvSoldTicketDesc;
    this.ticketsTvSoldTicketOrderNumber = ticketsTvSoldTicketOrderNumber;
    this.ticketsTvSoldTicketTitle = ticketsTvSoldTicketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketResaleCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-derived layout params. Callers that
    // need those params should use the three-argument overload with a real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketResaleCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at this call, and attaching happens manually after inflation, so
    // attachToParent set to true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.tickets_view_ticket_resale_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketResaleCompletedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id".
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check is made.
      ConstraintLayout ticketsSoldTicketLayout = (ConstraintLayout) rootView;

      id = R.id.tickets_tv_sold_date;
      // The declared local type fixes the expected class, and a view with this id but a different
      // class fails with ClassCastException instead of returning null.
      AppCompatTextView ticketsTvSoldDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvSoldDate == null) {
        break missingId;
      }

      id = R.id.tickets_tv_sold_ticket_desc;
      AppCompatTextView ticketsTvSoldTicketDesc = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvSoldTicketDesc == null) {
        break missingId;
      }

      id = R.id.tickets_tv_sold_ticket_order_number;
      AppCompatTextView ticketsTvSoldTicketOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvSoldTicketOrderNumber == null) {
        break missingId;
      }

      id = R.id.tickets_tv_sold_ticket_title;
      AppCompatTextView ticketsTvSoldTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvSoldTicketTitle == null) {
        break missingId;
      }

      return new TicketsViewTicketResaleCompletedBinding((ConstraintLayout) rootView,
          ticketsSoldTicketLayout, ticketsTvSoldDate, ticketsTvSoldTicketDesc,
          ticketsTvSoldTicketOrderNumber, ticketsTvSoldTicketTitle);
    }
    // The id variable still holds the last id tried. For example, if the date and title are both
    // absent, the date is checked first and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
