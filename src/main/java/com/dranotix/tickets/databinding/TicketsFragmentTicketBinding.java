/*
 * Wraps the single-ticket layout under a FrameLayout root. inflate builds the tree from its
 * resource and gives the root to bind, which finds nine child views in a fixed order and passes
 * them to the private constructor. One child, the section/row/seat view, is not stored as a view.
 * Instead, bind builds a nested TicketsLayoutSectionRowSeatBinding from it, and callers reach that
 * view's contents through the nested object. If a required view is missing, bind stops with a
 * NullPointerException that names the first absent ID.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ticketsBtnInfo;

  @NonNull
  public final FrameLayout ticketsFlTicketState;

  /**
   * A plain FrameLayout; unlike ticketsLayoutSectionRowSeat, no nested binding is built for it.
   */
  @NonNull
  public final FrameLayout ticketsIncludeTicketImage;

  @NonNull
  public final ImageView ticketsIvTicketmasterVerifiedLogo;

  /**
   * Holds a binding object, not a View; bind builds it from the view found under
   * tickets_layout_section_row_seat.
   */
  @NonNull
  public final TicketsLayoutSectionRowSeatBinding ticketsLayoutSectionRowSeat;

  @NonNull
  public final ConstraintLayout ticketsRlSeatInfo;

  @NonNull
  public final ConstraintLayout ticketsTicketContentScroll;

  @NonNull
  public final TextView ticketsTvGate;

  @NonNull
  public final FrameLayout ticketsViewBottomSmall;

  /**
   * Private; three FrameLayout and two ConstraintLayout parameters share types, so a reordered
   * call in bind would compile yet fill the wrong fields.
   */
  private TicketsFragmentTicketBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ticketsBtnInfo, @NonNull FrameLayout ticketsFlTicketState,
      @NonNull FrameLayout ticketsIncludeTicketImage,
      @NonNull ImageView ticketsIvTicketmasterVerifiedLogo,
      @NonNull TicketsLayoutSectionRowSeatBinding ticketsLayoutSectionRowSeat,
      @NonNull ConstraintLayout ticketsRlSeatInfo,
      @NonNull ConstraintLayout ticketsTicketContentScroll, @NonNull TextView ticketsTvGate,
      @NonNull FrameLayout ticketsViewBottomSmall) {
    this.rootView = rootView;
    this.ticketsBtnInfo = ticketsBtnInfo;
    this.ticketsFlTicketState = ticketsFlTicketState;
    this.ticketsIncludeTicketImage = ticketsIncludeTicketImage;
    this.ticketsIvTicketmasterVerifiedLogo = ticketsIvTicketmasterVerifiedLogo;
    this.ticketsLayoutSectionRowSeat = ticketsLayoutSectionRowSeat;
    this.ticketsRlSeatInfo = ticketsRlSeatInfo;
    this.ticketsTicketContentScroll = ticketsTicketContentScroll;
    this.ticketsTvGate = ticketsTvGate;
    this.ticketsViewBottomSmall = ticketsViewBottomSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root, not parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.tickets_fragment_ticket, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentTicketBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing aborts with its ID.
    int id;
    missingId: {
      id = R.id.tickets_btn_info;
      ImageButton ticketsBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnInfo == null) {
        break missingId;
      }

      id = R.id.tickets_fl_ticket_state;
      FrameLayout ticketsFlTicketState = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlTicketState == null) {
        break missingId;
      }

      id = R.id.tickets_include_ticket_image;
      FrameLayout ticketsIncludeTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIncludeTicketImage == null) {
        break missingId;
      }

      id = R.id.tickets_iv_ticketmaster_verified_logo;
      ImageView ticketsIvTicketmasterVerifiedLogo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIvTicketmasterVerifiedLogo == null) {
        break missingId;
      }

      id = R.id.tickets_layout_section_row_seat;
      // Kept as a plain View because only the nested binding needs it; a null breaks out like any
      // other lookup.
      View ticketsLayoutSectionRowSeat = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLayoutSectionRowSeat == null) {
        break missingId;
      }
      // The nested bind runs before the lookups below, so an exception from it propagates from
      // here and leaves the remaining views of this layout unchecked.
      TicketsLayoutSectionRowSeatBinding binding_ticketsLayoutSectionRowSeat = TicketsLayoutSectionRowSeatBinding.bind(ticketsLayoutSectionRowSeat);

      id = R.id.tickets_rl_seat_info;
      // findChildViewById takes its return type from this assignment, so a view with this ID that
      // is not a ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout ticketsRlSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRlSeatInfo == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_content_scroll;
      ConstraintLayout ticketsTicketContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketContentScroll == null) {
        break missingId;
      }

      id = R.id.tickets_tv_gate;
      TextView ticketsTvGate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvGate == null) {
        break missingId;
      }

      id = R.id.tickets_view_bottom_small;
      FrameLayout ticketsViewBottomSmall = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewBottomSmall == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new TicketsFragmentTicketBinding((FrameLayout) rootView, ticketsBtnInfo,
          ticketsFlTicketState, ticketsIncludeTicketImage, ticketsIvTicketmasterVerifiedLogo,
          binding_ticketsLayoutSectionRowSeat, ticketsRlSeatInfo, ticketsTicketContentScroll,
          ticketsTvGate, ticketsViewBottomSmall);
    }
    // Example: if only tickets_tv_gate is absent, id still holds R.id.tickets_tv_gate here, and
    // the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
