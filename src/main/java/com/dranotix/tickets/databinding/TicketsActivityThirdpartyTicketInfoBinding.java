/*
 * Gives typed access to the third-party ticket info screen's content container and toolbar.
 * inflate builds the view tree and hands it to bind. bind requires both views under a
 * CoordinatorLayout root, otherwise it throws naming the first missing id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;

/**
 * Only the content frame and Material toolbar are exposed; the root is reached through getRoot.
 */
public final class TicketsActivityThirdpartyTicketInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout ticketsFlThirdPartyTicketInfo;

  @NonNull
  public final MaterialToolbar ticketsTbThirdPartyTicketInfo;

  private TicketsActivityThirdpartyTicketInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout ticketsFlThirdPartyTicketInfo,
      @NonNull MaterialToolbar ticketsTbThirdPartyTicketInfo) {
    this.rootView = rootView;
    this.ticketsFlThirdPartyTicketInfo = ticketsFlThirdPartyTicketInfo;
    this.ticketsTbThirdPartyTicketInfo = ticketsTbThirdPartyTicketInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityThirdpartyTicketInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityThirdpartyTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so root is the inflated layout
    // itself; it is added afterwards only when requested.
    View root = inflater.inflate(R.layout.tickets_activity_thirdparty_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityThirdpartyTicketInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.tickets_fl_third_party_ticket_info;
      FrameLayout ticketsFlThirdPartyTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlThirdPartyTicketInfo == null) {
        break missingId;
      }

      id = R.id.tickets_tb_third_party_ticket_info;
      MaterialToolbar ticketsTbThirdPartyTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTbThirdPartyTicketInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new TicketsActivityThirdpartyTicketInfoBinding((CoordinatorLayout) rootView,
          ticketsFlThirdPartyTicketInfo, ticketsTbThirdPartyTicketInfo);
    }
    // getResourceName turns the failing id into readable form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
