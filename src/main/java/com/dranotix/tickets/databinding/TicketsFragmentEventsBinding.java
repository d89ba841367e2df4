/*
 * Binds a FrameLayout-rooted layout holding a ViewPager2, a TabLayout and a ComposeView, exposing
 * each as a non-null field. bind looks the three up in order and throws on the first one missing;
 * the inflate overloads only create the root and delegate to bind. Nothing here links the tabs to
 * the pager or sets content on the ComposeView.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dranotix.tickets.R;

public final class TicketsFragmentEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 ticketsEventsPager;

  @NonNull
  public final TabLayout ticketsEventsTabLayout;

  @NonNull
  public final ComposeView ticketsPendingAssignsBanner;

  private TicketsFragmentEventsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 ticketsEventsPager, @NonNull TabLayout ticketsEventsTabLayout,
      @NonNull ComposeView ticketsPendingAssignsBanner) {
    this.rootView = rootView;
    this.ticketsEventsPager = ticketsEventsPager;
    this.ticketsEventsTabLayout = ticketsEventsTabLayout;
    this.ticketsPendingAssignsBanner = ticketsPendingAssignsBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the FrameLayout itself, which the cast in bind requires.
    View root = inflater.inflate(R.layout.tickets_fragment_events, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is looked up first, so it is the one named if it and later views are missing
      // together.
      id = R.id.tickets_events_pager;
      ViewPager2 ticketsEventsPager = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEventsPager == null) {
        break missingId;
      }

      id = R.id.tickets_events_tab_layout;
      TabLayout ticketsEventsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEventsTabLayout == null) {
        break missingId;
      }

      id = R.id.tickets_pending_assigns_banner;
      ComposeView ticketsPendingAssignsBanner = ViewBindings.findChildViewById(rootView, id);
      if (ticketsPendingAssignsBanner == null) {
        break missingId;
      }

      // Only reached after all three lookups, so none of the constructor arguments is null.
      return new TicketsFragmentEventsBinding((FrameLayout) rootView, ticketsEventsPager,
          ticketsEventsTabLayout, ticketsPendingAssignsBanner);
    }
    // id holds the last value assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
