/*
 * Gives typed access to the tickets_tickets_redirect_delayed layout: an icon, a title, a subtitle
 * and the root ConstraintLayout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the three children in turn and throws a NullPointerException naming the
 * first one absent, so a constructed instance never holds a null view.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsTicketsRedirectDelayedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ticketsTicketNotReadyIcon;

  @NonNull
  public final AppCompatTextView ticketsTicketNotReadySubtitle;

  @NonNull
  public final AppCompatTextView ticketsTicketNotReadyTitle;

  /**
   * This is the root view again, stored under a second name.
   */
  @NonNull
  public final ConstraintLayout ticketsVoidedOrderLayout;

  private TicketsTicketsRedirectDelayedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ticketsTicketNotReadyIcon,
      @NonNull AppCompatTextView ticketsTicketNotReadySubtitle,
      @NonNull AppCompatTextView ticketsTicketNotReadyTitle,
      @NonNull ConstraintLayout ticketsVoidedOrderLayout) {
    this.rootView = rootView;
    this.ticketsTicketNotReadyIcon = ticketsTicketNotReadyIcon;
    this.ticketsTicketNotReadySubtitle = ticketsTicketNotReadySubtitle;
    this.ticketsTicketNotReadyTitle = ticketsTicketNotReadyTitle;
    this.ticketsVoidedOrderLayout = ticketsVoidedOrderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsTicketsRedirectDelayedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_* attributes get no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsTicketsRedirectDelayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens through addView below,
    // which throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.tickets_tickets_redirect_delayed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsTicketsRedirectDelayedBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it still identifies the missing view
    // for the error message.
    missingId: {
      id = R.id.tickets_ticket_not_ready_icon;
      AppCompatImageView ticketsTicketNotReadyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketNotReadyIcon == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_not_ready_subtitle;
      AppCompatTextView ticketsTicketNotReadySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketNotReadySubtitle == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_not_ready_title;
      AppCompatTextView ticketsTicketNotReadyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketNotReadyTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though all
      // three children were found.
      ConstraintLayout ticketsVoidedOrderLayout = (ConstraintLayout) rootView;

      return new TicketsTicketsRedirectDelayedBinding((ConstraintLayout) rootView,
          ticketsTicketNotReadyIcon, ticketsTicketNotReadySubtitle, ticketsTicketNotReadyTitle,
          ticketsVoidedOrderLayout);
    }
    // For example, a layout without the subtitle passes the icon check, breaks at the second
    // lookup, and reports the resource name of R.id.tickets_ticket_not_ready_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
