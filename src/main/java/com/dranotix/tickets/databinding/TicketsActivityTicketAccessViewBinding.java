/*
 * Binds the ticket-access screen layout to typed fields, so callers can reach its toolbar texts,
 * navigation views, pager and barcode image without their own view lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind can also wrap a tree inflated
 * elsewhere: it resolves each required child by id and only then constructs the binding. All
 * references are final and set once. A missing child makes bind throw rather than return a partial
 * binding.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;
import com.dranotix.tickets.customui.TmxPageNavigationView;
import com.dranotix.tickets.customui.TmxStickyViewPager;
import com.dranotix.tickets.customui.TmxTabNavigationView;

public final class TicketsActivityTicketAccessViewBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object as ticketsClEventTicketsBarcode, because bind
   * passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ticketsClEventTicketsBarcode;

  @NonNull
  public final ImageView ticketsIvEventImageBarcode;

  @NonNull
  public final TmxPageNavigationView ticketsPageNavigationView;

  @NonNull
  public final TmxTabNavigationView ticketsTabNavigationView;

  @NonNull
  public final Toolbar ticketsTicketAccessToolbar;

  @NonNull
  public final TextView ticketsTicketAccessToolbarDate;

  @NonNull
  public final TextView ticketsTicketAccessToolbarEvent;

  @NonNull
  public final TmxStickyViewPager ticketsTicketAccessViewPager;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found
   * non-null; the references are stored exactly as given.
   */
  private TicketsActivityTicketAccessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ticketsClEventTicketsBarcode,
      @NonNull ImageView ticketsIvEventImageBarcode,
      @NonNull TmxPageNavigationView ticketsPageNavigationView,
      @NonNull TmxTabNavigationView ticketsTabNavigationView,
      @NonNull Toolbar ticketsTicketAccessToolbar, @NonNull TextView ticketsTicketAccessToolbarDate,
      @NonNull TextView ticketsTicketAccessToolbarEvent,
      @NonNull TmxStickyViewPager ticketsTicketAccessViewPager) {
    this.rootView = rootView;
    this.ticketsClEventTicketsBarcode = ticketsClEventTicketsBarcode;
    this.ticketsIvEventImageBarcode = ticketsIvEventImageBarcode;
    this.ticketsPageNavigationView = ticketsPageNavigationView;
    this.ticketsTabNavigationView = ticketsTabNavigationView;
    this.ticketsTicketAccessToolbar = ticketsTicketAccessToolbar;
    this.ticketsTicketAccessToolbarDate = ticketsTicketAccessToolbarDate;
    this.ticketsTicketAccessToolbarEvent = ticketsTicketAccessToolbarEvent;
    this.ticketsTicketAccessViewPager = ticketsTicketAccessViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityTicketAccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container and
    // stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityTicketAccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to build the root's layout params and
    // returns the layout's own root, which bind needs as its search root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.tickets_activity_ticket_access_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityTicketAccessViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still holding the id that was not found.
    missingId: {
      // The root itself serves as the barcode container, so there is no lookup here and id is not
      // changed; the cast requires the root to be a ConstraintLayout.
      ConstraintLayout ticketsClEventTicketsBarcode = (ConstraintLayout) rootView;

      id = R.id.tickets_iv_event_image_barcode;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // A view with this id but of another type fails with a ClassCastException at this
      // assignment, not with the missing-view error.
      ImageView ticketsIvEventImageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIvEventImageBarcode == null) {
        break missingId;
      }

      id = R.id.tickets_page_navigation_view;
      TmxPageNavigationView ticketsPageNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsPageNavigationView == null) {
        break missingId;
      }

      id = R.id.tickets_tab_navigation_view;
      TmxTabNavigationView ticketsTabNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTabNavigationView == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_access_toolbar;
      Toolbar ticketsTicketAccessToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketAccessToolbar == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_access_toolbar_date;
      TextView ticketsTicketAccessToolbarDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketAccessToolbarDate == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_access_toolbar_event;
      TextView ticketsTicketAccessToolbarEvent = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketAccessToolbarEvent == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_access_view_pager;
      TmxStickyViewPager ticketsTicketAccessViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketAccessViewPager == null) {
        break missingId;
      }

      return new TicketsActivityTicketAccessViewBinding((ConstraintLayout) rootView,
          ticketsClEventTicketsBarcode, ticketsIvEventImageBarcode, ticketsPageNavigationView,
          ticketsTabNavigationView, ticketsTicketAccessToolbar, ticketsTicketAccessToolbarDate,
          ticketsTicketAccessToolbarEvent, ticketsTicketAccessViewPager);
    }
    // Example: if only the date TextView is absent, the first four lookups succeed, id is
    // R.id.tickets_ticket_access_toolbar_date, and the message ends with that id's full resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
