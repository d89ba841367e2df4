/*
 * Binds the cheerleader_calendar_slideshow_view_unauthorized layout, a PhotoFrame root with a
 * single FontTextView label. bind finds the label or throws; inflate creates the layout and hands
 * its root to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.cheerleaders.calendar.PhotoFrame;
import com.belravel.nba.mobileapp.R;

public final class CheerleaderCalendarSlideshowViewUnauthorizedBinding implements ViewBinding {
  @NonNull
  private final PhotoFrame rootView;

  /**
   * FontTextView is a custom text view, obtained through the same generic lookup as the standard
   * views; a view of another class under this id would throw ClassCastException in bind.
   */
  @NonNull
  public final FontTextView yinzMenuActivityOverlayLabel;

  private CheerleaderCalendarSlideshowViewUnauthorizedBinding(@NonNull PhotoFrame rootView,
      @NonNull FontTextView yinzMenuActivityOverlayLabel) {
    this.rootView = rootView;
    this.yinzMenuActivityOverlayLabel = yinzMenuActivityOverlayLabel;
  }

  @Override
  @NonNull
  public PhotoFrame getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderCalendarSlideshowViewUnauthorizedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderCalendarSlideshowViewUnauthorizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand below, so the return value is always the PhotoFrame even
    // when it is attached; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.cheerleader_calendar_slideshow_view_unauthorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderCalendarSlideshowViewUnauthorizedBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block either reaches the constructor or leaves with id set to the
    // label's id.
    missingId: {
      id = R.id.yinz_menu_activity_overlay_label;
      FontTextView yinzMenuActivityOverlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlayLabel == null) {
        break missingId;
      }

      // The root must be a PhotoFrame, or this cast throws.
      return new CheerleaderCalendarSlideshowViewUnauthorizedBinding((PhotoFrame) rootView,
          yinzMenuActivityOverlayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
