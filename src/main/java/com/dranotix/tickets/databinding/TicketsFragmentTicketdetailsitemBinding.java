/*
 * Binds one key/value row under a ConstraintLayout root. inflate builds the row layout and passes
 * the root to bind, which finds the attribute key and attribute value text views. The constructor
 * stores them. Both views are required, so a row layout lacking either cannot be bound.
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

public final class TicketsFragmentTicketdetailsitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsTicketDetailAttributeKey;

  @NonNull
  public final AppCompatTextView ticketsTicketDetailAttributeValue;

  /**
   * Private; both text view parameters share the type AppCompatTextView, so swapping them at the
   * call in bind would compile but exchange key and value.
   */
  private TicketsFragmentTicketdetailsitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketsTicketDetailAttributeKey,
      @NonNull AppCompatTextView ticketsTicketDetailAttributeValue) {
    this.rootView = rootView;
    this.ticketsTicketDetailAttributeKey = ticketsTicketDetailAttributeKey;
    this.ticketsTicketDetailAttributeValue = ticketsTicketDetailAttributeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentTicketdetailsitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentTicketdetailsitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.tickets_fragment_ticketdetailsitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentTicketdetailsitemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing aborts with its ID.
    int id;
    missingId: {
      id = R.id.tickets_ticket_detail_attribute_key;
      // A view with this ID that is not an AppCompatTextView fails with ClassCastException at this
      // assignment.
      AppCompatTextView ticketsTicketDetailAttributeKey = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketDetailAttributeKey == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_detail_attribute_value;
      AppCompatTextView ticketsTicketDetailAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketDetailAttributeValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; anything else throws ClassCastException.
      return new TicketsFragmentTicketdetailsitemBinding((ConstraintLayout) rootView,
          ticketsTicketDetailAttributeKey, ticketsTicketDetailAttributeValue);
    }
    // Example: a row layout with a key view but no value view reports
    // tickets_ticket_detail_attribute_value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
