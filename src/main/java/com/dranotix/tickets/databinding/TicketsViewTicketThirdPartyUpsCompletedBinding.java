/*
 * Binds the three required buttons of the tickets_view_ticket_third_party_ups_completed layout to
 * typed public fields. The inflate overloads create the view tree and pass it to bind, which looks
 * up each button by id and builds the binding only when all three exist. Otherwise it throws,
 * naming the first missing id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketThirdPartyUpsCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ticketsTicketTrackPackageBtn;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  @NonNull
  public final AppCompatButton ticketsViewTrackingInfo;

  private TicketsViewTicketThirdPartyUpsCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ticketsTicketTrackPackageBtn,
      @NonNull AppCompatButton ticketsViewCaptionBar,
      @NonNull AppCompatButton ticketsViewTrackingInfo) {
    this.rootView = rootView;
    this.ticketsTicketTrackPackageBtn = ticketsTicketTrackPackageBtn;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
    this.ticketsViewTrackingInfo = ticketsViewTrackingInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketThirdPartyUpsCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyUpsCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_ups_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyUpsCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block turns each null lookup into a jump to the error path, while id keeps the
    // id that failed.
    missingId: {
      id = R.id.tickets_ticket_track_package_btn;
      AppCompatButton ticketsTicketTrackPackageBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketTrackPackageBtn == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      AppCompatButton ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      id = R.id.tickets_view_tracking_info;
      AppCompatButton ticketsViewTrackingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewTrackingInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast assumes the layout's root element is
      // a ConstraintLayout, and any other root type throws a ClassCastException here.
      return new TicketsViewTicketThirdPartyUpsCompletedBinding((ConstraintLayout) rootView,
          ticketsTicketTrackPackageBtn, ticketsViewCaptionBar, ticketsViewTrackingInfo);
    }
    // For example, if only the tracking-info button is missing, the first two lookups succeed and
    // the message names tickets_view_tracking_info in its full package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
