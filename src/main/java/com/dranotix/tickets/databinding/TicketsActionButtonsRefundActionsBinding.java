/*
 * Binds the tickets_action_buttons_refund_actions layout. inflate builds the view tree and hands
 * its root to bind, which resolves five children by id in a fixed order and wraps them, together
 * with the root, in a new instance through the private constructor. The root LinearLayout is
 * exposed both through getRoot and as ticketsMoreOptionsActionSheet, so both refer to the same
 * object. A missing child stops bind with an exception naming the first absent id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsActionButtonsRefundActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ticketsBtnSellAction;

  @NonNull
  public final ProgressBar ticketsBtnSellActionProgress;

  @NonNull
  public final LinearLayout ticketsLlDynamicActions;

  @NonNull
  public final LinearLayout ticketsMoreOptionsActionSheet;

  @NonNull
  public final LinearLayout ticketsMoreOptionsActionWrapper;

  @NonNull
  public final Button ticketsRefundActionCancel;

  private TicketsActionButtonsRefundActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button ticketsBtnSellAction, @NonNull ProgressBar ticketsBtnSellActionProgress,
      @NonNull LinearLayout ticketsLlDynamicActions,
      @NonNull LinearLayout ticketsMoreOptionsActionSheet,
      @NonNull LinearLayout ticketsMoreOptionsActionWrapper,
      @NonNull Button ticketsRefundActionCancel) {
    this.rootView = rootView;
    this.ticketsBtnSellAction = ticketsBtnSellAction;
    this.ticketsBtnSellActionProgress = ticketsBtnSellActionProgress;
    this.ticketsLlDynamicActions = ticketsLlDynamicActions;
    this.ticketsMoreOptionsActionSheet = ticketsMoreOptionsActionSheet;
    this.ticketsMoreOptionsActionWrapper = ticketsMoreOptionsActionWrapper;
    this.ticketsRefundActionCancel = ticketsRefundActionCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActionButtonsRefundActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActionButtonsRefundActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument, so the returned view is the layout
    // root that bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.tickets_action_buttons_refund_actions, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActionButtonsRefundActionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the id that was
    // not found; views after that one are not looked up.
    missingId: {
      id = R.id.tickets_btn_sell_action;
      Button ticketsBtnSellAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSellAction == null) {
        break missingId;
      }

      id = R.id.tickets_btn_sell_action_progress;
      ProgressBar ticketsBtnSellActionProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSellActionProgress == null) {
        break missingId;
      }

      id = R.id.tickets_ll_dynamic_actions;
      LinearLayout ticketsLlDynamicActions = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLlDynamicActions == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type fails with
      // ClassCastException only if the three views above were found; otherwise the missing-view
      // exception comes first.
      LinearLayout ticketsMoreOptionsActionSheet = (LinearLayout) rootView;

      id = R.id.tickets_more_options_action_wrapper;
      LinearLayout ticketsMoreOptionsActionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsMoreOptionsActionWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_refund_action_cancel;
      Button ticketsRefundActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRefundActionCancel == null) {
        break missingId;
      }

      return new TicketsActionButtonsRefundActionsBinding((LinearLayout) rootView,
          ticketsBtnSellAction, ticketsBtnSellActionProgress, ticketsLlDynamicActions,
          ticketsMoreOptionsActionSheet, ticketsMoreOptionsActionWrapper,
          ticketsRefundActionCancel);
    }
    // Only reachable through break missingId; the message holds the resource name of the first
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
