/*
 * Binds the tickets_activity_event_tickets layout, whose CoordinatorLayout root is also exposed as
 * ticketsClActivityTicketsRoot. Its four children are a fragment container, a ViewPager2, a
 * TabLayout and a toolbar. inflate builds the tree and passes the root to bind, which finds the
 * four children by id in that order and calls the private constructor only when all are present.
 * The first absent child ends bind with an exception naming its id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.dranotix.tickets.R;

public final class TicketsActivityEventTicketsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout ticketsClActivityTicketsRoot;

  @NonNull
  public final FragmentContainerView ticketsFragmentContainerView;

  @NonNull
  public final ViewPager2 ticketsListPager;

  @NonNull
  public final TabLayout ticketsListTabLayout;

  @NonNull
  public final MaterialToolbar ticketsTbEventTickets;

  private TicketsActivityEventTicketsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout ticketsClActivityTicketsRoot,
      @NonNull FragmentContainerView ticketsFragmentContainerView,
      @NonNull ViewPager2 ticketsListPager, @NonNull TabLayout ticketsListTabLayout,
      @NonNull MaterialToolbar ticketsTbEventTickets) {
    this.rootView = rootView;
    this.ticketsClActivityTicketsRoot = ticketsClActivityTicketsRoot;
    this.ticketsFragmentContainerView = ticketsFragmentContainerView;
    this.ticketsListPager = ticketsListPager;
    this.ticketsListTabLayout = ticketsListTabLayout;
    this.ticketsTbEventTickets = ticketsTbEventTickets;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityEventTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityEventTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the value handed to bind is the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.tickets_activity_event_tickets, parent, false);
    // parent must be non-null on this path, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityEventTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast at the start of the block, before any id is assigned, so a root of another type
      // throws ClassCastException ahead of any lookup.
      CoordinatorLayout ticketsClActivityTicketsRoot = (CoordinatorLayout) rootView;

      id = R.id.tickets_fragment_container_view;
      // findChildViewById looks through rootView's children and returns null when no view has the
      // id, which triggers the break.
      FragmentContainerView ticketsFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.tickets_list_pager;
      ViewPager2 ticketsListPager = ViewBindings.findChildViewById(rootView, id);
      if (ticketsListPager == null) {
        break missingId;
      }

      id = R.id.tickets_list_tab_layout;
      TabLayout ticketsListTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketsListTabLayout == null) {
        break missingId;
      }

      id = R.id.tickets_tb_event_tickets;
      MaterialToolbar ticketsTbEventTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTbEventTickets == null) {
        break missingId;
      }

      return new TicketsActivityEventTicketsBinding((CoordinatorLayout) rootView,
          ticketsClActivityTicketsRoot, ticketsFragmentContainerView, ticketsListPager,
          ticketsListTabLayout, ticketsTbEventTickets);
    }
    // Reached only after a break, with id holding the first absent child; for example,
    // tickets_list_tab_layout is reported when the pager is present but the tabs are not.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
