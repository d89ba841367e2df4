/*
 * Binds a small layout with a ConstraintLayout root and two required children. One of the children
 * is the app's own CountdownTimerView. inflate creates the view and passes it to bind, which
 * returns the binding or throws for the first child it cannot find.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.CountdownTimerView;

public final class TicketsViewTicketAvailableSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownTimerView ticketsBarcodeTimer;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  /**
   * Called only from bind once both lookups succeed, so neither field is null.
   */
  private TicketsViewTicketAvailableSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownTimerView ticketsBarcodeTimer,
      @NonNull AppCompatButton ticketsViewCaptionBar) {
    this.rootView = rootView;
    this.ticketsBarcodeTimer = ticketsBarcodeTimer;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketAvailableSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketAvailableSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true it must be non-null, as
    // the view is added to it manually.
    View root = inflater.inflate(R.layout.tickets_view_ticket_available_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run timer first, then caption bar; if both are absent the timer's id is the one
   * reported.
   */
  @NonNull
  public static TicketsViewTicketAvailableSoonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tickets_barcode_timer;
      // The found view must be a CountdownTimerView or this assignment throws ClassCastException.
      CountdownTimerView ticketsBarcodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBarcodeTimer == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      AppCompatButton ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      return new TicketsViewTicketAvailableSoonBinding((ConstraintLayout) rootView,
          ticketsBarcodeTimer, ticketsViewCaptionBar);
    }
    // Reached only through a break, with id holding the unresolved resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
