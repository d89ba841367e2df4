/*
 * Binds a dialog layout that shows a title, a divider and a RecyclerView of orders. Callers
 * inflate it detached, or attach it to a parent, and then reach the views through the fields. bind
 * makes sure all three views exist before it builds the binding, and throws with the missing
 * view's name otherwise.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsSelectOrdersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ticketsDivider;

  @NonNull
  public final RecyclerView ticketsRvSelectOrders;

  @NonNull
  public final TextView ticketsSelectOrderTitle;

  private TicketsSelectOrdersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ticketsDivider, @NonNull RecyclerView ticketsRvSelectOrders,
      @NonNull TextView ticketsSelectOrderTitle) {
    this.rootView = rootView;
    this.ticketsDivider = ticketsDivider;
    this.ticketsRvSelectOrders = ticketsRvSelectOrders;
    this.ticketsSelectOrderTitle = ticketsSelectOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsSelectOrdersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsSelectOrdersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The optional addView
    // then attaches the root, and it throws on a null parent.
    View root = inflater.inflate(R.layout.tickets_select_orders_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsSelectOrdersDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; id is left at the first one that is missing.
    int id;
    // Checks run divider, then list, then title. For example, a layout with no RecyclerView fails
    // with R.id.tickets_rv_select_orders even if the title is also absent.
    missingId: {
      id = R.id.tickets_divider;
      View ticketsDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDivider == null) {
        break missingId;
      }

      id = R.id.tickets_rv_select_orders;
      RecyclerView ticketsRvSelectOrders = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRvSelectOrders == null) {
        break missingId;
      }

      id = R.id.tickets_select_order_title;
      TextView ticketsSelectOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSelectOrderTitle == null) {
        break missingId;
      }

      return new TicketsSelectOrdersDialogBinding((ConstraintLayout) rootView, ticketsDivider,
          ticketsRvSelectOrders, ticketsSelectOrderTitle);
    }
    // Resolves the id to its full resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
