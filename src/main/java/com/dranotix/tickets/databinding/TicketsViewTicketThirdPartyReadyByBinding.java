/*
 * Binds the required children of the tickets_view_ticket_third_party_ready_by layout to typed
 * public fields, so callers can use its eight views without repeated id lookups. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds each child by id and hands
 * them all to the private constructor, and it can also be called on a view that was inflated
 * elsewhere. After construction the binding holds only final references, so every field stays
 * non-null for the binding's lifetime.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketThirdPartyReadyByBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding method for reaching
   * the top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tickets3peTicketsReadyInfoWrapper;

  @NonNull
  public final RelativeLayout ticketsRlCalendar;

  @NonNull
  public final AppCompatTextView ticketsTvDay;

  @NonNull
  public final AppCompatTextView ticketsTvMonth;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyConfirmedStateMessage;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyTicketState;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  @NonNull
  public final AppCompatButton ticketsViewMoreInfo;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private TicketsViewTicketThirdPartyReadyByBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tickets3peTicketsReadyInfoWrapper,
      @NonNull RelativeLayout ticketsRlCalendar, @NonNull AppCompatTextView ticketsTvDay,
      @NonNull AppCompatTextView ticketsTvMonth,
      @NonNull AppCompatTextView ticketsTvThirdPartyConfirmedStateMessage,
      @NonNull AppCompatTextView ticketsTvThirdPartyTicketState,
      @NonNull AppCompatButton ticketsViewCaptionBar,
      @NonNull AppCompatButton ticketsViewMoreInfo) {
    this.rootView = rootView;
    this.tickets3peTicketsReadyInfoWrapper = tickets3peTicketsReadyInfoWrapper;
    this.ticketsRlCalendar = ticketsRlCalendar;
    this.ticketsTvDay = ticketsTvDay;
    this.ticketsTvMonth = ticketsTvMonth;
    this.ticketsTvThirdPartyConfirmedStateMessage = ticketsTvThirdPartyConfirmedStateMessage;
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
  public static TicketsViewTicketThirdPartyReadyByBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params from a parent and is not
    // added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyReadyByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attachment is always false here. This lets the inflater build
    // layout params from the parent while the addView below decides whether to attach, so a
    // non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_ready_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyReadyByBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.tickets_3pe_tickets_ready_info_wrapper;
      // findChildViewById searches only the views under rootView, so rootView itself never counts
      // as a match for any of these ids.
      ConstraintLayout tickets3peTicketsReadyInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tickets3peTicketsReadyInfoWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_rlCalendar;
      RelativeLayout ticketsRlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRlCalendar == null) {
        break missingId;
      }

      id = R.id.tickets_tv_day;
      AppCompatTextView ticketsTvDay = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvDay == null) {
        break missingId;
      }

      id = R.id.tickets_tv_month;
      AppCompatTextView ticketsTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvMonth == null) {
        break missingId;
      }

      id = R.id.tickets_tv_third_party_confirmed_state_message;
      AppCompatTextView ticketsTvThirdPartyConfirmedStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvThirdPartyConfirmedStateMessage == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout; passing bind a root of
      // another type fails here with a ClassCastException rather than the missing-view message.
      return new TicketsViewTicketThirdPartyReadyByBinding((ConstraintLayout) rootView,
          tickets3peTicketsReadyInfoWrapper, ticketsRlCalendar, ticketsTvDay, ticketsTvMonth,
          ticketsTvThirdPartyConfirmedStateMessage, ticketsTvThirdPartyTicketState,
          ticketsViewCaptionBar, ticketsViewMoreInfo);
    }
    // Lookups run in the order above, so if both the day and month views are absent, only
    // tickets_tv_day is reported. getResourceName returns the full package:id/entry form, which
    // names the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
