/*
 * Wraps the third-party general ticket layout so callers get typed, non-null handles to its two
 * text views and two buttons instead of looking each one up by ID. Both inflate overloads end in
 * bind. bind resolves each child by resource ID in a fixed order and builds an instance only when
 * all four are found. Callers either inflate a new view or pass an existing one to bind. They then
 * place getRoot on screen and fill in the public fields.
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

public final class TicketsViewTicketThirdPartyGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyBrokenStateMessage;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyTicketState;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  @NonNull
  public final AppCompatButton ticketsViewMoreInfo;

  private TicketsViewTicketThirdPartyGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketsTvThirdPartyBrokenStateMessage,
      @NonNull AppCompatTextView ticketsTvThirdPartyTicketState,
      @NonNull AppCompatButton ticketsViewCaptionBar, @NonNull AppCompatButton ticketsViewMoreInfo) {
    this.rootView = rootView;
    this.ticketsTvThirdPartyBrokenStateMessage = ticketsTvThirdPartyBrokenStateMessage;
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
  public static TicketsViewTicketThirdPartyGeneralBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root gets no layout params from a
    // container and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The next step does any
    // attaching, which keeps addView as the one place the view joins the parent.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyGeneralBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so the code after the labelled block
    // reports exactly the view that failed. For example, if the caption bar is absent, the first
    // two lookups pass, id becomes R.id.tickets_view_caption_bar, and the break skips the return.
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

      id = R.id.tickets_view_more_info;
      AppCompatButton ticketsViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewMoreInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new TicketsViewTicketThirdPartyGeneralBinding((ConstraintLayout) rootView,
          ticketsTvThirdPartyBrokenStateMessage, ticketsTvThirdPartyTicketState,
          ticketsViewCaptionBar, ticketsViewMoreInfo);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
