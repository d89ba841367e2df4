/*
 * Binds the tickets_activity_event_tickets_list layout: a CoordinatorLayout root that also fills
 * ticketsClActivityTicketsRoot, a FrameLayout for ticket content and a ProgressBar. inflate
 * creates the tree and passes its root to bind, which finds the two children and builds the
 * instance through the private constructor.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsActivityEventTicketsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout ticketsClActivityTicketsRoot;

  @NonNull
  public final FrameLayout ticketsFlTicketContent;

  @NonNull
  public final ProgressBar ticketsPbEventTicket;

  private TicketsActivityEventTicketsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout ticketsClActivityTicketsRoot,
      @NonNull FrameLayout ticketsFlTicketContent, @NonNull ProgressBar ticketsPbEventTicket) {
    this.rootView = rootView;
    this.ticketsClActivityTicketsRoot = ticketsClActivityTicketsRoot;
    this.ticketsFlTicketContent = ticketsFlTicketContent;
    this.ticketsPbEventTicket = ticketsPbEventTicket;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityEventTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityEventTicketsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true it is added to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.tickets_activity_event_tickets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityEventTicketsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootView1 is the root itself and becomes ticketsClActivityTicketsRoot; casting first means
      // a wrong root type throws ClassCastException before either child is looked up.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      // id is updated ahead of each lookup, so a break leaves it on the missing view; for example,
      // tickets_pb_event_ticket is reported when the content frame exists but the progress bar
      // does not.
      id = R.id.tickets_fl_ticket_content;
      FrameLayout ticketsFlTicketContent = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlTicketContent == null) {
        break missingId;
      }

      id = R.id.tickets_pb_event_ticket;
      ProgressBar ticketsPbEventTicket = ViewBindings.findChildViewById(rootView, id);
      if (ticketsPbEventTicket == null) {
        break missingId;
      }

      return new TicketsActivityEventTicketsListBinding((CoordinatorLayout) rootView,
          rootView1, ticketsFlTicketContent, ticketsPbEventTicket);
    }
    // Only reached by a break; getResourceName turns the stored id into a readable name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
