/*
 * Binds the calendar_of_events_activity layout, rooted in a ScrollView, and exposes a
 * CalendarView, a PageControl, the FrameLayout singleEventFrame and a ViewPager. inflate builds
 * the tree and hands its root to bind. bind resolves the four children in field order and either
 * returns a full binding or throws naming the first missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.nba.mobile.locator.map.PageControl;
import com.belravel.nba.mobileapp.R;

public final class CalendarOfEventsActivityBinding implements ViewBinding {
  /**
   * Exactly the view that bind received, cast to ScrollView once all four lookups passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CalendarView calendarCalendar;

  @NonNull
  public final PageControl eventDetailDots;

  @NonNull
  public final FrameLayout singleEventFrame;

  @NonNull
  public final ViewPager venueCalendarDetailFlinger;

  private CalendarOfEventsActivityBinding(@NonNull ScrollView rootView,
      @NonNull CalendarView calendarCalendar, @NonNull PageControl eventDetailDots,
      @NonNull FrameLayout singleEventFrame, @NonNull ViewPager venueCalendarDetailFlinger) {
    this.rootView = rootView;
    this.calendarCalendar = calendarCalendar;
    this.eventDetailDots = eventDetailDots;
    this.singleEventFrame = singleEventFrame;
    this.venueCalendarDetailFlinger = venueCalendarDetailFlinger;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarOfEventsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarOfEventsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true, the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_of_events_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarOfEventsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id already set. Example: if calendar_calendar and
    // event_detail_dots exist but single_event_frame does not, the third check breaks and the
    // exception names single_event_frame.
    missingId: {
      id = R.id.calendar_calendar;
      CalendarView calendarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarCalendar == null) {
        break missingId;
      }

      id = R.id.event_detail_dots;
      PageControl eventDetailDots = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailDots == null) {
        break missingId;
      }

      id = R.id.single_event_frame;
      FrameLayout singleEventFrame = ViewBindings.findChildViewById(rootView, id);
      if (singleEventFrame == null) {
        break missingId;
      }

      id = R.id.venue_calendar_detail_flinger;
      // The lookup is generic, so a view with this id that is not a ViewPager makes the assignment
      // throw ClassCastException rather than taking the missing-id path.
      ViewPager venueCalendarDetailFlinger = ViewBindings.findChildViewById(rootView, id);
      if (venueCalendarDetailFlinger == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every child was found.
      return new CalendarOfEventsActivityBinding((ScrollView) rootView, calendarCalendar,
          eventDetailDots, singleEventFrame, venueCalendarDetailFlinger);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
