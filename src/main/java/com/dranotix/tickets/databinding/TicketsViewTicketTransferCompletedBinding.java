/*
 * Holds direct references to the views of the tickets_view_ticket_transfer_completed layout. Both
 * inflate methods end in bind, and callers that already have the root view can call bind directly.
 * bind looks up the four text views in a fixed order and builds the object only when all of them
 * are found. Otherwise it throws an exception naming the first id it could not find. The root
 * ConstraintLayout is kept twice: privately as rootView for getRoot, and publicly as
 * ticketsCompletedTransferView.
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

public final class TicketsViewTicketTransferCompletedBinding implements ViewBinding {
  /**
   * This is the same object as ticketsCompletedTransferView, because bind passes rootView for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ticketsCompletedTransferView;

  @NonNull
  public final AppCompatTextView ticketsTvClaimedDate;

  @NonNull
  public final AppCompatTextView ticketsTvClaimedRecipient;

  @NonNull
  public final AppCompatTextView ticketsTvClaimedTicketTitle;

  @NonNull
  public final AppCompatTextView ticketsTvOrderNumberCompletedTransfer;

  private TicketsViewTicketTransferCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ticketsCompletedTransferView,
      @NonNull AppCompatTextView ticketsTvClaimedDate,
      @NonNull AppCompatTextView ticketsTvClaimedRecipient,
      @NonNull AppCompatTextView ticketsTvClaimedTicketTitle,
      @NonNull AppCompatTextView ticketsTvOrderNumberCompletedTransfer) {
    this.rootView = rootView;
    this.ticketsCompletedTransferView = ticketsCompletedTransferView;
    this.ticketsTvClaimedDate = ticketsTvClaimedDate;
    this.ticketsTvClaimedRecipient = ticketsTvClaimedRecipient;
    this.ticketsTvClaimedTicketTitle = ticketsTvClaimedTicketTitle;
    this.ticketsTvOrderNumberCompletedTransfer = ticketsTvOrderNumberCompletedTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketTransferCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketTransferCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params while
    // returning the layout root itself, not parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.tickets_view_ticket_transfer_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketTransferCompletedBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing child is reported. The root is used directly because
    // ViewBindings.findChildViewById searches only below rootView, never rootView itself.
    ConstraintLayout ticketsCompletedTransferView = (ConstraintLayout) rootView;

    int id;
    // Each break skips to the code after the block with id still holding the id that was not
    // found. For example, if the date view exists but the recipient view does not, id stays
    // R.id.tickets_tv_claimed_recipient.
    missingId: {
      id = R.id.tickets_tv_claimed_date;
      AppCompatTextView ticketsTvClaimedDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvClaimedDate == null) {
        break missingId;
      }

      id = R.id.tickets_tv_claimed_recipient;
      AppCompatTextView ticketsTvClaimedRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvClaimedRecipient == null) {
        break missingId;
      }

      id = R.id.tickets_tv_claimed_ticket_title;
      AppCompatTextView ticketsTvClaimedTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvClaimedTicketTitle == null) {
        break missingId;
      }

      id = R.id.tickets_tv_order_number_completed_transfer;
      AppCompatTextView ticketsTvOrderNumberCompletedTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvOrderNumberCompletedTransfer == null) {
        break missingId;
      }

      return new TicketsViewTicketTransferCompletedBinding((ConstraintLayout) rootView,
          ticketsCompletedTransferView, ticketsTvClaimedDate, ticketsTvClaimedRecipient,
          ticketsTvClaimedTicketTitle, ticketsTvOrderNumberCompletedTransfer);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/tickets_tv_claimed_recipient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
