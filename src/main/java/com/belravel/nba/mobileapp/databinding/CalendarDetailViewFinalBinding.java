/*
 * Binds the calendar_detail_view_final layout. Its LinearLayout root doubles as calendarDetail,
 * and its calendar_item_view child is wrapped in a nested ScheduleItemViewFinalBinding. The
 * inflate overloads inflate the layout and pass the root to bind, which checks each required child
 * in order and throws on the first one missing.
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

import com.belravel.nba.mobileapp.R;

public final class CalendarDetailViewFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarDetail;

  @NonNull
  public final LinearLayout calendarDetailButtonLayout;

  /**
   * Holds a nested binding, not a raw view; reach the included views through its fields and its
   * getRoot.
   */
  @NonNull
  public final ScheduleItemViewFinalBinding calendarItemView;

  @NonNull
  public final LinearLayout watchButton;

  private CalendarDetailViewFinalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarDetail, @NonNull LinearLayout calendarDetailButtonLayout,
      @NonNull ScheduleItemViewFinalBinding calendarItemView,
      @NonNull LinearLayout watchButton) {
    this.rootView = rootView;
    this.calendarDetail = calendarDetail;
    this.calendarDetailButtonLayout = calendarDetailButtonLayout;
    this.calendarItemView = calendarItemView;
    this.watchButton = watchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDetailViewFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDetailViewFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent, when given, only supplies layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.calendar_detail_view_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDetailViewFinalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is the calendarDetail view, taken by cast because the child lookup
      // searches only below the root; calendarDetail and rootView end up as the same object.
      LinearLayout calendarDetail = (LinearLayout) rootView;

      id = R.id.calendar_detail_button_layout;
      LinearLayout calendarDetailButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailButtonLayout == null) {
        break missingId;
      }

      id = R.id.calendar_item_view;
      // Looked up as a plain View and null-checked first, so a missing include reports
      // calendar_item_view before the nested bind runs.
      View calendarItemView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemView == null) {
        break missingId;
      }
      // The nested bind then resolves the included layout's own children, starting from this view.
      ScheduleItemViewFinalBinding binding_calendarItemView = ScheduleItemViewFinalBinding.bind(calendarItemView);

      id = R.id.watch_button;
      LinearLayout watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      return new CalendarDetailViewFinalBinding((LinearLayout) rootView, calendarDetail,
          calendarDetailButtonLayout, binding_calendarItemView, watchButton);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
