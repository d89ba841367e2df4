/*
 * Binds the cheerleader calendar screen layout: a LinearLayout root containing a Titlebar, a sub
 * bar with its logo and two FrameLayouts, and a LinearLayout the name calls the thumbs frame. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds the six views by ID
 * in a fixed order and returns an instance only when every lookup succeeds; the first failure ends
 * the bind with an exception naming that ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.Titlebar;
import com.belravel.nba.mobileapp.R;

/**
 * Exposes the child views as public final fields so callers use them directly instead of repeating
 * findViewById lookups.
 */
public final class CheerleaderCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout calendarSubBar;

  @NonNull
  public final FrameLayout calendarSubBarBuy;

  @NonNull
  public final FrameLayout calendarSubBarInfo;

  @NonNull
  public final ImageView calendarSubBarLogo;

  @NonNull
  public final LinearLayout calendarThumbsFrame;

  @NonNull
  public final Titlebar cheerleaderCalendarGroupBar;

  /**
   * Private so that bind is the only constructor caller, after all six views have been found.
   */
  private CheerleaderCalendarActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout calendarSubBar, @NonNull FrameLayout calendarSubBarBuy,
      @NonNull FrameLayout calendarSubBarInfo, @NonNull ImageView calendarSubBarLogo,
      @NonNull LinearLayout calendarThumbsFrame, @NonNull Titlebar cheerleaderCalendarGroupBar) {
    this.rootView = rootView;
    this.calendarSubBar = calendarSubBar;
    this.calendarSubBarBuy = calendarSubBarBuy;
    this.calendarSubBarInfo = calendarSubBarInfo;
    this.calendarSubBarLogo = calendarSubBarLogo;
    this.calendarThumbsFrame = calendarThumbsFrame;
    this.cheerleaderCalendarGroupBar = cheerleaderCalendarGroupBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns its own root; if attachToParent is
    // true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.cheerleader_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderCalendarActivityBinding bind(@NonNull View rootView) {
    // The ID of the current lookup, left in place by a break so the failing view can be named.
    int id;
    missingId: {
      id = R.id.calendar_sub_bar;
      // The sub bar is checked first, so if it is missing the children it would hold are never
      // looked up.
      RelativeLayout calendarSubBar = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubBar == null) {
        break missingId;
      }

      id = R.id.calendar_sub_bar_buy;
      FrameLayout calendarSubBarBuy = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubBarBuy == null) {
        break missingId;
      }

      id = R.id.calendar_sub_bar_info;
      FrameLayout calendarSubBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubBarInfo == null) {
        break missingId;
      }

      id = R.id.calendar_sub_bar_logo;
      ImageView calendarSubBarLogo = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubBarLogo == null) {
        break missingId;
      }

      id = R.id.calendar_thumbs_frame;
      LinearLayout calendarThumbsFrame = ViewBindings.findChildViewById(rootView, id);
      if (calendarThumbsFrame == null) {
        break missingId;
      }

      id = R.id.cheerleader_calendar_group_bar;
      // The Titlebar is found last; a layout lacking only the title bar still fails the whole
      // bind.
      Titlebar cheerleaderCalendarGroupBar = ViewBindings.findChildViewById(rootView, id);
      if (cheerleaderCalendarGroupBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type throws
      // ClassCastException.
      return new CheerleaderCalendarActivityBinding((LinearLayout) rootView, calendarSubBar,
          calendarSubBarBuy, calendarSubBarInfo, calendarSubBarLogo, calendarThumbsFrame,
          cheerleaderCalendarGroupBar);
    }
    // Only a break reaches this point; the failing ID's resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
