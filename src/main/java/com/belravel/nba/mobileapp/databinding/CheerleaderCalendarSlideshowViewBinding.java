/*
 * Binds the cheerleader_calendar_slideshow_view layout, whose root is a PhotoFrame holding an
 * image ImageView and an overlay ImageView. bind looks up both and returns a binding that exposes
 * them alongside the PhotoFrame root, or throws naming the first one missing; inflate builds the
 * layout and calls bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.cheerleaders.calendar.PhotoFrame;
import com.belravel.nba.mobileapp.R;

public final class CheerleaderCalendarSlideshowViewBinding implements ViewBinding {
  /**
   * Typed as PhotoFrame, so getRoot hands callers the frame without a cast.
   */
  @NonNull
  private final PhotoFrame rootView;

  @NonNull
  public final ImageView calendarSlideshowImage;

  @NonNull
  public final ImageView calendarSlideshowOverlay;

  private CheerleaderCalendarSlideshowViewBinding(@NonNull PhotoFrame rootView,
      @NonNull ImageView calendarSlideshowImage, @NonNull ImageView calendarSlideshowOverlay) {
    this.rootView = rootView;
    this.calendarSlideshowImage = calendarSlideshowImage;
    this.calendarSlideshowOverlay = calendarSlideshowOverlay;
  }

  @Override
  @NonNull
  public PhotoFrame getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderCalendarSlideshowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderCalendarSlideshowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fullscreen binding looks up the same two ids; this resource choice is what separates the
    // two, and bind below depends only on both ids being present under a PhotoFrame root.
    View root = inflater.inflate(R.layout.cheerleader_calendar_slideshow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderCalendarSlideshowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the overlay, so a layout missing both reports
      // calendar_slideshow_image.
      id = R.id.calendar_slideshow_image;
      ImageView calendarSlideshowImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarSlideshowImage == null) {
        break missingId;
      }

      id = R.id.calendar_slideshow_overlay;
      ImageView calendarSlideshowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (calendarSlideshowOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a PhotoFrame.
      return new CheerleaderCalendarSlideshowViewBinding((PhotoFrame) rootView,
          calendarSlideshowImage, calendarSlideshowOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
