/*
 * Binds the tickets_view_ticket_third_party_completed_flash_seats layout, which has three buttons
 * and one text view under a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind. bind looks up all four children in declaration order and throws a
 * NullPointerException naming the first that is absent. Unlike several sibling bindings, no field
 * here refers back to the root, so getRoot is the only way to reach it.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketThirdPartyCompletedFlashSeatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ticketsTicketViewFlashSeatsBtn;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyGate;

  /**
   * This id is shared with other layouts, but each binding searches only its own root, so this
   * field never refers to a view in another tree.
   */
  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  @NonNull
  public final AppCompatButton ticketsViewMoreInfo;

  private TicketsViewTicketThirdPartyCompletedFlashSeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ticketsTicketViewFlashSeatsBtn,
      @NonNull AppCompatTextView ticketsTvThirdPartyGate,
      @NonNull AppCompatButton ticketsViewCaptionBar,
      @NonNull AppCompatButton ticketsViewMoreInfo) {
    this.rootView = rootView;
    this.ticketsTicketViewFlashSeatsBtn = ticketsTicketViewFlashSeatsBtn;
    this.ticketsTvThirdPartyGate = ticketsTvThirdPartyGate;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
    this.ticketsViewMoreInfo = ticketsViewMoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketThirdPartyCompletedFlashSeatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container, so its layout_
    // attributes apply only once it has been added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyCompletedFlashSeatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and the attaching happens by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_completed_flash_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyCompletedFlashSeatsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.tickets_ticket_view_flash_seats_btn;
      // The generic lookup casts to AppCompatButton at this assignment. A view with a matching id
      // but another class throws ClassCastException rather than being reported missing.
      AppCompatButton ticketsTicketViewFlashSeatsBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketViewFlashSeatsBtn == null) {
        break missingId;
      }

      id = R.id.tickets_tv_third_party_gate;
      AppCompatTextView ticketsTvThirdPartyGate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvThirdPartyGate == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      AppCompatButton ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      id = R.id.tickets_view_more_info;
      AppCompatButton ticketsViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewMoreInfo == null) {
        break missingId;
      }

      // The root cast happens only once all four children are found, so an incomplete tree reports
      // a missing view even when its root is not a ConstraintLayout.
      return new TicketsViewTicketThirdPartyCompletedFlashSeatsBinding((ConstraintLayout) rootView,
          ticketsTicketViewFlashSeatsBtn, ticketsTvThirdPartyGate, ticketsViewCaptionBar,
          ticketsViewMoreInfo);
    }
    // Only the first failure is reported. For example, if the gate text and the more-info button
    // are both absent, the gate text is checked first and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
