/*
 * Binds a third-party ticket layout that has its own action button, a gate text, a caption-bar
 * button and a more-info button. inflate creates the view from the layout resource and passes it
 * to bind. bind looks up the four children in a fixed order. It returns an instance only when all
 * of them are present and otherwise throws with the missing view's resource name. Callers add
 * getRoot to their hierarchy and use the public fields to fill in text and handle clicks.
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

public final class TicketsViewTicketThirdPartyParkwhizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ticketsTicketViewParkwhizBtn;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyGate;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  @NonNull
  public final AppCompatButton ticketsViewMoreInfo;

  private TicketsViewTicketThirdPartyParkwhizBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ticketsTicketViewParkwhizBtn,
      @NonNull AppCompatTextView ticketsTvThirdPartyGate,
      @NonNull AppCompatButton ticketsViewCaptionBar, @NonNull AppCompatButton ticketsViewMoreInfo) {
    this.rootView = rootView;
    this.ticketsTicketViewParkwhizBtn = ticketsTicketViewParkwhizBtn;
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
  public static TicketsViewTicketThirdPartyParkwhizBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyParkwhizBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout params here. Attaching is left to the check below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_parkwhiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyParkwhizBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so when a null result breaks out of the block the
    // exception reports that view. If the gate text is missing, the first button is found, then id
    // becomes R.id.tickets_tv_third_party_gate and the break skips construction.
    int id;
    missingId: {
      id = R.id.tickets_ticket_view_parkwhiz_btn;
      AppCompatButton ticketsTicketViewParkwhizBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketViewParkwhizBtn == null) {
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

      // Reached only when all four lookups succeed; the root element must be a ConstraintLayout or
      // this cast fails.
      return new TicketsViewTicketThirdPartyParkwhizBinding((ConstraintLayout) rootView,
          ticketsTicketViewParkwhizBtn, ticketsTvThirdPartyGate, ticketsViewCaptionBar,
          ticketsViewMoreInfo);
    }
    // Resolves the failing ID to its resource name so the error message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
