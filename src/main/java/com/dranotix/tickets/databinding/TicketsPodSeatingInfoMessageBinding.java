/*
 * Binds the pod seating message layout. The layout nests a seat selection row, which gets its own
 * binding, and also holds a separator view and a message text. inflate expands
 * R.layout.tickets_pod_seating_info_message and passes the root to bind. bind finds the nested
 * row's root by id and binds it through TicketsViewGroupSeatSelectionRowBinding.bind, then
 * requires the separator and the message text. It returns an instance holding the nested binding
 * and both views, or throws naming the first missing id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * This class implements the pod style seating message display.
 */
public final class TicketsPodSeatingInfoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a view. Its own fields give access to the nested row's children.
   */
  @NonNull
  public final TicketsViewGroupSeatSelectionRowBinding ticketsPodSeatingInfoMessageSelectionRow;

  /**
   * Typed as a plain View, so any view class with this id is accepted without a cast failure.
   */
  @NonNull
  public final View ticketsSeparator;

  @NonNull
  public final TextView ticketsTvMessage;

  private TicketsPodSeatingInfoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TicketsViewGroupSeatSelectionRowBinding ticketsPodSeatingInfoMessageSelectionRow,
      @NonNull View ticketsSeparator, @NonNull TextView ticketsTvMessage) {
    this.rootView = rootView;
    this.ticketsPodSeatingInfoMessageSelectionRow = ticketsPodSeatingInfoMessageSelectionRow;
    this.ticketsSeparator = ticketsSeparator;
    this.ticketsTvMessage = ticketsTvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsPodSeatingInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsPodSeatingInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the root returned is the layout's own.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tickets_pod_seating_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsPodSeatingInfoMessageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // A failed lookup breaks to the throw after this block; success returns from inside it.
    missingId: {
      id = R.id.tickets_pod_seating_info_message_selection_row;
      View ticketsPodSeatingInfoMessageSelectionRow = ViewBindings.findChildViewById(rootView, id);
      if (ticketsPodSeatingInfoMessageSelectionRow == null) {
        break missingId;
      }
      // Binds the nested row from its found root view. Any exception from this call propagates
      // before the separator and message are looked up.
      TicketsViewGroupSeatSelectionRowBinding binding_ticketsPodSeatingInfoMessageSelectionRow = TicketsViewGroupSeatSelectionRowBinding.bind(ticketsPodSeatingInfoMessageSelectionRow);

      id = R.id.tickets_separator;
      View ticketsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeparator == null) {
        break missingId;
      }

      id = R.id.tickets_tv_message;
      TextView ticketsTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeds. The nested
      // binding, not its raw view, is what gets stored.
      return new TicketsPodSeatingInfoMessageBinding((LinearLayout) rootView,
          binding_ticketsPodSeatingInfoMessageSelectionRow, ticketsSeparator, ticketsTvMessage);
    }
    // Reached only through a break, and reports the id that was being looked up when a view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
