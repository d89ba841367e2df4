/*
 * Gives typed access to the tickets_tickets_screen layout, whose root is a ScrollView, including
 * two nested bindings for the health-check row and the venue banner. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child by id in a fixed order and wraps
 * the two nested views in their own binding classes. It fails at the first absent id with a
 * NullPointerException naming it, so later lookups never run once one fails.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.dranotix.tickets.R;

public final class TicketsTicketsScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PageIndicatorView ticketsCpiTickets;

  /**
   * This is a nested binding, not a View: the row's inner views are reached through its fields,
   * and its root view is not stored separately in this class.
   */
  @NonNull
  public final TicketsHealthCheckRowBinding ticketsHealthCheckRow;

  /**
   * Holds the same ScrollView as rootView and getRoot.
   */
  @NonNull
  public final ScrollView ticketsScrollview;

  @NonNull
  public final LinearLayout ticketsTicketsExternalModuleContainer;

  @NonNull
  public final LinearLayout ticketsTicketsInternalModuleContainer;

  @NonNull
  public final Button ticketsTransferResaleDisabled;

  /**
   * Like the health-check row, this is held as a nested binding over the view found under
   * tickets_view_venue_banner.
   */
  @NonNull
  public final TicketsViewVenueBannerBinding ticketsViewVenueBanner;

  @NonNull
  public final ViewPager ticketsVpEventTickets;

  private TicketsTicketsScreenBinding(@NonNull ScrollView rootView,
      @NonNull PageIndicatorView ticketsCpiTickets,
      @NonNull TicketsHealthCheckRowBinding ticketsHealthCheckRow,
      @NonNull ScrollView ticketsScrollview,
      @NonNull LinearLayout ticketsTicketsExternalModuleContainer,
      @NonNull LinearLayout ticketsTicketsInternalModuleContainer,
      @NonNull Button ticketsTransferResaleDisabled,
      @NonNull TicketsViewVenueBannerBinding ticketsViewVenueBanner,
      @NonNull ViewPager ticketsVpEventTickets) {
    this.rootView = rootView;
    this.ticketsCpiTickets = ticketsCpiTickets;
    this.ticketsHealthCheckRow = ticketsHealthCheckRow;
    this.ticketsScrollview = ticketsScrollview;
    this.ticketsTicketsExternalModuleContainer = ticketsTicketsExternalModuleContainer;
    this.ticketsTicketsInternalModuleContainer = ticketsTicketsInternalModuleContainer;
    this.ticketsTransferResaleDisabled = ticketsTransferResaleDisabled;
    this.ticketsViewVenueBanner = ticketsViewVenueBanner;
    this.ticketsVpEventTickets = ticketsVpEventTickets;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsTicketsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsTicketsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater. Passing true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.tickets_tickets_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsTicketsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break out of this block leaves id naming the first
    // view that was not found.
    missingId: {
      id = R.id.tickets_cpi_tickets;
      PageIndicatorView ticketsCpiTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsCpiTickets == null) {
        break missingId;
      }

      id = R.id.tickets_health_check_row;
      View ticketsHealthCheckRow = ViewBindings.findChildViewById(rootView, id);
      if (ticketsHealthCheckRow == null) {
        break missingId;
      }
      // The nested bind runs as soon as the row view is found. Any exception it throws leaves this
      // method directly, and the lookups after this point are skipped.
      TicketsHealthCheckRowBinding binding_ticketsHealthCheckRow = TicketsHealthCheckRowBinding.bind(ticketsHealthCheckRow);

      // The root is cast here, between lookups. A root that is not a ScrollView throws
      // ClassCastException before the module containers, button, banner and pager are checked.
      ScrollView ticketsScrollview = (ScrollView) rootView;

      id = R.id.tickets_tickets_external_module_container;
      LinearLayout ticketsTicketsExternalModuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketsExternalModuleContainer == null) {
        break missingId;
      }

      id = R.id.tickets_tickets_internal_module_container;
      LinearLayout ticketsTicketsInternalModuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketsInternalModuleContainer == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_resale_disabled;
      Button ticketsTransferResaleDisabled = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferResaleDisabled == null) {
        break missingId;
      }

      id = R.id.tickets_view_venue_banner;
      View ticketsViewVenueBanner = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewVenueBanner == null) {
        break missingId;
      }
      // The banner view is wrapped the same way as the health-check row, and any exception from
      // the nested bind propagates past the ViewPager lookup.
      TicketsViewVenueBannerBinding binding_ticketsViewVenueBanner = TicketsViewVenueBannerBinding.bind(ticketsViewVenueBanner);

      id = R.id.tickets_vp_event_tickets;
      ViewPager ticketsVpEventTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVpEventTickets == null) {
        break missingId;
      }

      return new TicketsTicketsScreenBinding((ScrollView) rootView, ticketsCpiTickets,
          binding_ticketsHealthCheckRow, ticketsScrollview, ticketsTicketsExternalModuleContainer,
          ticketsTicketsInternalModuleContainer, ticketsTransferResaleDisabled,
          binding_ticketsViewVenueBanner, ticketsVpEventTickets);
    }
    // For example, if only the ViewPager is missing, every earlier check passes, id holds
    // R.id.tickets_vp_event_tickets, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
