/*
 * Wraps an inflated calendar_venue_day layout and exposes its fourteen child views, eleven
 * FontTextViews and three ImageViews, as final fields under a RelativeLayout root. Callers either
 * use one of the two inflate methods, which both end in bind, or call bind directly on a view they
 * already hold. bind resolves every id before building the object, so either a binding exists with
 * all fields set or an exception names the first id that was not found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CalendarVenueDayBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is how the ViewBinding contract
   * reaches the top view.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor, and bind rejects any null lookup, so no
   * field is null on a returned instance.
   */
  public final FontTextView calendarDayDateAway;

  public final FontTextView calendarDayDateEvent;

  public final FontTextView calendarDayDateGameAway;

  public final FontTextView calendarDayDateGameHome;

  public final FontTextView calendarDayDateHome;

  public final FontTextView calendarDayDateIn;

  public final FontTextView calendarDayDateOut;

  public final FontTextView calendarDayOpponentAway;

  public final FontTextView calendarDayOpponentHome;

  public final FontTextView calendarDayResultAway;

  public final FontTextView calendarDayResultHome;

  public final ImageView calendarDaySelected;

  public final ImageView calendarDayToday;

  public final ImageView venueCalendarDayEventIcon;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private CalendarVenueDayBinding(RelativeLayout rootView, FontTextView calendarDayDateAway,
      FontTextView calendarDayDateEvent, FontTextView calendarDayDateGameAway,
      FontTextView calendarDayDateGameHome, FontTextView calendarDayDateHome,
      FontTextView calendarDayDateIn, FontTextView calendarDayDateOut,
      FontTextView calendarDayOpponentAway, FontTextView calendarDayOpponentHome,
      FontTextView calendarDayResultAway, FontTextView calendarDayResultHome,
      ImageView calendarDaySelected, ImageView calendarDayToday, ImageView venueCalendarDayEventIcon) {
    this.rootView = rootView;
    this.calendarDayDateAway = calendarDayDateAway;
    this.calendarDayDateEvent = calendarDayDateEvent;
    this.calendarDayDateGameAway = calendarDayDateGameAway;
    this.calendarDayDateGameHome = calendarDayDateGameHome;
    this.calendarDayDateHome = calendarDayDateHome;
    this.calendarDayDateIn = calendarDayDateIn;
    this.calendarDayDateOut = calendarDayDateOut;
    this.calendarDayOpponentAway = calendarDayOpponentAway;
    this.calendarDayOpponentHome = calendarDayOpponentHome;
    this.calendarDayResultAway = calendarDayResultAway;
    this.calendarDayResultHome = calendarDayResultHome;
    this.calendarDaySelected = calendarDaySelected;
    this.calendarDayToday = calendarDayToday;
    this.venueCalendarDayEventIcon = venueCalendarDayEventIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  public static CalendarVenueDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarVenueDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent, and the call still returns the layout root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.calendar_venue_day, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order, and the first missing one ends the search, so if several
   * are absent only the earliest in this order is reported.
   */
  public static CalendarVenueDayBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view is named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.calendar_day_date_away;
      FontTextView calendarDayDateAway = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateAway == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_event;
      FontTextView calendarDayDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateEvent == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_game_away;
      FontTextView calendarDayDateGameAway = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateGameAway == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_game_home;
      FontTextView calendarDayDateGameHome = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateGameHome == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_home;
      FontTextView calendarDayDateHome = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateHome == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_in;
      FontTextView calendarDayDateIn = ViewBindings.findChildViewById(rootView, id);
      // For example, if calendar_day_date_in is absent, the five lookups before it succeed, this
      // break runs with id set to R.id.calendar_day_date_in, and the message names that id.
      if (calendarDayDateIn == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_out;
      FontTextView calendarDayDateOut = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateOut == null) {
        break missingId;
      }

      id = R.id.calendar_day_opponent_away;
      FontTextView calendarDayOpponentAway = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayOpponentAway == null) {
        break missingId;
      }

      id = R.id.calendar_day_opponent_home;
      FontTextView calendarDayOpponentHome = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayOpponentHome == null) {
        break missingId;
      }

      id = R.id.calendar_day_result_away;
      FontTextView calendarDayResultAway = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayResultAway == null) {
        break missingId;
      }

      id = R.id.calendar_day_result_home;
      FontTextView calendarDayResultHome = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayResultHome == null) {
        break missingId;
      }

      id = R.id.calendar_day_selected;
      ImageView calendarDaySelected = ViewBindings.findChildViewById(rootView, id);
      if (calendarDaySelected == null) {
        break missingId;
      }

      id = R.id.calendar_day_today;
      ImageView calendarDayToday = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayToday == null) {
        break missingId;
      }

      id = R.id.venue_calendar_day_event_icon;
      ImageView venueCalendarDayEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (venueCalendarDayEventIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new CalendarVenueDayBinding((RelativeLayout) rootView, calendarDayDateAway,
          calendarDayDateEvent, calendarDayDateGameAway, calendarDayDateGameHome,
          calendarDayDateHome, calendarDayDateIn, calendarDayDateOut, calendarDayOpponentAway,
          calendarDayOpponentHome, calendarDayResultAway, calendarDayResultHome,
          calendarDaySelected, calendarDayToday, venueCalendarDayEventIcon);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
