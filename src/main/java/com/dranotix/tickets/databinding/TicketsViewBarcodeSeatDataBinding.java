/*
 * Gives typed access to the views of the tickets_view_barcode_seat_data layout: a LinearLayout
 * root holding a label TextView and a value TextView. Both inflate overloads create the view tree
 * and pass it to bind. bind looks up each child by id and either returns a binding with every
 * field set or throws a NullPointerException naming the first id it could not find.
 * ticketsOptionalDataItem is not looked up: it is the root itself, the same object that getRoot
 * returns.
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

public final class TicketsViewBarcodeSeatDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketsOptionalDataItem;

  @NonNull
  public final TextView ticketsSeatDataLabel;

  @NonNull
  public final TextView ticketsSeatDataValue;

  private TicketsViewBarcodeSeatDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketsOptionalDataItem, @NonNull TextView ticketsSeatDataLabel,
      @NonNull TextView ticketsSeatDataValue) {
    this.rootView = rootView;
    this.ticketsOptionalDataItem = ticketsOptionalDataItem;
    this.ticketsSeatDataLabel = ticketsSeatDataLabel;
    this.ticketsSeatDataValue = ticketsSeatDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewBarcodeSeatDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewBarcodeSeatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params and attaching
    // happens in the next step; attachToParent true therefore requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.tickets_view_barcode_seat_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewBarcodeSeatDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root serves as this field, so a root that is not a LinearLayout fails here with
      // ClassCastException before any child lookup runs.
      LinearLayout ticketsOptionalDataItem = (LinearLayout) rootView;

      id = R.id.tickets_seat_data_label;
      TextView ticketsSeatDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeatDataLabel == null) {
        break missingId;
      }

      id = R.id.tickets_seat_data_value;
      TextView ticketsSeatDataValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeatDataValue == null) {
        break missingId;
      }

      return new TicketsViewBarcodeSeatDataBinding((LinearLayout) rootView, ticketsOptionalDataItem,
          ticketsSeatDataLabel, ticketsSeatDataValue);
    }
    // Reached only through a break; for example, a missing value view leaves id at
    // tickets_seat_data_value, and its qualified resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
