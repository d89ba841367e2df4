/*
 * Binds the events-list layout to typed view references. inflate builds the tree from
 * R.layout.tickets_fragment_events_list and hands its root to bind. bind looks up a ProgressBar, a
 * RecyclerView and a SwipeRefreshLayout by ID, and throws on the first one it cannot find. The
 * FrameLayout root also serves as ticketsEventListView.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentEventsListBinding implements ViewBinding {
  /**
   * Same object as ticketsEventListView, because bind casts the one root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ticketsEventListView;

  @NonNull
  public final ProgressBar ticketsInvitesLoader;

  @NonNull
  public final RecyclerView ticketsRvEventList;

  @NonNull
  public final SwipeRefreshLayout ticketsSwEventList;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private TicketsFragmentEventsListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ticketsEventListView, @NonNull ProgressBar ticketsInvitesLoader,
      @NonNull RecyclerView ticketsRvEventList,
      @NonNull SwipeRefreshLayout ticketsSwEventList) {
    this.rootView = rootView;
    this.ticketsEventListView = ticketsEventListView;
    this.ticketsInvitesLoader = ticketsInvitesLoader;
    this.ticketsRvEventList = ticketsRvEventList;
    this.ticketsSwEventList = ticketsSwEventList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached so that bind always receives it. parent must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.tickets_fragment_events_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentEventsListBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so a root that is not a FrameLayout throws
    // ClassCastException here, before any child lookup.
    FrameLayout ticketsEventListView = (FrameLayout) rootView;

    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found, and later views are never checked.
    missingId: {
      id = R.id.tickets_invites_loader;
      ProgressBar ticketsInvitesLoader = ViewBindings.findChildViewById(rootView, id);
      if (ticketsInvitesLoader == null) {
        break missingId;
      }

      id = R.id.tickets_rv_event_list;
      RecyclerView ticketsRvEventList = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRvEventList == null) {
        break missingId;
      }

      id = R.id.tickets_sw_event_list;
      SwipeRefreshLayout ticketsSwEventList = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSwEventList == null) {
        break missingId;
      }

      return new TicketsFragmentEventsListBinding((FrameLayout) rootView, ticketsEventListView,
          ticketsInvitesLoader, ticketsRvEventList, ticketsSwEventList);
    }
    // For example, if tickets_rv_event_list is absent, id still holds it and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
