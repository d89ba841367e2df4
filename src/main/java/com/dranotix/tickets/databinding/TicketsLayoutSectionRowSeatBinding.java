/*
 * Binds the seat, row and section layout to typed references for its title and description labels,
 * general admission label, seat type text, info button and an inner seat wrapper. inflate expands
 * R.layout.tickets_layout_section_row_seat and hands the root to bind. bind casts the root, then
 * checks ten child ids in a fixed order and stops at the first one it cannot find. On success it
 * returns an instance whose fields are all non-null. On failure it throws with that id's resource
 * name.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * Instances exist only through the static factories, because the constructor is private.
 */
public final class TicketsLayoutSectionRowSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the root view itself, not a child, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout ticketsClTicketInfoWrapper;

  @NonNull
  public final TextView ticketsDescCenterBarRow;

  @NonNull
  public final TextView ticketsDescLeftBarSeat;

  @NonNull
  public final TextView ticketsDescRightBarSection;

  @NonNull
  public final TextView ticketsGeneralAdmissionLabel;

  @NonNull
  public final ImageButton ticketsIbInfoIcon;

  @NonNull
  public final TextView ticketsSeatType;

  /**
   * A child ConstraintLayout found by id. It is distinct from ticketsClTicketInfoWrapper, which is
   * the root.
   */
  @NonNull
  public final ConstraintLayout ticketsTicketSeatWrapper;

  @NonNull
  public final TextView ticketsTitleCenterBar;

  @NonNull
  public final TextView ticketsTitleLeftBar;

  @NonNull
  public final TextView ticketsTitleRightBar;

  private TicketsLayoutSectionRowSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ticketsClTicketInfoWrapper,
      @NonNull TextView ticketsDescCenterBarRow, @NonNull TextView ticketsDescLeftBarSeat,
      @NonNull TextView ticketsDescRightBarSection,
      @NonNull TextView ticketsGeneralAdmissionLabel, @NonNull ImageButton ticketsIbInfoIcon,
      @NonNull TextView ticketsSeatType, @NonNull ConstraintLayout ticketsTicketSeatWrapper,
      @NonNull TextView ticketsTitleCenterBar, @NonNull TextView ticketsTitleLeftBar,
      @NonNull TextView ticketsTitleRightBar) {
    this.rootView = rootView;
    this.ticketsClTicketInfoWrapper = ticketsClTicketInfoWrapper;
    this.ticketsDescCenterBarRow = ticketsDescCenterBarRow;
    this.ticketsDescLeftBarSeat = ticketsDescLeftBarSeat;
    this.ticketsDescRightBarSection = ticketsDescRightBarSection;
    this.ticketsGeneralAdmissionLabel = ticketsGeneralAdmissionLabel;
    this.ticketsIbInfoIcon = ticketsIbInfoIcon;
    this.ticketsSeatType = ticketsSeatType;
    this.ticketsTicketSeatWrapper = ticketsTicketSeatWrapper;
    this.ticketsTitleCenterBar = ticketsTitleCenterBar;
    this.ticketsTitleLeftBar = ticketsTitleLeftBar;
    this.ticketsTitleRightBar = ticketsTitleRightBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsLayoutSectionRowSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root then carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsLayoutSectionRowSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the layout
    // root and bind receives the right view. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tickets_layout_section_row_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsLayoutSectionRowSeatBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Labeled block whose breaks skip the constructor call and fall through to the throw. The
    // variable id then still holds the lookup that failed.
    missingId: {
      // If the root is not a ConstraintLayout, this cast fails with ClassCastException before any
      // id is checked.
      ConstraintLayout ticketsClTicketInfoWrapper = (ConstraintLayout) rootView;

      // Lookups go in alphabetical order of field name. If several views are absent, the first in
      // that order is reported; for example, a layout missing both tickets_seat_type and
      // tickets_title_left_bar reports tickets_seat_type.
      id = R.id.tickets_desc_center_bar_row;
      TextView ticketsDescCenterBarRow = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDescCenterBarRow == null) {
        break missingId;
      }

      id = R.id.tickets_desc_left_bar_seat;
      TextView ticketsDescLeftBarSeat = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDescLeftBarSeat == null) {
        break missingId;
      }

      id = R.id.tickets_desc_right_bar_section;
      TextView ticketsDescRightBarSection = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDescRightBarSection == null) {
        break missingId;
      }

      id = R.id.tickets_general_admission_label;
      TextView ticketsGeneralAdmissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsGeneralAdmissionLabel == null) {
        break missingId;
      }

      id = R.id.tickets_ib_info_icon;
      // The assignment casts the found view to ImageButton. A view with this id but another type
      // throws ClassCastException here instead of the missing-view exception.
      ImageButton ticketsIbInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIbInfoIcon == null) {
        break missingId;
      }

      id = R.id.tickets_seat_type;
      TextView ticketsSeatType = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeatType == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_seat_wrapper;
      ConstraintLayout ticketsTicketSeatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketSeatWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_title_center_bar;
      TextView ticketsTitleCenterBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitleCenterBar == null) {
        break missingId;
      }

      id = R.id.tickets_title_left_bar;
      TextView ticketsTitleLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitleLeftBar == null) {
        break missingId;
      }

      id = R.id.tickets_title_right_bar;
      TextView ticketsTitleRightBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitleRightBar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as ticketsClTicketInfoWrapper, so both
      // fields refer to one object.
      return new TicketsLayoutSectionRowSeatBinding((ConstraintLayout) rootView,
          ticketsClTicketInfoWrapper, ticketsDescCenterBarRow, ticketsDescLeftBarSeat,
          ticketsDescRightBarSection, ticketsGeneralAdmissionLabel, ticketsIbInfoIcon,
          ticketsSeatType, ticketsTicketSeatWrapper, ticketsTitleCenterBar, ticketsTitleLeftBar,
          ticketsTitleRightBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
