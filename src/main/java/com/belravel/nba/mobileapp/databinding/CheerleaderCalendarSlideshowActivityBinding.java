/*
 * Binds the cheerleader_calendar_slideshow_activity layout, whose RelativeLayout root holds a
 * HorizontalFlingerLayout frame. Only the frame is looked up by id. calendarSlideshowButton refers
 * to the same object as rootView, so code that touches either field acts on one view. bind throws
 * if the frame is missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.flinger.HorizontalFlingerLayout;
import com.belravel.nba.mobileapp.R;

public final class CheerleaderCalendarSlideshowActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind sets this to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout calendarSlideshowButton;

  @NonNull
  public final HorizontalFlingerLayout calendarSlideshowFrame;

  private CheerleaderCalendarSlideshowActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarSlideshowButton,
      @NonNull HorizontalFlingerLayout calendarSlideshowFrame) {
    this.rootView = rootView;
    this.calendarSlideshowButton = calendarSlideshowButton;
    this.calendarSlideshowFrame = calendarSlideshowFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderCalendarSlideshowActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderCalendarSlideshowActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, which bind casts; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cheerleader_calendar_slideshow_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderCalendarSlideshowActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the slideshow button
      RelativeLayout calendarSlideshowButton = (RelativeLayout) rootView;

      // Since the button needs no lookup, this is the only lookup, and id holds the frame's id
      // whenever the error path runs.
      id = R.id.calendar_slideshow_frame;
      HorizontalFlingerLayout calendarSlideshowFrame = ViewBindings.findChildViewById(rootView, id);
      if (calendarSlideshowFrame == null) {
        break missingId;
      }

      // Root and button come from the same view, so a root of any other type has already thrown
      // ClassCastException at the button's cast above.
      return new CheerleaderCalendarSlideshowActivityBinding((RelativeLayout) rootView,
          calendarSlideshowButton, calendarSlideshowFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
