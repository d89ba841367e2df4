/*
 * Gives typed access to the third-party in-progress ticket layout: an in-progress message, a
 * ticket-state text and a caption-bar button. inflate creates the view from the layout resource
 * and hands it to bind. bind looks up the three children in order and returns an instance only if
 * every one is found. Otherwise it throws with the missing view's resource name. getRoot returns
 * the ConstraintLayout that callers add to the screen.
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

public final class TicketsViewTicketThirdPartyInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyInProgressMessage;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyTicketState;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  private TicketsViewTicketThirdPartyInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketsTvThirdPartyInProgressMessage,
      @NonNull AppCompatTextView ticketsTvThirdPartyTicketState,
      @NonNull AppCompatButton ticketsViewCaptionBar) {
    this.rootView = rootView;
    this.ticketsTvThirdPartyInProgressMessage = ticketsTvThirdPartyInProgressMessage;
    this.ticketsTvThirdPartyTicketState = ticketsTvThirdPartyTicketState;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketThirdPartyInProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is left detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens just below, and only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyInProgressBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. When a null result breaks out of the labelled block, the
    // value left here is the one named in the exception. If only the state text is missing, the
    // message lookup passes first and id ends as R.id.tickets_tv_third_party_ticket_state.
    int id;
    missingId: {
      id = R.id.tickets_tv_third_party_in_progress_message;
      AppCompatTextView ticketsTvThirdPartyInProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvThirdPartyInProgressMessage == null) {
        break missingId;
      }

      id = R.id.tickets_tv_third_party_ticket_state;
      AppCompatTextView ticketsTvThirdPartyTicketState = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvThirdPartyTicketState == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      AppCompatButton ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new TicketsViewTicketThirdPartyInProgressBinding((ConstraintLayout) rootView,
          ticketsTvThirdPartyInProgressMessage, ticketsTvThirdPartyTicketState,
          ticketsViewCaptionBar);
    }
    // Converts the failing ID to its resource name so the error points to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
