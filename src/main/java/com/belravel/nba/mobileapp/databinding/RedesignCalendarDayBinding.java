/*
 * Binds the redesign_calendar_day layout, a RelativeLayout with selection and today markers, a
 * score, date and home/away texts, an opponent logo and a header container. inflate creates the
 * tree, and bind looks up each required child by id, then builds the binding. redesignDayContainer
 * is the root itself, taken by cast, so it and getRoot() return the same object. A missing child
 * makes bind throw a NullPointerException naming the id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * The root type RelativeLayout serves both getRoot and the redesignDayContainer field.
 */
public final class RedesignCalendarDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarDaySelected;

  @NonNull
  public final ImageView calendarDayToday;

  @NonNull
  public final TextView calendarScore;

  /**
   * This is the same object as rootView; it is assigned from the root in bind, not found among the
   * children.
   */
  @NonNull
  public final RelativeLayout redesignDayContainer;

  @NonNull
  public final TextView redesignDayDateText;

  @NonNull
  public final RelativeLayout redesignDayHeaderContainer;

  @NonNull
  public final TextView redesignDayHomeAwayText;

  /**
   * Holds a plain ImageView; this class sets no image on it.
   */
  @NonNull
  public final ImageView redesignDayOppLogo;

  private RedesignCalendarDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarDaySelected, @NonNull ImageView calendarDayToday,
      @NonNull TextView calendarScore, @NonNull RelativeLayout redesignDayContainer,
      @NonNull TextView redesignDayDateText, @NonNull RelativeLayout redesignDayHeaderContainer,
      @NonNull TextView redesignDayHomeAwayText, @NonNull ImageView redesignDayOppLogo) {
    this.rootView = rootView;
    this.calendarDaySelected = calendarDaySelected;
    this.calendarDayToday = calendarDayToday;
    this.calendarScore = calendarScore;
    this.redesignDayContainer = redesignDayContainer;
    this.redesignDayDateText = redesignDayDateText;
    this.redesignDayHeaderContainer = redesignDayHeaderContainer;
    this.redesignDayHomeAwayText = redesignDayHomeAwayText;
    this.redesignDayOppLogo = redesignDayOppLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; attaching, if asked for,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.redesign_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignCalendarDayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order; if several views are missing, only the first one in this
      // order is named in the error.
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

      id = R.id.calendar_score;
      TextView calendarScore = ViewBindings.findChildViewById(rootView, id);
      if (calendarScore == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById searches only descendants. A root that
      // is not a RelativeLayout throws ClassCastException here, before the remaining lookups. This
      // step does not set id, so it never affects which id is reported.
      RelativeLayout redesignDayContainer = (RelativeLayout) rootView;

      id = R.id.redesign_day_date_text;
      TextView redesignDayDateText = ViewBindings.findChildViewById(rootView, id);
      if (redesignDayDateText == null) {
        break missingId;
      }

      id = R.id.redesign_day_header_container;
      RelativeLayout redesignDayHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (redesignDayHeaderContainer == null) {
        break missingId;
      }

      id = R.id.redesign_day_home_away_text;
      TextView redesignDayHomeAwayText = ViewBindings.findChildViewById(rootView, id);
      if (redesignDayHomeAwayText == null) {
        break missingId;
      }

      id = R.id.redesign_day_opp_logo;
      ImageView redesignDayOppLogo = ViewBindings.findChildViewById(rootView, id);
      if (redesignDayOppLogo == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once through redesignDayContainer, which
      // already holds it.
      return new RedesignCalendarDayBinding((RelativeLayout) rootView, calendarDaySelected,
          calendarDayToday, calendarScore, redesignDayContainer, redesignDayDateText,
          redesignDayHeaderContainer, redesignDayHomeAwayText, redesignDayOppLogo);
    }
    // id here is the last value assigned before the break, which is the id of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
