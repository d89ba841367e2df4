/*
 * Binds the third-party mobile-transfer-in-progress ticket layout: two text views for the
 * in-progress message and ticket state, plus caption-bar and more-info buttons. inflate turns the
 * layout resource into a view and calls bind. bind resolves the four children one by one and stops
 * at the first one it cannot find. On success, the instance holds the ConstraintLayout root, which
 * getRoot returns for placement, and callers use the public fields to set text and listeners.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketThirdPartyMobileTransferInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ticketsTvThirdPartyInProgressMessage;

  @NonNull
  public final TextView ticketsTvThirdPartyTicketState;

  @NonNull
  public final Button ticketsViewCaptionBar;

  @NonNull
  public final Button ticketsViewMoreInfo;

  private TicketsViewTicketThirdPartyMobileTransferInProgressBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView ticketsTvThirdPartyInProgressMessage,
      @NonNull TextView ticketsTvThirdPartyTicketState, @NonNull Button ticketsViewCaptionBar,
      @NonNull Button ticketsViewMoreInfo) {
    this.rootView = rootView;
    this.ticketsTvThirdPartyInProgressMessage = ticketsTvThirdPartyInProgressMessage;
    this.ticketsTvThirdPartyTicketState = ticketsTvThirdPartyTicketState;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
    this.ticketsViewMoreInfo = ticketsViewMoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketThirdPartyMobileTransferInProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller owns placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyMobileTransferInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The check below does the attaching,
    // so a view is never added twice.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_mobile_transfer_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyMobileTransferInProgressBinding bind(
      @NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a failed lookup leaves the right ID for the
    // error. If three views are found but the more-info button is not, id is
    // R.id.tickets_view_more_info when control leaves the block.
    int id;
    missingId: {
      id = R.id.tickets_tv_third_party_in_progress_message;
      TextView ticketsTvThirdPartyInProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvThirdPartyInProgressMessage == null) {
        break missingId;
      }

      id = R.id.tickets_tv_third_party_ticket_state;
      TextView ticketsTvThirdPartyTicketState = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvThirdPartyTicketState == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      Button ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      id = R.id.tickets_view_more_info;
      Button ticketsViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewMoreInfo == null) {
        break missingId;
      }

      // Runs only when all four children were found; the layout's root element must be a
      // ConstraintLayout for the cast to succeed.
      return new TicketsViewTicketThirdPartyMobileTransferInProgressBinding((ConstraintLayout) rootView,
          ticketsTvThirdPartyInProgressMessage, ticketsTvThirdPartyTicketState,
          ticketsViewCaptionBar, ticketsViewMoreInfo);
    }
    // Builds the error text from the resource name of the last ID tried, which is the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
