/*
 * Binds the branding ticket image layout, whose root is a plain View rather than a specific layout
 * class. Four views are looked up but may be null, so the layout can omit them: the state overlay,
 * the event image, the sponsor image and the ticket state icon. The description and title bars are
 * required, and bind throws if either is missing. The root itself doubles as the image
 * placeholder.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentBrandingTicketImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * May be null when the inflated layout has no view with this id, so callers must check before
   * use, as with the three image fields below.
   */
  @Nullable
  public final FrameLayout ticketsFlTicketStateOverlay;

  @Nullable
  public final ImageView ticketsIvEventImage;

  @Nullable
  public final ImageView ticketsIvSponsorImage;

  @Nullable
  public final ImageView ticketsIvTicketState;

  /**
   * Always the same object as rootView, set directly by bind.
   */
  @NonNull
  public final View ticketsRlImagePlaceholder;

  @NonNull
  public final TextView ticketsViewDescriptionBar;

  @NonNull
  public final TextView ticketsViewTitleBar;

  /**
   * Unlike the required fields, the four nullable arguments may carry null straight from bind.
   */
  private TicketsFragmentBrandingTicketImageBinding(@NonNull View rootView,
      @Nullable FrameLayout ticketsFlTicketStateOverlay, @Nullable ImageView ticketsIvEventImage,
      @Nullable ImageView ticketsIvSponsorImage, @Nullable ImageView ticketsIvTicketState,
      @NonNull View ticketsRlImagePlaceholder, @NonNull TextView ticketsViewDescriptionBar,
      @NonNull TextView ticketsViewTitleBar) {
    this.rootView = rootView;
    this.ticketsFlTicketStateOverlay = ticketsFlTicketStateOverlay;
    this.ticketsIvEventImage = ticketsIvEventImage;
    this.ticketsIvSponsorImage = ticketsIvSponsorImage;
    this.ticketsIvTicketState = ticketsIvTicketState;
    this.ticketsRlImagePlaceholder = ticketsRlImagePlaceholder;
    this.ticketsViewDescriptionBar = ticketsViewDescriptionBar;
    this.ticketsViewTitleBar = ticketsViewTitleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentBrandingTicketImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentBrandingTicketImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_fragment_branding_ticket_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentBrandingTicketImageBinding bind(@NonNull View rootView) {
    // Overlay and image views are optional; a missing required view breaks out with its id.
    int id;
    missingId: {
      // Optional lookups pass their id straight in and never touch id, so a missing optional view
      // never becomes the reported error.
      FrameLayout ticketsFlTicketStateOverlay = ViewBindings.findChildViewById(rootView,
          R.id.tickets_fl_ticket_state_overlay);

      ImageView ticketsIvEventImage = ViewBindings.findChildViewById(rootView,
          R.id.tickets_iv_event_image);

      ImageView ticketsIvSponsorImage = ViewBindings.findChildViewById(rootView,
          R.id.tickets_iv_sponsor_image);

      ImageView ticketsIvTicketState = ViewBindings.findChildViewById(rootView,
          R.id.tickets_iv_ticket_state);

      // Assigned without a lookup and with no cast, so any root view class is accepted here.
      View ticketsRlImagePlaceholder = rootView;

      // id is first set here. The two required lookups are the only paths that break out, so id is
      // always assigned before the message reads it.
      id = R.id.tickets_view_description_bar;
      TextView ticketsViewDescriptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewDescriptionBar == null) {
        break missingId;
      }

      id = R.id.tickets_view_title_bar;
      TextView ticketsViewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewTitleBar == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View type that getRoot returns.
      return new TicketsFragmentBrandingTicketImageBinding(rootView, ticketsFlTicketStateOverlay,
          ticketsIvEventImage, ticketsIvSponsorImage, ticketsIvTicketState,
          ticketsRlImagePlaceholder, ticketsViewDescriptionBar, ticketsViewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
