/*
 * Binds the third-party mobile-transfer-completed ticket layout to three typed fields: a
 * get-tickets button, an entry description text and a caption-bar button. Unlike the
 * AppCompat-typed bindings, these fields use the plain Button and TextView types. inflate builds
 * the view and passes it to bind. bind finds the children in a fixed order and either returns a
 * complete instance or throws naming the first missing view.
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

public final class TicketsViewTicketThirdPartyMobileTransferCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ticketsBtnGetTickets;

  @NonNull
  public final TextView ticketsTvEntryDescription;

  @NonNull
  public final Button ticketsViewCaptionBar;

  private TicketsViewTicketThirdPartyMobileTransferCompletedBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button ticketsBtnGetTickets,
      @NonNull TextView ticketsTvEntryDescription, @NonNull Button ticketsViewCaptionBar) {
    this.rootView = rootView;
    this.ticketsBtnGetTickets = ticketsBtnGetTickets;
    this.ticketsTvEntryDescription = ticketsTvEntryDescription;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketThirdPartyMobileTransferCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyMobileTransferCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the following check add the root, so the parent only shapes
    // layout params here.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_mobile_transfer_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyMobileTransferCompletedBinding bind(
      @NonNull View rootView) {
    // Records each ID just before its lookup, so after a failed lookup breaks out of the block, id
    // identifies the missing view. If the entry description is absent, id is
    // R.id.tickets_tv_entry_description when the exception is built.
    int id;
    missingId: {
      id = R.id.tickets_btn_get_tickets;
      Button ticketsBtnGetTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnGetTickets == null) {
        break missingId;
      }

      id = R.id.tickets_tv_entry_description;
      TextView ticketsTvEntryDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvEntryDescription == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      Button ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; this requires the root to be a
      // ConstraintLayout.
      return new TicketsViewTicketThirdPartyMobileTransferCompletedBinding((ConstraintLayout) rootView,
          ticketsBtnGetTickets, ticketsTvEntryDescription, ticketsViewCaptionBar);
    }
    // Looks up the readable resource name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
