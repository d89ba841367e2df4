/*
 * Binds the cheerleader_calendar_gallery_activity layout: a ScrollView root holding a thumbnail
 * LinearLayout, a sub bar RelativeLayout with three ImageViews, and a Titlebar. inflate builds the
 * view tree and hands it to bind, which looks up the six child views in a fixed order. It either
 * returns a binding holding all of them or throws, naming the first one missing. The fields are
 * public and final, so an activity can reach each view without doing its own lookups.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.Titlebar;
import com.belravel.nba.mobileapp.R;

public final class CheerleaderCalendarGalleryActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout calendarGalleryThumbsFrame;

  @NonNull
  public final RelativeLayout calendarSubBar;

  @NonNull
  public final ImageView calendarSubBarBuy;

  @NonNull
  public final ImageView calendarSubBarInfo;

  @NonNull
  public final ImageView calendarSubBarLogo;

  /**
   * Titlebar is a custom view; the lookup's generic return is assigned to this type, so a view of
   * another class under this id would throw ClassCastException in bind.
   */
  @NonNull
  public final Titlebar cheerleaderCalendarGroupBar;

  private CheerleaderCalendarGalleryActivityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout calendarGalleryThumbsFrame, @NonNull RelativeLayout calendarSubBar,
      @NonNull ImageView calendarSubBarBuy, @NonNull ImageView calendarSubBarInfo,
      @NonNull ImageView calendarSubBarLogo, @NonNull Titlebar cheerleaderCalendarGroupBar) {
    this.rootView = rootView;
    this.calendarGalleryThumbsFrame = calendarGalleryThumbsFrame;
    this.calendarSubBar = calendarSubBar;
    this.calendarSubBarBuy = calendarSubBarBuy;
    this.calendarSubBarInfo = calendarSubBarInfo;
    this.calendarSubBarLogo = calendarSubBarLogo;
    this.cheerleaderCalendarGroupBar = cheerleaderCalendarGroupBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderCalendarGalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderCalendarGalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent, while still returning the ScrollView itself, which bind must receive.
    View root = inflater.inflate(R.layout.cheerleader_calendar_gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderCalendarGalleryActivityBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it holds the id that failed.
    int id;
    // Lookups run top to bottom. For example, if both calendar_sub_bar_buy and
    // calendar_sub_bar_logo are missing, the break happens at the buy lookup and only that id is
    // reported.
    missingId: {
      id = R.id.calendar_gallery_thumbs_frame;
      LinearLayout calendarGalleryThumbsFrame = ViewBindings.findChildViewById(rootView, id);
      if (calendarGalleryThumbsFrame == null) {
        break missingId;
      }

      id = R.id.calendar_sub_bar;
      RelativeLayout calendarSubBar = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubBar == null) {
        break missingId;
      }

      id = R.id.calendar_sub_bar_buy;
      ImageView calendarSubBarBuy = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubBarBuy == null) {
        break missingId;
      }

      id = R.id.calendar_sub_bar_info;
      ImageView calendarSubBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubBarInfo == null) {
        break missingId;
      }

      id = R.id.calendar_sub_bar_logo;
      ImageView calendarSubBarLogo = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubBarLogo == null) {
        break missingId;
      }

      id = R.id.cheerleader_calendar_group_bar;
      Titlebar cheerleaderCalendarGroupBar = ViewBindings.findChildViewById(rootView, id);
      if (cheerleaderCalendarGroupBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView.
      return new CheerleaderCalendarGalleryActivityBinding((ScrollView) rootView,
          calendarGalleryThumbsFrame, calendarSubBar, calendarSubBarBuy, calendarSubBarInfo,
          calendarSubBarLogo, cheerleaderCalendarGroupBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // NullPointerException signals a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
