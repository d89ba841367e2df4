/*
 * Binds the layout for a streaming ticket that shows a countdown instead of a watch button. It
 * exposes a details button and a CountdownTimerView. Inflation goes through the inflate overloads
 * into bind. bind requires both children by ID and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.CountdownTimerView;

public final class TicketsViewStreamingTicketWithTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ticketsBtnDetails;

  /**
   * The countdown view's class lives in the event_tickets package, and the lookup expects that
   * exact type at this ID.
   */
  @NonNull
  public final CountdownTimerView ticketsCdtWatchOn;

  private TicketsViewStreamingTicketWithTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ticketsBtnDetails, @NonNull CountdownTimerView ticketsCdtWatchOn) {
    this.rootView = rootView;
    this.ticketsBtnDetails = ticketsBtnDetails;
    this.ticketsCdtWatchOn = ticketsCdtWatchOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewStreamingTicketWithTimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewStreamingTicketWithTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is this layout's ConstraintLayout whether or
    // not a parent was given.
    View root = inflater.inflate(R.layout.tickets_view_streaming_ticket_with_timer, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewStreamingTicketWithTimerBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets a break carry the failing ID out of the block.
    missingId: {
      id = R.id.tickets_btn_details;
      Button ticketsBtnDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnDetails == null) {
        break missingId;
      }

      id = R.id.tickets_cdt_watch_on;
      CountdownTimerView ticketsCdtWatchOn = ViewBindings.findChildViewById(rootView, id);
      if (ticketsCdtWatchOn == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. The root cast throws ClassCastException for any
      // type other than ConstraintLayout.
      return new TicketsViewStreamingTicketWithTimerBinding((ConstraintLayout) rootView,
          ticketsBtnDetails, ticketsCdtWatchOn);
    }
    // A null lookup lands here, and the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
