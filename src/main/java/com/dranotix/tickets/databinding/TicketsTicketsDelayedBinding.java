/*
 * Gives typed access to the views of the tickets_tickets_delayed layout: two buttons, an icon, a
 * title, a subtitle and the root. Either inflate overload inflates the layout and passes its root
 * to bind, or a caller can call bind on a view already inflated from that layout. bind looks up
 * the five children in a fixed order and stops at the first one missing with a
 * NullPointerException that names its id, so every constructed instance holds six non-null views.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsTicketsDelayedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ticketsTicketNotReadyButtonBarcode;

  @NonNull
  public final AppCompatButton ticketsTicketNotReadyButtonDetails;

  @NonNull
  public final AppCompatImageView ticketsTicketNotReadyIcon;

  @NonNull
  public final AppCompatTextView ticketsTicketNotReadySubtitle;

  @NonNull
  public final AppCompatTextView ticketsTicketNotReadyTitle;

  /**
   * Holds the same object as rootView, because bind stores the cast root under both names.
   */
  @NonNull
  public final ConstraintLayout ticketsVoidedOrderLayout;

  private TicketsTicketsDelayedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ticketsTicketNotReadyButtonBarcode,
      @NonNull AppCompatButton ticketsTicketNotReadyButtonDetails,
      @NonNull AppCompatImageView ticketsTicketNotReadyIcon,
      @NonNull AppCompatTextView ticketsTicketNotReadySubtitle,
      @NonNull AppCompatTextView ticketsTicketNotReadyTitle,
      @NonNull ConstraintLayout ticketsVoidedOrderLayout) {
    this.rootView = rootView;
    this.ticketsTicketNotReadyButtonBarcode = ticketsTicketNotReadyButtonBarcode;
    this.ticketsTicketNotReadyButtonDetails = ticketsTicketNotReadyButtonDetails;
    this.ticketsTicketNotReadyIcon = ticketsTicketNotReadyIcon;
    this.ticketsTicketNotReadySubtitle = ticketsTicketNotReadySubtitle;
    this.ticketsTicketNotReadyTitle = ticketsTicketNotReadyTitle;
    this.ticketsVoidedOrderLayout = ticketsVoidedOrderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsTicketsDelayedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout_* attributes
    // against. Use the three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsTicketsDelayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so attaching is done only by the
    // explicit addView below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.tickets_tickets_delayed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsTicketsDelayedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A null result then leaves the block with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.tickets_ticket_not_ready_button_barcode;
      AppCompatButton ticketsTicketNotReadyButtonBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketNotReadyButtonBarcode == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_not_ready_button_details;
      AppCompatButton ticketsTicketNotReadyButtonDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketNotReadyButtonDetails == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_not_ready_icon;
      AppCompatImageView ticketsTicketNotReadyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketNotReadyIcon == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_not_ready_subtitle;
      AppCompatTextView ticketsTicketNotReadySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketNotReadySubtitle == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_not_ready_title;
      AppCompatTextView ticketsTicketNotReadyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketNotReadyTitle == null) {
        break missingId;
      }

      // The root itself is used here, not a child found by id. It must be a ConstraintLayout, or
      // this cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout ticketsVoidedOrderLayout = (ConstraintLayout) rootView;

      return new TicketsTicketsDelayedBinding((ConstraintLayout) rootView,
          ticketsTicketNotReadyButtonBarcode, ticketsTicketNotReadyButtonDetails,
          ticketsTicketNotReadyIcon, ticketsTicketNotReadySubtitle, ticketsTicketNotReadyTitle,
          ticketsVoidedOrderLayout);
    }
    // This line is reached only by a break. For example, if only the details button is absent, id
    // holds R.id.tickets_ticket_not_ready_button_details and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
