/*
 * Inflates or wraps event_calendar_activity, whose LinearLayout root holds a CalendarView, a
 * PageControl and a HorizontalFlingerLayout. bind finds these three views by ID in that order. It
 * then either builds the binding through the private constructor or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.common.android.ui.flinger.HorizontalFlingerLayout;
import com.belravel.nba.mobile.locator.map.PageControl;
import com.belravel.nba.mobileapp.R;

public final class EventCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarCalendar;

  @NonNull
  public final PageControl detailDots;

  @NonNull
  public final HorizontalFlingerLayout detailFlinger;

  /**
   * Only bind calls this constructor, once all three lookups have returned non-null views, so no
   * field is ever null.
   */
  private EventCalendarActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarCalendar, @NonNull PageControl detailDots,
      @NonNull HorizontalFlingerLayout detailFlinger) {
    this.rootView = rootView;
    this.calendarCalendar = calendarCalendar;
    this.detailDots = detailDots;
    this.detailFlinger = detailFlinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees the layout's own LinearLayout root. attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.event_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCalendarActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break from any step leaves id at the ID that
      // failed.
      id = R.id.calendar_calendar;
      CalendarView calendarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarCalendar == null) {
        break missingId;
      }

      id = R.id.detail_dots;
      PageControl detailDots = ViewBindings.findChildViewById(rootView, id);
      if (detailDots == null) {
        break missingId;
      }

      id = R.id.detail_flinger;
      HorizontalFlingerLayout detailFlinger = ViewBindings.findChildViewById(rootView, id);
      if (detailFlinger == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new EventCalendarActivityBinding((LinearLayout) rootView, calendarCalendar, detailDots,
          detailFlinger);
    }
    // For example, if both detail_dots and detail_flinger are absent, calendar_calendar is found
    // and the break happens at detail_dots. Only detail_dots then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
