/*
 * Binds the tickets_view_ticket_voided layout, which has a header, a label, and an order-number
 * text view inside a NestedScrollView. The inflate methods produce the root view and pass it to
 * bind. bind then finds the four children by id in order and throws on the first one that is
 * absent. The root ConstraintLayout is stored both as rootView for getRoot and as the public
 * ticketsVoidedOrderLayout.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketVoidedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsTvVoidedOrderNumber;

  /**
   * This is a separate view from ticketsTvVoidedOrderNumber. Both ids are looked up independently,
   * and each must exist somewhere below the root.
   */
  @NonNull
  public final NestedScrollView ticketsTvVoidedOrderNumberScroll;

  @NonNull
  public final AppCompatTextView ticketsVoidedOrderHeader;

  @NonNull
  public final AppCompatTextView ticketsVoidedOrderLabel;

  /**
   * This field and rootView hold the same object, because bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout ticketsVoidedOrderLayout;

  private TicketsViewTicketVoidedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketsTvVoidedOrderNumber,
      @NonNull NestedScrollView ticketsTvVoidedOrderNumberScroll,
      @NonNull AppCompatTextView ticketsVoidedOrderHeader,
      @NonNull AppCompatTextView ticketsVoidedOrderLabel,
      @NonNull ConstraintLayout ticketsVoidedOrderLayout) {
    this.rootView = rootView;
    this.ticketsTvVoidedOrderNumber = ticketsTvVoidedOrderNumber;
    this.ticketsTvVoidedOrderNumberScroll = ticketsTvVoidedOrderNumberScroll;
    this.ticketsVoidedOrderHeader = ticketsVoidedOrderHeader;
    this.ticketsVoidedOrderLabel = ticketsVoidedOrderLabel;
    this.ticketsVoidedOrderLayout = ticketsVoidedOrderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketVoidedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is a detached root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketVoidedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of parent. Any attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.tickets_view_ticket_voided, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketVoidedBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return statement with id set to the id that was just
    // searched for. The code after the block uses that id to name the missing view.
    missingId: {
      id = R.id.tickets_tv_voided_order_number;
      AppCompatTextView ticketsTvVoidedOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvVoidedOrderNumber == null) {
        break missingId;
      }

      id = R.id.tickets_tv_voided_order_number_scroll;
      NestedScrollView ticketsTvVoidedOrderNumberScroll = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvVoidedOrderNumberScroll == null) {
        break missingId;
      }

      id = R.id.tickets_voided_order_header;
      AppCompatTextView ticketsVoidedOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVoidedOrderHeader == null) {
        break missingId;
      }

      id = R.id.tickets_voided_order_label;
      AppCompatTextView ticketsVoidedOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVoidedOrderLabel == null) {
        break missingId;
      }

      // The root's own id cannot come from ViewBindings.findChildViewById, which searches only
      // descendants, so the root is cast instead. This happens after the four lookups, so a
      // non-ConstraintLayout root is reported by ClassCastException only when every child exists.
      ConstraintLayout ticketsVoidedOrderLayout = (ConstraintLayout) rootView;

      return new TicketsViewTicketVoidedBinding((ConstraintLayout) rootView,
          ticketsTvVoidedOrderNumber, ticketsTvVoidedOrderNumberScroll, ticketsVoidedOrderHeader,
          ticketsVoidedOrderLabel, ticketsVoidedOrderLayout);
    }
    // This is reached only by a break. getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
