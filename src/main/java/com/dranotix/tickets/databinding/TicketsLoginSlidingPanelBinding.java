/*
 * Binds the sliding login panel layout to typed references for its title, subtitle and three
 * buttons. inflate expands R.layout.tickets_login_sliding_panel and passes the root to bind. bind
 * checks the cancel button first, then casts the root to LinearLayout, then checks the remaining
 * four ids. It returns a fully populated instance or throws naming the first id it could not find.
 * ticketsFedLoginSlidingPanel is the root view itself.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * The constructor is private, so inflate and bind are the only ways to obtain an instance.
 */
public final class TicketsLoginSlidingPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ticketsFedLoginSlidingCancelButton;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns, not a nested child.
   */
  @NonNull
  public final LinearLayout ticketsFedLoginSlidingPanel;

  @NonNull
  public final TextView ticketsFedLoginSlidingSubtitle;

  @NonNull
  public final Button ticketsFedLoginSlidingTeamButton;

  @NonNull
  public final Button ticketsFedLoginSlidingTicketmasterButton;

  @NonNull
  public final TextView ticketsFedLoginSlidingTitle;

  private TicketsLoginSlidingPanelBinding(@NonNull LinearLayout rootView,
      @NonNull Button ticketsFedLoginSlidingCancelButton,
      @NonNull LinearLayout ticketsFedLoginSlidingPanel,
      @NonNull TextView ticketsFedLoginSlidingSubtitle,
      @NonNull Button ticketsFedLoginSlidingTeamButton,
      @NonNull Button ticketsFedLoginSlidingTicketmasterButton,
      @NonNull TextView ticketsFedLoginSlidingTitle) {
    this.rootView = rootView;
    this.ticketsFedLoginSlidingCancelButton = ticketsFedLoginSlidingCancelButton;
    this.ticketsFedLoginSlidingPanel = ticketsFedLoginSlidingPanel;
    this.ticketsFedLoginSlidingSubtitle = ticketsFedLoginSlidingSubtitle;
    this.ticketsFedLoginSlidingTeamButton = ticketsFedLoginSlidingTeamButton;
    this.ticketsFedLoginSlidingTicketmasterButton = ticketsFedLoginSlidingTicketmasterButton;
    this.ticketsFedLoginSlidingTitle = ticketsFedLoginSlidingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsLoginSlidingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsLoginSlidingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the panel root itself. If attachToParent is true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.tickets_login_sliding_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsLoginSlidingPanelBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Any break leaves this block with id set to the failed lookup. Only the return inside the
    // block skips the throw after it.
    missingId: {
      // The cancel button is checked before the root is cast. A root of the wrong type that also
      // lacks this button reports the missing id rather than a ClassCastException.
      id = R.id.tickets_fed_login_sliding_cancel_button;
      Button ticketsFedLoginSlidingCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFedLoginSlidingCancelButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout; this happens only after
      // the cancel button was found.
      LinearLayout ticketsFedLoginSlidingPanel = (LinearLayout) rootView;

      id = R.id.tickets_fed_login_sliding_subtitle;
      TextView ticketsFedLoginSlidingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFedLoginSlidingSubtitle == null) {
        break missingId;
      }

      id = R.id.tickets_fed_login_sliding_team_button;
      Button ticketsFedLoginSlidingTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFedLoginSlidingTeamButton == null) {
        break missingId;
      }

      id = R.id.tickets_fed_login_sliding_ticketmaster_button;
      Button ticketsFedLoginSlidingTicketmasterButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFedLoginSlidingTicketmasterButton == null) {
        break missingId;
      }

      id = R.id.tickets_fed_login_sliding_title;
      TextView ticketsFedLoginSlidingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFedLoginSlidingTitle == null) {
        break missingId;
      }

      // The root fills both rootView and ticketsFedLoginSlidingPanel, so those two fields always
      // hold the same object.
      return new TicketsLoginSlidingPanelBinding((LinearLayout) rootView,
          ticketsFedLoginSlidingCancelButton, ticketsFedLoginSlidingPanel,
          ticketsFedLoginSlidingSubtitle, ticketsFedLoginSlidingTeamButton,
          ticketsFedLoginSlidingTicketmasterButton, ticketsFedLoginSlidingTitle);
    }
    // Runs only after a break. It converts the remembered id into its resource name so the
    // exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
