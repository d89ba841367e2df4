/*
 * Inflates or wraps event_calendar_detail_view. It exposes the LinearLayout root twice, as the
 * root and as calendarDetail, along with a DateWidget, an ImageView and three FontTextViews. bind
 * takes calendarDetail straight from the root with no lookup. It then finds the other five views
 * by ID and throws a NullPointerException naming the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.widget.DateWidget;
import com.belravel.nba.mobileapp.R;

public final class EventCalendarDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarDetail;

  @NonNull
  public final DateWidget dateWidget;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final FontTextView eventDateTime;

  @NonNull
  public final FontTextView eventItemVenue;

  @NonNull
  public final FontTextView eventTitle;

  /**
   * Receives the same root object twice, as rootView and as calendarDetail; bind is its only
   * caller.
   */
  private EventCalendarDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarDetail, @NonNull DateWidget dateWidget,
      @NonNull ImageView detailImage, @NonNull FontTextView eventDateTime,
      @NonNull FontTextView eventItemVenue, @NonNull FontTextView eventTitle) {
    this.rootView = rootView;
    this.calendarDetail = calendarDetail;
    this.dateWidget = dateWidget;
    this.detailImage = detailImage;
    this.eventDateTime = eventDateTime;
    this.eventItemVenue = eventItemVenue;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCalendarDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCalendarDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_calendar_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCalendarDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // The cast to calendarDetail runs before any lookup, so a root of another type fails with
    // ClassCastException before id is ever used.
    missingId: {
      // The root view itself is the calendar_detail container.
      LinearLayout calendarDetail = (LinearLayout) rootView;

      // calendarDetail needs no lookup and can never trigger the missing-view path.
      // findChildViewById searches only descendants of rootView, so these five views must sit
      // below the root.
      id = R.id.date_widget;
      DateWidget dateWidget = ViewBindings.findChildViewById(rootView, id);
      if (dateWidget == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.event_date_time;
      FontTextView eventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTime == null) {
        break missingId;
      }

      id = R.id.event_item_venue;
      FontTextView eventItemVenue = ViewBindings.findChildViewById(rootView, id);
      if (eventItemVenue == null) {
        break missingId;
      }

      id = R.id.event_title;
      FontTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // rootView and calendarDetail are the same object, so getRoot() and the calendarDetail field
      // return the same LinearLayout.
      return new EventCalendarDetailViewBinding((LinearLayout) rootView, calendarDetail, dateWidget,
          detailImage, eventDateTime, eventItemVenue, eventTitle);
    }
    // For example, if event_item_venue is the only ID absent, the date_widget, detail_image and
    // event_date_time lookups succeed first. The message then names event_item_venue and
    // event_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
