/*
 * Binds the filter_schedule_events_list layout: a LinearLayout root with one required
 * RecyclerView, venue_calendar_list. The inflate overloads inflate the layout and call bind, which
 * finds the list by id, throws naming the id if it is absent, and otherwise wraps both views.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FilterScheduleEventsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; it is typed RecyclerView, so a view with this id of any other type
   * fails when the lookup result is assigned.
   */
  @NonNull
  public final RecyclerView venueCalendarList;

  private FilterScheduleEventsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView venueCalendarList) {
    this.rootView = rootView;
    this.venueCalendarList = venueCalendarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScheduleEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScheduleEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root; parent only provides layout
    // params at this point.
    View root = inflater.inflate(R.layout.filter_schedule_events_list, parent, false);
    // A null parent with attachToParent true fails here, as parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterScheduleEventsListBinding bind(@NonNull View rootView) {
    // This id is the only child lookup, so a layout with extra views still binds as long as this
    // id is present.
    int id = R.id.venue_calendar_list;
    RecyclerView venueCalendarList = ViewBindings.findChildViewById(rootView, id);
    if (venueCalendarList == null) {
      // Resolves the id to its resource name for the message; getResourceName throws
      // Resources.NotFoundException for an id these resources do not contain.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a LinearLayout root; any other root type throws ClassCastException here.
    return new FilterScheduleEventsListBinding((LinearLayout) rootView, venueCalendarList);
  }
}
