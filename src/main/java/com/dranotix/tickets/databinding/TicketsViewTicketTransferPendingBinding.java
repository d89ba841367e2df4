/*
 * Binds the tickets_view_ticket_transfer_pending layout: a cancel button, an inner wrapper layout,
 * and five text views. Callers get an instance from inflate, which inflates the layout and then
 * calls bind, or they call bind on a root they already hold. bind checks the seven children in
 * declaration order and stops at the first one it cannot find, throwing with that view's resource
 * name. Unlike some sibling bindings, the root is exposed only through getRoot.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * The public fields are final and set once in the private constructor, so a binding always refers
 * to the single view tree it was built from.
 */
public final class TicketsViewTicketTransferPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ticketsBtnCancelTransfer;

  /**
   * This is a nested layout found by id below the root. It is not the root itself.
   */
  @NonNull
  public final ConstraintLayout ticketsSentInfoWrapper;

  @NonNull
  public final AppCompatTextView ticketsTvOrderNumber;

  @NonNull
  public final AppCompatTextView ticketsTvTransferDate;

  @NonNull
  public final AppCompatTextView ticketsTvTransferredTicketDesc;

  @NonNull
  public final AppCompatTextView ticketsTvTransferredTicketRecipient;

  @NonNull
  public final AppCompatTextView ticketsTvTransferredTicketTitle;

  private TicketsViewTicketTransferPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ticketsBtnCancelTransfer,
      @NonNull ConstraintLayout ticketsSentInfoWrapper,
      @NonNull AppCompatTextView ticketsTvOrderNumber,
      @NonNull AppCompatTextView ticketsTvTransferDate,
      @NonNull AppCompatTextView ticketsTvTransferredTicketDesc,
      @NonNull AppCompatTextView ticketsTvTransferredTicketRecipient,
      @NonNull AppCompatTextView ticketsTvTransferredTicketTitle) {
    this.rootView = rootView;
    this.ticketsBtnCancelTransfer = ticketsBtnCancelTransfer;
    this.ticketsSentInfoWrapper = ticketsSentInfoWrapper;
    this.ticketsTvOrderNumber = ticketsTvOrderNumber;
    this.ticketsTvTransferDate = ticketsTvTransferDate;
    this.ticketsTvTransferredTicketDesc = ticketsTvTransferredTicketDesc;
    this.ticketsTvTransferredTicketRecipient = ticketsTvTransferredTicketRecipient;
    this.ticketsTvTransferredTicketTitle = ticketsTvTransferredTicketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketTransferPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent layout params, so the caller must add it to
    // a container or use it as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketTransferPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. Attaching is done by the
    // explicit addView below, which keeps the return value the same whichever value attachToParent
    // has.
    View root = inflater.inflate(R.layout.tickets_view_ticket_transfer_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketTransferPendingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: button, wrapper, order number, date, description, recipient,
    // title. If the order number view is missing, the first two succeed, id becomes
    // R.id.tickets_tv_order_number, and the break sends that id to the error message.
    missingId: {
      id = R.id.tickets_btn_cancel_transfer;
      AppCompatButton ticketsBtnCancelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCancelTransfer == null) {
        break missingId;
      }

      id = R.id.tickets_sent_info_wrapper;
      ConstraintLayout ticketsSentInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSentInfoWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_tv_order_number;
      AppCompatTextView ticketsTvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tickets_tv_transfer_date;
      AppCompatTextView ticketsTvTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvTransferDate == null) {
        break missingId;
      }

      id = R.id.tickets_tv_transferred_ticket_desc;
      AppCompatTextView ticketsTvTransferredTicketDesc = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvTransferredTicketDesc == null) {
        break missingId;
      }

      id = R.id.tickets_tv_transferred_ticket_recipient;
      AppCompatTextView ticketsTvTransferredTicketRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvTransferredTicketRecipient == null) {
        break missingId;
      }

      id = R.id.tickets_tv_transferred_ticket_title;
      AppCompatTextView ticketsTvTransferredTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvTransferredTicketTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups succeed. A root of
      // another type therefore fails with ClassCastException here, not with the missing-view
      // exception.
      return new TicketsViewTicketTransferPendingBinding((ConstraintLayout) rootView,
          ticketsBtnCancelTransfer, ticketsSentInfoWrapper, ticketsTvOrderNumber,
          ticketsTvTransferDate, ticketsTvTransferredTicketDesc, ticketsTvTransferredTicketRecipient,
          ticketsTvTransferredTicketTitle);
    }
    // This is reached only through a break, so id is always the id of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
