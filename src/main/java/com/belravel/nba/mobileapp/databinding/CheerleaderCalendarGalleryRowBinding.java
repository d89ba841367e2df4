/*
 * Binds the cheerleader_calendar_gallery_row layout, a RelativeLayout row with center, left and
 * right ImageViews. bind looks up the three images, each of them required, and builds a holder
 * with final fields; inflate creates the row first and then calls bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CheerleaderCalendarGalleryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarImageCenter;

  @NonNull
  public final ImageView calendarImageLeft;

  @NonNull
  public final ImageView calendarImageRight;

  private CheerleaderCalendarGalleryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarImageCenter, @NonNull ImageView calendarImageLeft,
      @NonNull ImageView calendarImageRight) {
    this.rootView = rootView;
    this.calendarImageCenter = calendarImageCenter;
    this.calendarImageLeft = calendarImageLeft;
    this.calendarImageRight = calendarImageRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderCalendarGalleryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the row is not attached and gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderCalendarGalleryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the returned root
    // is always the row itself; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.cheerleader_calendar_gallery_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderCalendarGalleryRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run center, left, right. If only calendar_image_right is missing, the first two
    // succeed, id is left at the right image's id, and the exception names it.
    missingId: {
      id = R.id.calendar_image_center;
      ImageView calendarImageCenter = ViewBindings.findChildViewById(rootView, id);
      if (calendarImageCenter == null) {
        break missingId;
      }

      id = R.id.calendar_image_left;
      ImageView calendarImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (calendarImageLeft == null) {
        break missingId;
      }

      id = R.id.calendar_image_right;
      ImageView calendarImageRight = ViewBindings.findChildViewById(rootView, id);
      if (calendarImageRight == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, not the left-center-right placement.
      return new CheerleaderCalendarGalleryRowBinding((RelativeLayout) rootView,
          calendarImageCenter, calendarImageLeft, calendarImageRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
