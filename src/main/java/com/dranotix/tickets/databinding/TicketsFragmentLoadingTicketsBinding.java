/*
 * Binds the loading-tickets layout. inflate builds the tree from
 * R.layout.tickets_fragment_loading_tickets and passes its root to bind, which resolves sixteen
 * child views by ID in a fixed order. Only after all of them are found does bind wrap them with
 * the ConstraintLayout root. Five are RelativeLayouts, one is a LinearLayout and one a nested
 * ConstraintLayout, while nine are typed as plain View, so any widget class is accepted for those
 * nine. A missing ID stops the lookup and raises a NullPointerException that names that ID.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentLoadingTicketsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose ConstraintLayout return type spares them
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout ticketsFlTicketState;

  @NonNull
  public final RelativeLayout ticketsRlCenterGroup;

  @NonNull
  public final RelativeLayout ticketsRlImagePlaceholder;

  @NonNull
  public final RelativeLayout ticketsRlLeftGroup;

  @NonNull
  public final RelativeLayout ticketsRlRightGroup;

  /**
   * Unlike the other group fields this one is a LinearLayout, so the layout must hold a
   * LinearLayout under tickets_rl_seat_info or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout ticketsRlSeatInfo;

  /**
   * Found by its own ID in bind, separately from rootView, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout ticketsTicketContentMain;

  /**
   * Typed as plain View, as are the eight fields after it, so callers need a cast for any
   * widget-specific call.
   */
  @NonNull
  public final View ticketsTitleCenter;

  @NonNull
  public final View ticketsTitleLeft;

  @NonNull
  public final View ticketsTitleRight;

  @NonNull
  public final View ticketsTvGate;

  @NonNull
  public final View ticketsViewBarcode;

  @NonNull
  public final View ticketsViewBottomSmall;

  @NonNull
  public final View ticketsViewCaptionBar;

  @NonNull
  public final View ticketsViewDescriptionBar;

  @NonNull
  public final View ticketsViewTitleBar;

  /**
   * Arguments follow the same order as the lookups in bind, and all sixteen child views arrive
   * non-null.
   */
  private TicketsFragmentLoadingTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout ticketsFlTicketState, @NonNull RelativeLayout ticketsRlCenterGroup,
      @NonNull RelativeLayout ticketsRlImagePlaceholder, @NonNull RelativeLayout ticketsRlLeftGroup,
      @NonNull RelativeLayout ticketsRlRightGroup, @NonNull LinearLayout ticketsRlSeatInfo,
      @NonNull ConstraintLayout ticketsTicketContentMain, @NonNull View ticketsTitleCenter,
      @NonNull View ticketsTitleLeft, @NonNull View ticketsTitleRight, @NonNull View ticketsTvGate,
      @NonNull View ticketsViewBarcode, @NonNull View ticketsViewBottomSmall,
      @NonNull View ticketsViewCaptionBar, @NonNull View ticketsViewDescriptionBar,
      @NonNull View ticketsViewTitleBar) {
    this.rootView = rootView;
    this.ticketsFlTicketState = ticketsFlTicketState;
    this.ticketsRlCenterGroup = ticketsRlCenterGroup;
    this.ticketsRlImagePlaceholder = ticketsRlImagePlaceholder;
    this.ticketsRlLeftGroup = ticketsRlLeftGroup;
    this.ticketsRlRightGroup = ticketsRlRightGroup;
    this.ticketsRlSeatInfo = ticketsRlSeatInfo;
    this.ticketsTicketContentMain = ticketsTicketContentMain;
    this.ticketsTitleCenter = ticketsTitleCenter;
    this.ticketsTitleLeft = ticketsTitleLeft;
    this.ticketsTitleRight = ticketsTitleRight;
    this.ticketsTvGate = ticketsTvGate;
    this.ticketsViewBarcode = ticketsViewBarcode;
    this.ticketsViewBottomSmall = ticketsViewBottomSmall;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
    this.ticketsViewDescriptionBar = ticketsViewDescriptionBar;
    this.ticketsViewTitleBar = ticketsViewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentLoadingTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentLoadingTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to the step below.
    // attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tickets_fragment_loading_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentLoadingTicketsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that it still holds the failing ID after a break out of
    // missingId.
    int id;
    missingId: {
      id = R.id.tickets_fl_ticket_state;
      // findChildViewById returns its type parameter. A view of another class under this ID
      // therefore throws ClassCastException at this assignment instead of yielding null.
      RelativeLayout ticketsFlTicketState = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlTicketState == null) {
        break missingId;
      }

      id = R.id.tickets_rl_center_group;
      RelativeLayout ticketsRlCenterGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRlCenterGroup == null) {
        break missingId;
      }

      id = R.id.tickets_rl_image_placeholder;
      RelativeLayout ticketsRlImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRlImagePlaceholder == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first null. With both tickets_rl_left_group and
      // tickets_rl_right_group absent, only the left one is reported.
      id = R.id.tickets_rl_left_group;
      RelativeLayout ticketsRlLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRlLeftGroup == null) {
        break missingId;
      }

      id = R.id.tickets_rl_right_group;
      RelativeLayout ticketsRlRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRlRightGroup == null) {
        break missingId;
      }

      id = R.id.tickets_rl_seat_info;
      LinearLayout ticketsRlSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRlSeatInfo == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_content_main;
      ConstraintLayout ticketsTicketContentMain = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketContentMain == null) {
        break missingId;
      }

      id = R.id.tickets_title_center;
      // For plain View targets this only checks that the ID exists; no widget type is required.
      View ticketsTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitleCenter == null) {
        break missingId;
      }

      id = R.id.tickets_title_left;
      View ticketsTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitleLeft == null) {
        break missingId;
      }

      id = R.id.tickets_title_right;
      View ticketsTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitleRight == null) {
        break missingId;
      }

      id = R.id.tickets_tv_gate;
      View ticketsTvGate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvGate == null) {
        break missingId;
      }

      id = R.id.tickets_view_barcode;
      View ticketsViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewBarcode == null) {
        break missingId;
      }

      id = R.id.tickets_view_bottom_small;
      View ticketsViewBottomSmall = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewBottomSmall == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      View ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      id = R.id.tickets_view_description_bar;
      View ticketsViewDescriptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewDescriptionBar == null) {
        break missingId;
      }

      id = R.id.tickets_view_title_bar;
      View ticketsViewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewTitleBar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout passes every lookup and
      // then throws ClassCastException here.
      return new TicketsFragmentLoadingTicketsBinding((ConstraintLayout) rootView,
          ticketsFlTicketState, ticketsRlCenterGroup, ticketsRlImagePlaceholder,
          ticketsRlLeftGroup, ticketsRlRightGroup, ticketsRlSeatInfo, ticketsTicketContentMain,
          ticketsTitleCenter, ticketsTitleLeft, ticketsTitleRight, ticketsTvGate, ticketsViewBarcode,
          ticketsViewBottomSmall, ticketsViewCaptionBar, ticketsViewDescriptionBar,
          ticketsViewTitleBar);
    }
    // Reached only through a break. getResourceName turns the int ID into its full resource name
    // for the message. For example, if the first eleven views are found and tickets_view_barcode
    // is absent, that name ends the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
