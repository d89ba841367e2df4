/*
 * Binds the ticket image layout, whose root may be any View. bind looks up four optional children
 * without checking them, then two required text views with checks. It passes the root twice to the
 * constructor, once as the root and once as ticketsRlImagePlaceholder. Fields for optional
 * children are null when the layout lacks them, so callers must check them before use; only the
 * two text views can make bind fail.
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

public final class TicketsFragmentTicketIncludeImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no view with this ID; bind does not check it.
   */
  @Nullable
  public final FrameLayout ticketsFlTicketStateOverlay;

  @Nullable
  public final ImageView ticketsIvEventImage;

  @Nullable
  public final ImageView ticketsIvTicketState;

  @Nullable
  public final View ticketsOverlayView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final View ticketsRlImagePlaceholder;

  @NonNull
  public final TextView ticketsViewDescriptionBar;

  @NonNull
  public final TextView ticketsViewTitleBar;

  private TicketsFragmentTicketIncludeImageBinding(@NonNull View rootView,
      @Nullable FrameLayout ticketsFlTicketStateOverlay, @Nullable ImageView ticketsIvEventImage,
      @Nullable ImageView ticketsIvTicketState, @Nullable View ticketsOverlayView,
      @NonNull View ticketsRlImagePlaceholder, @NonNull TextView ticketsViewDescriptionBar,
      @NonNull TextView ticketsViewTitleBar) {
    this.rootView = rootView;
    this.ticketsFlTicketStateOverlay = ticketsFlTicketStateOverlay;
    this.ticketsIvEventImage = ticketsIvEventImage;
    this.ticketsIvTicketState = ticketsIvTicketState;
    this.ticketsOverlayView = ticketsOverlayView;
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
  public static TicketsFragmentTicketIncludeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentTicketIncludeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any root type is accepted here, because bind does not cast the root.
    View root = inflater.inflate(R.layout.tickets_fragment_ticket_include_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentTicketIncludeImageBinding bind(@NonNull View rootView) {
    // Optional views may be null; the required ones abort with the first missing ID.
    int id;
    missingId: {
      // These four lookups never assign id and never break, so a missing optional view cannot
      // appear in the error message.
      FrameLayout ticketsFlTicketStateOverlay = ViewBindings.findChildViewById(rootView, R.id.tickets_fl_ticket_state_overlay);
      ImageView ticketsIvEventImage = ViewBindings.findChildViewById(rootView, R.id.tickets_iv_event_image);
      ImageView ticketsIvTicketState = ViewBindings.findChildViewById(rootView, R.id.tickets_iv_ticket_state);
      View ticketsOverlayView = ViewBindings.findChildViewById(rootView, R.id.tickets_overlay_view);
      // id is first set here, so the error can only name the description bar or the title bar; a
      // layout with neither reports tickets_view_description_bar, which is checked first.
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

      // rootView goes in uncast as both the first and the sixth argument, matching the two
      // View-typed fields.
      return new TicketsFragmentTicketIncludeImageBinding(rootView, ticketsFlTicketStateOverlay,
          ticketsIvEventImage, ticketsIvTicketState, ticketsOverlayView, rootView,
          ticketsViewDescriptionBar, ticketsViewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
