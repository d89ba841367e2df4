/*
 * Binds the tickets_action_buttons_experience_events layout to typed fields. inflate turns the
 * layout into a view tree and passes its root to bind. bind looks up each required child by id and
 * only then calls the private constructor, so every field of an instance is set to a view that was
 * found. The root must be a LinearLayout, and it is held twice: as rootView for getRoot and as
 * actionButtonBarExperience.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsActionButtonsExperienceEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonBarExperience;

  @NonNull
  public final Button ticketsExperienceActionCancel;

  @NonNull
  public final Button ticketsExperienceActionNotgoingTickets;

  @NonNull
  public final Button ticketsExperienceActionSitwithfriendsTickets;

  @NonNull
  public final Button ticketsExperienceActionUpgradeTickets;

  @NonNull
  public final LinearLayout ticketsExperienceButtonWrapper;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private TicketsActionButtonsExperienceEventsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonBarExperience, @NonNull Button ticketsExperienceActionCancel,
      @NonNull Button ticketsExperienceActionNotgoingTickets,
      @NonNull Button ticketsExperienceActionSitwithfriendsTickets,
      @NonNull Button ticketsExperienceActionUpgradeTickets,
      @NonNull LinearLayout ticketsExperienceButtonWrapper) {
    this.rootView = rootView;
    this.actionButtonBarExperience = actionButtonBarExperience;
    this.ticketsExperienceActionCancel = ticketsExperienceActionCancel;
    this.ticketsExperienceActionNotgoingTickets = ticketsExperienceActionNotgoingTickets;
    this.ticketsExperienceActionSitwithfriendsTickets = ticketsExperienceActionSitwithfriendsTickets;
    this.ticketsExperienceActionUpgradeTickets = ticketsExperienceActionUpgradeTickets;
    this.ticketsExperienceButtonWrapper = ticketsExperienceButtonWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActionButtonsExperienceEventsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActionButtonsExperienceEventsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than parent; parent, when given, still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.tickets_action_buttons_experience_events, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActionButtonsExperienceEventsBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-view error.
    LinearLayout actionButtonBarExperience = (LinearLayout) rootView;

    int id;
    // Each step stores the id before its lookup, so when a view is absent and control breaks out
    // of this block, id names the first missing view and later views are not checked. For example,
    // if the cancel button is found but the not-going button is not, the exception names
    // R.id.tickets_experience_action_notgoing_tickets.
    missingId: {
      id = R.id.tickets_experience_action_cancel;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // instead of throwing when nothing matches.
      Button ticketsExperienceActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsExperienceActionCancel == null) {
        break missingId;
      }

      id = R.id.tickets_experience_action_notgoing_tickets;
      Button ticketsExperienceActionNotgoingTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsExperienceActionNotgoingTickets == null) {
        break missingId;
      }

      id = R.id.tickets_experience_action_sitwithfriends_tickets;
      Button ticketsExperienceActionSitwithfriendsTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsExperienceActionSitwithfriendsTickets == null) {
        break missingId;
      }

      id = R.id.tickets_experience_action_upgrade_tickets;
      Button ticketsExperienceActionUpgradeTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsExperienceActionUpgradeTickets == null) {
        break missingId;
      }

      id = R.id.tickets_experience_button_wrapper;
      LinearLayout ticketsExperienceButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsExperienceButtonWrapper == null) {
        break missingId;
      }

      return new TicketsActionButtonsExperienceEventsBinding((LinearLayout) rootView,
          actionButtonBarExperience, ticketsExperienceActionCancel,
          ticketsExperienceActionNotgoingTickets, ticketsExperienceActionSitwithfriendsTickets,
          ticketsExperienceActionUpgradeTickets, ticketsExperienceButtonWrapper);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
