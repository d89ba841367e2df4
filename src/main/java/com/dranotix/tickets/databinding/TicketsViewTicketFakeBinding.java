/*
 * Holds typed references to the views of the tickets_view_ticket_fake layout, so callers do not
 * need their own id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id and throws NullPointerException naming the first one that is
 * absent. Otherwise it stores all of them in final fields, and because it casts the root, the root
 * must be a ConstraintLayout.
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

public final class TicketsViewTicketFakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsFakeTicketHeader;

  /**
   * This is the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout ticketsFakeTicketLayout;

  @NonNull
  public final AppCompatTextView ticketsFakeTicketOrderLabel;

  @NonNull
  public final AppCompatTextView ticketsTvFakeTicketOrderNumber;

  private TicketsViewTicketFakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketsFakeTicketHeader,
      @NonNull ConstraintLayout ticketsFakeTicketLayout,
      @NonNull AppCompatTextView ticketsFakeTicketOrderLabel,
      @NonNull AppCompatTextView ticketsTvFakeTicketOrderNumber) {
    this.rootView = rootView;
    this.ticketsFakeTicketHeader = ticketsFakeTicketHeader;
    this.ticketsFakeTicketLayout = ticketsFakeTicketLayout;
    this.ticketsFakeTicketOrderLabel = ticketsFakeTicketOrderLabel;
    this.ticketsTvFakeTicketOrderNumber = ticketsTvFakeTicketOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketFakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so layout_
    // attributes on the root have no effect until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent is used only to build layout params, and the view is
    // added below instead. So parent must be non-null whenever attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.tickets_view_ticket_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketFakeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.tickets_fake_ticket_header;
      // findChildViewById searches only the root's descendants. An id placed on the root itself
      // would come back null and be reported as missing.
      AppCompatTextView ticketsFakeTicketHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFakeTicketHeader == null) {
        break missingId;
      }

      ConstraintLayout ticketsFakeTicketLayout = (ConstraintLayout) rootView;

      id = R.id.tickets_fake_ticket_order_label;
      AppCompatTextView ticketsFakeTicketOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFakeTicketOrderLabel == null) {
        break missingId;
      }

      id = R.id.tickets_tv_fake_ticket_order_number;
      AppCompatTextView ticketsTvFakeTicketOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvFakeTicketOrderNumber == null) {
        break missingId;
      }

      return new TicketsViewTicketFakeBinding((ConstraintLayout) rootView, ticketsFakeTicketHeader,
          ticketsFakeTicketLayout, ticketsFakeTicketOrderLabel, ticketsTvFakeTicketOrderNumber);
    }
    // Lookups run in field order, so only the first absent view is named. For example, a layout
    // lacking both the label and the order number reports the label's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
