/*
 * Maps the tickets_view_events_row layout to fields. The layout is a ConstraintLayout row with
 * nine looked-up children: a health check ImageView, an event image, a past-event overlay, a
 * status label, and five AppCompatTextViews whose ids name date, title, sent, sold and ticket
 * count. inflate produces the view tree and passes it to bind. bind resolves each child by id in
 * field order and either builds a binding with all fields set or throws a NullPointerException
 * naming the first missing id. ticketsEventLayout is the root cast to ConstraintLayout, the same
 * object that getRoot returns.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewEventsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView healthCheck;

  @NonNull
  public final ConstraintLayout ticketsEventLayout;

  @NonNull
  public final AppCompatImageView ticketsIvEventImage;

  /**
   * Typed as plain View, so a view of any class under tickets_past_event_overlay_main satisfies
   * the lookup; only its presence is checked.
   */
  @NonNull
  public final View ticketsPastEventOverlayMain;

  @NonNull
  public final TextView ticketsStatusLabel;

  /**
   * Fields typed AppCompatTextView need AppCompatTextView instances under their ids; a plain
   * TextView instance there would fail with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatTextView ticketsTvEventDate;

  @NonNull
  public final AppCompatTextView ticketsTvEventTitle;

  @NonNull
  public final AppCompatTextView ticketsTvSent;

  @NonNull
  public final AppCompatTextView ticketsTvSold;

  @NonNull
  public final AppCompatTextView ticketsTvTicketCount;

  private TicketsViewEventsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView healthCheck, @NonNull ConstraintLayout ticketsEventLayout,
      @NonNull AppCompatImageView ticketsIvEventImage, @NonNull View ticketsPastEventOverlayMain,
      @NonNull TextView ticketsStatusLabel, @NonNull AppCompatTextView ticketsTvEventDate,
      @NonNull AppCompatTextView ticketsTvEventTitle, @NonNull AppCompatTextView ticketsTvSent,
      @NonNull AppCompatTextView ticketsTvSold, @NonNull AppCompatTextView ticketsTvTicketCount) {
    this.rootView = rootView;
    this.healthCheck = healthCheck;
    this.ticketsEventLayout = ticketsEventLayout;
    this.ticketsIvEventImage = ticketsIvEventImage;
    this.ticketsPastEventOverlayMain = ticketsPastEventOverlayMain;
    this.ticketsStatusLabel = ticketsStatusLabel;
    this.ticketsTvEventDate = ticketsTvEventDate;
    this.ticketsTvEventTitle = ticketsTvEventTitle;
    this.ticketsTvSent = ticketsTvSent;
    this.ticketsTvSold = ticketsTvSold;
    this.ticketsTvTicketCount = ticketsTvTicketCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewEventsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewEventsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.tickets_view_events_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewEventsRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Ten references are needed but only nine lookups run. They go in this order: health_check,
    // event image, overlay, status label, date, title, sent, sold, ticket count. The first null
    // among them ends the block.
    missingId: {
      id = R.id.health_check;
      ImageView healthCheck = ViewBindings.findChildViewById(rootView, id);
      if (healthCheck == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only if health_check was found; if health_check
      // is missing, its NullPointerException comes first.
      ConstraintLayout ticketsEventLayout = (ConstraintLayout) rootView;

      id = R.id.tickets_iv_event_image;
      AppCompatImageView ticketsIvEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIvEventImage == null) {
        break missingId;
      }

      id = R.id.tickets_past_event_overlay_main;
      View ticketsPastEventOverlayMain = ViewBindings.findChildViewById(rootView, id);
      if (ticketsPastEventOverlayMain == null) {
        break missingId;
      }

      id = R.id.tickets_status_label;
      TextView ticketsStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsStatusLabel == null) {
        break missingId;
      }

      id = R.id.tickets_tv_event_date;
      AppCompatTextView ticketsTvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvEventDate == null) {
        break missingId;
      }

      id = R.id.tickets_tv_event_title;
      AppCompatTextView ticketsTvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvEventTitle == null) {
        break missingId;
      }

      id = R.id.tickets_tv_sent;
      AppCompatTextView ticketsTvSent = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvSent == null) {
        break missingId;
      }

      id = R.id.tickets_tv_sold;
      AppCompatTextView ticketsTvSold = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvSold == null) {
        break missingId;
      }

      id = R.id.tickets_tv_ticket_count;
      AppCompatTextView ticketsTvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvTicketCount == null) {
        break missingId;
      }

      return new TicketsViewEventsRowBinding((ConstraintLayout) rootView, healthCheck,
          ticketsEventLayout, ticketsIvEventImage, ticketsPastEventOverlayMain, ticketsStatusLabel,
          ticketsTvEventDate, ticketsTvEventTitle, ticketsTvSent, ticketsTvSold,
          ticketsTvTicketCount);
    }
    // Runs after any break; for example, a row missing only tickets_tv_sold passes the first seven
    // lookups and ends here, with that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
