/*
 * Binds the cheerleader_calendar_videos_activity layout: a ScrollView root with a sub bar of three
 * ImageViews, a LinearLayout thumbnail frame and a Titlebar. It uses the same sub bar and title
 * bar ids as the gallery activity binding, with calendar_video_thumbs_frame in place of the
 * gallery thumbnail frame. inflate creates the tree and calls bind. bind checks the six ids in
 * order and returns a binding only when all are found; otherwise it throws, naming the first
 * missing id.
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

public final class CheerleaderCalendarVideosActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout calendarSubBar;

  @NonNull
  public final ImageView calendarSubBarBuy;

  @NonNull
  public final ImageView calendarSubBarInfo;

  @NonNull
  public final ImageView calendarSubBarLogo;

  /**
   * Looked up fifth, after the four sub bar views, so its absence is reported only when those four
   * are all present.
   */
  @NonNull
  public final LinearLayout calendarVideoThumbsFrame;

  @NonNull
  public final Titlebar cheerleaderCalendarGroupBar;

  private CheerleaderCalendarVideosActivityBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout calendarSubBar, @NonNull ImageView calendarSubBarBuy,
      @NonNull ImageView calendarSubBarInfo, @NonNull ImageView calendarSubBarLogo,
      @NonNull LinearLayout calendarVideoThumbsFrame,
      @NonNull Titlebar cheerleaderCalendarGroupBar) {
    this.rootView = rootView;
    this.calendarSubBar = calendarSubBar;
    this.calendarSubBarBuy = calendarSubBarBuy;
    this.calendarSubBarInfo = calendarSubBarInfo;
    this.calendarSubBarLogo = calendarSubBarLogo;
    this.calendarVideoThumbsFrame = calendarVideoThumbsFrame;
    this.cheerleaderCalendarGroupBar = cheerleaderCalendarGroupBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderCalendarVideosActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderCalendarVideosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the ScrollView itself comes back for bind; attaching on request is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cheerleader_calendar_videos_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderCalendarVideosActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set. For example, a layout that lacks only
    // cheerleader_calendar_group_bar passes the first five checks and fails on the last, so the
    // message names that id.
    missingId: {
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

      id = R.id.calendar_video_thumbs_frame;
      LinearLayout calendarVideoThumbsFrame = ViewBindings.findChildViewById(rootView, id);
      if (calendarVideoThumbsFrame == null) {
        break missingId;
      }

      id = R.id.cheerleader_calendar_group_bar;
      Titlebar cheerleaderCalendarGroupBar = ViewBindings.findChildViewById(rootView, id);
      if (cheerleaderCalendarGroupBar == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; the remaining arguments follow the lookup order.
      return new CheerleaderCalendarVideosActivityBinding((ScrollView) rootView, calendarSubBar,
          calendarSubBarBuy, calendarSubBarInfo, calendarSubBarLogo, calendarVideoThumbsFrame,
          cheerleaderCalendarGroupBar);
    }
    // getResourceName converts the id number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
