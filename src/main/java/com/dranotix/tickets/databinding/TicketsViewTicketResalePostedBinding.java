/*
 * Binds the tickets_view_ticket_resale_posted layout, a ConstraintLayout root with three buttons,
 * three containers, a progress bar and four text views, to final typed fields. Callers inflate
 * through either inflate overload or wrap an existing tree with bind. Both routes end in bind,
 * which must find all ten children beneath the root or throw. No field here aliases the root, so
 * the root is reachable only through getRoot. The binding has no mutable state of its own, and any
 * state changes happen on the referenced views.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketResalePostedBinding implements ViewBinding {
  /**
   * This is the tree's top view, returned by getRoot. It is set once from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ticketsBtnCancelPosting;

  @NonNull
  public final Button ticketsBtnEditPosting;

  @NonNull
  public final Button ticketsBtnManagePosting;

  /**
   * This layout is found by id among the root's descendants, so it is always a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout ticketsClSentDetailWrapper;

  @NonNull
  public final FrameLayout ticketsFlEditListing;

  @NonNull
  public final LinearLayout ticketsLlButtonWrapperPostedResale;

  @NonNull
  public final ProgressBar ticketsProgressbarForEditPosting;

  @NonNull
  public final AppCompatTextView ticketsTvPostedTicketDate;

  @NonNull
  public final AppCompatTextView ticketsTvPostedTicketDescr;

  @NonNull
  public final AppCompatTextView ticketsTvPostedTicketOrderNumber;

  @NonNull
  public final AppCompatTextView ticketsTvPostedTicketTitle;

  private TicketsViewTicketResalePostedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ticketsBtnCancelPosting, @NonNull Button ticketsBtnEditPosting,
      @NonNull Button ticketsBtnManagePosting,
      @NonNull ConstraintLayout ticketsClSentDetailWrapper,
      @NonNull FrameLayout ticketsFlEditListing,
      @NonNull LinearLayout ticketsLlButtonWrapperPostedResale,
      @NonNull ProgressBar ticketsProgressbarForEditPosting,
      @NonNull AppCompatTextView ticketsTvPostedTicketDate,
      @NonNull AppCompatTextView ticketsTvPostedTicketDescr,
      @NonNull AppCompatTextView ticketsTvPostedTicketOrderNumber,
      @NonNull AppCompatTextView ticketsTvPostedTicketTitle) {
    this.rootView = rootView;
    this.ticketsBtnCancelPosting = ticketsBtnCancelPosting;
    this.ticketsBtnEditPosting = ticketsBtnEditPosting;
    this.ticketsBtnManagePosting = ticketsBtnManagePosting;
    this.ticketsClSentDetailWrapper = ticketsClSentDetailWrapper;
    this.ticketsFlEditListing = ticketsFlEditListing;
    this.ticketsLlButtonWrapperPostedResale = ticketsLlButtonWrapperPostedResale;
    this.ticketsProgressbarForEditPosting = ticketsProgressbarForEditPosting;
    this.ticketsTvPostedTicketDate = ticketsTvPostedTicketDate;
    this.ticketsTvPostedTicketDescr = ticketsTvPostedTicketDescr;
    this.ticketsTvPostedTicketOrderNumber = ticketsTvPostedTicketOrderNumber;
    this.ticketsTvPostedTicketTitle = ticketsTvPostedTicketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketResalePostedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketResalePostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params, because attach is
    // false. The explicit addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_view_ticket_resale_posted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketResalePostedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.tickets_btn_cancel_posting;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this id but another class throws ClassCastException here and is never reported as
      // missing.
      Button ticketsBtnCancelPosting = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCancelPosting == null) {
        break missingId;
      }

      id = R.id.tickets_btn_edit_posting;
      Button ticketsBtnEditPosting = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnEditPosting == null) {
        break missingId;
      }

      id = R.id.tickets_btn_manage_posting;
      Button ticketsBtnManagePosting = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnManagePosting == null) {
        break missingId;
      }

      id = R.id.tickets_cl_sent_detail_wrapper;
      ConstraintLayout ticketsClSentDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsClSentDetailWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_fl_edit_listing;
      FrameLayout ticketsFlEditListing = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlEditListing == null) {
        break missingId;
      }

      id = R.id.tickets_ll_button_wrapper_posted_resale;
      // Each lookup searches the whole subtree below the root. A child nested inside one of the
      // wrapper layouts is still found, and if two descendants share an id, the first one found in
      // the search wins.
      LinearLayout ticketsLlButtonWrapperPostedResale = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLlButtonWrapperPostedResale == null) {
        break missingId;
      }

      id = R.id.tickets_progressbar_for_edit_posting;
      ProgressBar ticketsProgressbarForEditPosting = ViewBindings.findChildViewById(rootView, id);
      if (ticketsProgressbarForEditPosting == null) {
        break missingId;
      }

      id = R.id.tickets_tv_posted_ticket_date;
      AppCompatTextView ticketsTvPostedTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvPostedTicketDate == null) {
        break missingId;
      }

      id = R.id.tickets_tv_posted_ticket_descr;
      AppCompatTextView ticketsTvPostedTicketDescr = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvPostedTicketDescr == null) {
        break missingId;
      }

      id = R.id.tickets_tv_posted_ticket_order_number;
      AppCompatTextView ticketsTvPostedTicketOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvPostedTicketOrderNumber == null) {
        break missingId;
      }

      id = R.id.tickets_tv_posted_ticket_title;
      AppCompatTextView ticketsTvPostedTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvPostedTicketTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A tree that is missing a child is
      // reported as missing even when its root is not a ConstraintLayout, and ClassCastException
      // appears only for a complete tree.
      return new TicketsViewTicketResalePostedBinding((ConstraintLayout) rootView,
          ticketsBtnCancelPosting, ticketsBtnEditPosting, ticketsBtnManagePosting,
          ticketsClSentDetailWrapper, ticketsFlEditListing, ticketsLlButtonWrapperPostedResale,
          ticketsProgressbarForEditPosting, ticketsTvPostedTicketDate, ticketsTvPostedTicketDescr,
          ticketsTvPostedTicketOrderNumber, ticketsTvPostedTicketTitle);
    }
    // getResourceName gives the package:type/entry form. For example, a missing progress bar
    // yields a message ending in id/tickets_progressbar_for_edit_posting, preceded by the resource
    // package name. Because lookups stop at the first null, the earlier buttons are named before
    // any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
