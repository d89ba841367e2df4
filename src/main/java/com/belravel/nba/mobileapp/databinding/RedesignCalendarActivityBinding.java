/*
 * Binds the redesign_calendar_activity layout, a ScrollView holding a calendar, month navigation
 * images, a month label, a list, a detail frame and two title bar buttons. inflate creates the
 * tree and bind collects each required child by id before calling the private constructor. One
 * field, scrollView, is the root itself and is taken by casting rather than by lookup. The first
 * missing child ends bind with a NullPointerException that names its id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.nba.mobileapp.R;

public final class RedesignCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CalendarView calendarCalendar;

  @NonNull
  public final FrameLayout calendarDetailFrame;

  @NonNull
  public final ImageView redesignCalendarDecrementMonthButton;

  @NonNull
  public final ImageView redesignCalendarIncrementMonthButton;

  @NonNull
  public final TextView redesignCalendarMonth;

  @NonNull
  public final RecyclerView redesignCalendarRecyclerView;

  /**
   * Refers to the same object as rootView, because bind casts the root for this field instead of
   * searching for it.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Looked up inside this layout's own tree. RedesignCalendarTitlebarBinding uses the same id
   * name, but each binding holds only the view found under its own root.
   */
  @NonNull
  public final ImageButton titlebarDownloadButton;

  @NonNull
  public final ImageButton titlebarListviewButton;

  private RedesignCalendarActivityBinding(@NonNull ScrollView rootView,
      @NonNull CalendarView calendarCalendar, @NonNull FrameLayout calendarDetailFrame,
      @NonNull ImageView redesignCalendarDecrementMonthButton,
      @NonNull ImageView redesignCalendarIncrementMonthButton,
      @NonNull TextView redesignCalendarMonth,
      @NonNull RecyclerView redesignCalendarRecyclerView, @NonNull ScrollView scrollView,
      @NonNull ImageButton titlebarDownloadButton, @NonNull ImageButton titlebarListviewButton) {
    this.rootView = rootView;
    this.calendarCalendar = calendarCalendar;
    this.calendarDetailFrame = calendarDetailFrame;
    this.redesignCalendarDecrementMonthButton = redesignCalendarDecrementMonthButton;
    this.redesignCalendarIncrementMonthButton = redesignCalendarIncrementMonthButton;
    this.redesignCalendarMonth = redesignCalendarMonth;
    this.redesignCalendarRecyclerView = redesignCalendarRecyclerView;
    this.scrollView = scrollView;
    this.titlebarDownloadButton = titlebarDownloadButton;
    this.titlebarListviewButton = titlebarListviewButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent, when given, only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.redesign_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignCalendarActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides which id the error
      // reports.
      id = R.id.calendar_calendar;
      CalendarView calendarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarCalendar == null) {
        break missingId;
      }

      id = R.id.calendar_detail_frame;
      FrameLayout calendarDetailFrame = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailFrame == null) {
        break missingId;
      }

      id = R.id.redesign_calendar_decrement_month_button;
      ImageView redesignCalendarDecrementMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (redesignCalendarDecrementMonthButton == null) {
        break missingId;
      }

      id = R.id.redesign_calendar_increment_month_button;
      ImageView redesignCalendarIncrementMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (redesignCalendarIncrementMonthButton == null) {
        break missingId;
      }

      id = R.id.redesign_calendar_month;
      TextView redesignCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (redesignCalendarMonth == null) {
        break missingId;
      }

      id = R.id.redesign_calendar_recycler_view;
      RecyclerView redesignCalendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (redesignCalendarRecyclerView == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast directly; a root
      // that is not a ScrollView throws ClassCastException here, before the title bar lookups.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.titlebar_download_button;
      ImageButton titlebarDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDownloadButton == null) {
        break missingId;
      }

      id = R.id.titlebar_listview_button;
      ImageButton titlebarListviewButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarListviewButton == null) {
        break missingId;
      }

      // rootView is passed both as the root and as scrollView, so getRoot() and the scrollView
      // field return the same object.
      return new RedesignCalendarActivityBinding((ScrollView) rootView, calendarCalendar,
          calendarDetailFrame, redesignCalendarDecrementMonthButton,
          redesignCalendarIncrementMonthButton, redesignCalendarMonth, redesignCalendarRecyclerView,
          scrollView, titlebarDownloadButton, titlebarListviewButton);
    }
    // id still holds the value set just before the failed lookup; the cast step above never
    // assigns id, so it can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
