/*
 * Binds the calendar_of_events_detail_view layout. It holds two FontButtons, each paired with an
 * ImageView icon, a logo ImageView, five FontTextViews, and the root LinearLayout, which is
 * exposed a second time as calendarDetail. inflate creates the tree, and bind resolves the ten
 * children by id in field order. The fields therefore come out all non-null, or bind throws naming
 * the first id it could not find.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CalendarOfEventsDetailViewBinding implements ViewBinding {
  /**
   * Shared with calendarDetail: both fields refer to the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton calendarActivityButtonLeft;

  @NonNull
  public final ImageView calendarActivityButtonLeftIcon;

  @NonNull
  public final FontButton calendarActivityButtonRight;

  @NonNull
  public final ImageView calendarActivityButtonRightIcon;

  /**
   * Not a separate child: bind assigns the root to it, so changes made through it change the view
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout calendarDetail;

  @NonNull
  public final FontTextView calendarDetailExtra;

  @NonNull
  public final FontTextView calendarDetailLine1;

  @NonNull
  public final ImageView calendarDetailLogo;

  @NonNull
  public final FontTextView calendarDetailResult;

  @NonNull
  public final FontTextView calendarDetailTime;

  @NonNull
  public final FontTextView calendarDetailVs;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private CalendarOfEventsDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton calendarActivityButtonLeft,
      @NonNull ImageView calendarActivityButtonLeftIcon,
      @NonNull FontButton calendarActivityButtonRight,
      @NonNull ImageView calendarActivityButtonRightIcon,
      @NonNull LinearLayout calendarDetail, @NonNull FontTextView calendarDetailExtra,
      @NonNull FontTextView calendarDetailLine1, @NonNull ImageView calendarDetailLogo,
      @NonNull FontTextView calendarDetailResult, @NonNull FontTextView calendarDetailTime,
      @NonNull FontTextView calendarDetailVs) {
    this.rootView = rootView;
    this.calendarActivityButtonLeft = calendarActivityButtonLeft;
    this.calendarActivityButtonLeftIcon = calendarActivityButtonLeftIcon;
    this.calendarActivityButtonRight = calendarActivityButtonRight;
    this.calendarActivityButtonRightIcon = calendarActivityButtonRightIcon;
    this.calendarDetail = calendarDetail;
    this.calendarDetailExtra = calendarDetailExtra;
    this.calendarDetailLine1 = calendarDetailLine1;
    this.calendarDetailLogo = calendarDetailLogo;
    this.calendarDetailResult = calendarDetailResult;
    this.calendarDetailTime = calendarDetailTime;
    this.calendarDetailVs = calendarDetailVs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarOfEventsDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the returned root is detached, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarOfEventsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.calendar_of_events_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarOfEventsDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, and the first null breaks out with id naming that view; later
    // views are never looked up.
    missingId: {
      id = R.id.calendar_activity_button_left;
      FontButton calendarActivityButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (calendarActivityButtonLeft == null) {
        break missingId;
      }

      id = R.id.calendar_activity_button_left_icon;
      ImageView calendarActivityButtonLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarActivityButtonLeftIcon == null) {
        break missingId;
      }

      id = R.id.calendar_activity_button_right;
      FontButton calendarActivityButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (calendarActivityButtonRight == null) {
        break missingId;
      }

      id = R.id.calendar_activity_button_right_icon;
      ImageView calendarActivityButtonRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarActivityButtonRightIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, because the id search covers only views below the root. A root
      // that is not a LinearLayout throws ClassCastException here, before the remaining text and
      // logo lookups run.
      LinearLayout calendarDetail = (LinearLayout) rootView;

      id = R.id.calendar_detail_extra;
      FontTextView calendarDetailExtra = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailExtra == null) {
        break missingId;
      }

      id = R.id.calendar_detail_line1;
      FontTextView calendarDetailLine1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailLine1 == null) {
        break missingId;
      }

      // Typed as ImageView, unlike its FontTextView neighbours; a view of a different class under
      // this id throws ClassCastException on assignment instead of reporting a missing id.
      id = R.id.calendar_detail_logo;
      ImageView calendarDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailLogo == null) {
        break missingId;
      }

      id = R.id.calendar_detail_result;
      FontTextView calendarDetailResult = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailResult == null) {
        break missingId;
      }

      id = R.id.calendar_detail_time;
      FontTextView calendarDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailTime == null) {
        break missingId;
      }

      id = R.id.calendar_detail_vs;
      FontTextView calendarDetailVs = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailVs == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; calendarDetail and the cast root passed first
      // are the same view.
      return new CalendarOfEventsDetailViewBinding((LinearLayout) rootView,
          calendarActivityButtonLeft, calendarActivityButtonLeftIcon, calendarActivityButtonRight,
          calendarActivityButtonRightIcon, calendarDetail, calendarDetailExtra,
          calendarDetailLine1, calendarDetailLogo, calendarDetailResult, calendarDetailTime,
          calendarDetailVs);
    }
    // Example: if only calendar_detail_vs is missing, every earlier check passes, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
