/*
 * Binds the fantasy_tracker_activity layout: a ListView and two included sub-layouts, each wrapped
 * in its own binding type, under a LinearLayout root. bind finds the season view and wraps it with
 * ViewPageSeg2RBinding.bind, then finds the week view and wraps it with ViewPageSeg2LBinding.bind,
 * then finds the list. An absent view stops the chain with a NullPointerException naming its id.
 * Any exception thrown by a nested bind propagates from the point where it is called, before later
 * ids are checked.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FantasyTrackerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made from the season view, not the raw view.
   */
  @NonNull
  public final ViewPageSeg2RBinding fantasyActivityButtonSeason;

  @NonNull
  public final ViewPageSeg2LBinding fantasyActivityButtonWeek;

  @NonNull
  public final ListView fantasyActivityList;

  private FantasyTrackerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPageSeg2RBinding fantasyActivityButtonSeason,
      @NonNull ViewPageSeg2LBinding fantasyActivityButtonWeek,
      @NonNull ListView fantasyActivityList) {
    this.rootView = rootView;
    this.fantasyActivityButtonSeason = fantasyActivityButtonSeason;
    this.fantasyActivityButtonWeek = fantasyActivityButtonWeek;
    this.fantasyActivityList = fantasyActivityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyTrackerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyTrackerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantasy_tracker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyTrackerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fantasy_activity_button_season;
      // Typed as plain View rather than a concrete widget, because it is only used as input to the
      // nested binding's bind.
      View fantasyActivityButtonSeason = ViewBindings.findChildViewById(rootView, id);
      if (fantasyActivityButtonSeason == null) {
        break missingId;
      }
      // Runs before the week lookup, so checks happen in this order: season, its nested bind,
      // week, its nested bind, then the list.
      ViewPageSeg2RBinding binding_fantasyActivityButtonSeason = ViewPageSeg2RBinding.bind(fantasyActivityButtonSeason);

      id = R.id.fantasy_activity_button_week;
      View fantasyActivityButtonWeek = ViewBindings.findChildViewById(rootView, id);
      if (fantasyActivityButtonWeek == null) {
        break missingId;
      }
      ViewPageSeg2LBinding binding_fantasyActivityButtonWeek = ViewPageSeg2LBinding.bind(fantasyActivityButtonWeek);

      id = R.id.fantasy_activity_list;
      ListView fantasyActivityList = ViewBindings.findChildViewById(rootView, id);
      if (fantasyActivityList == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the two nested bindings are stored in place of the
      // views they were built from.
      return new FantasyTrackerActivityBinding((LinearLayout) rootView,
          binding_fantasyActivityButtonSeason, binding_fantasyActivityButtonWeek,
          fantasyActivityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
