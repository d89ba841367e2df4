/*
 * Gives typed access to the third-party notification ticket layout: a broken-state message text, a
 * ticket-state text and a caption-bar button. It has the same three fields as the general
 * binding's first three but no more-info button. inflate inflates the layout and hands the root to
 * bind. bind finds each child by ID in order and throws on the first one that is missing. getRoot
 * returns the ConstraintLayout for callers to show.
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

public final class TicketsViewTicketThirdPartyNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyBrokenStateMessage;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyTicketState;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  private TicketsViewTicketThirdPartyNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketsTvThirdPartyBrokenStateMessage,
      @NonNull AppCompatTextView ticketsTvThirdPartyTicketState,
      @NonNull AppCompatButton ticketsViewCaptionBar) {
    this.rootView = rootView;
    this.ticketsTvThirdPartyBrokenStateMessage = ticketsTvThirdPartyBrokenStateMessage;
    this.ticketsTvThirdPartyTicketState = ticketsTvThirdPartyTicketState;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketThirdPartyNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. The following check performs
    // the actual attach when requested.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyNotificationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so whichever lookup returns null leaves its own ID here.
    // For example, a missing broken-state message stops the block at the first check with id set
    // to R.id.tickets_tv_third_party_broken_state_message.
    int id;
    missingId: {
      id = R.id.tickets_tv_third_party_broken_state_message;
      AppCompatTextView ticketsTvThirdPartyBrokenStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvThirdPartyBrokenStateMessage == null) {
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

      // Only reached when all three children exist; the cast needs the root to be a
      // ConstraintLayout.
      return new TicketsViewTicketThirdPartyNotificationBinding((ConstraintLayout) rootView,
          ticketsTvThirdPartyBrokenStateMessage, ticketsTvThirdPartyTicketState,
          ticketsViewCaptionBar);
    }
    // Maps the failing numeric ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
