/*
 * Inflates or binds the date_widget_team_color layout, exposing its FrameLayout root, an
 * AppCompatImageView with ID calendarImage, and day and month FontTextViews. Every inflate path
 * ends in bind. bind checks the three children in the order calendarImage, day, month, and throws
 * with the first missing ID's resource name. Unlike the dark and light date widgets, this layout
 * needs the image child as well, so a tree that lacks calendarImage binds with those classes but
 * not this one.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding for the date_widget_team_color XML file.
 */
@SuppressWarnings("ConstantConditions")
public final class DateWidgetTeamColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.calendarImage, a camelCase ID, unlike the snake_case IDs of the text views.
   */
  @NonNull
  public final AppCompatImageView calendarImage;

  @NonNull
  public final FontTextView day;

  @NonNull
  public final FontTextView month;

  private DateWidgetTeamColorBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatImageView calendarImage, @NonNull final FontTextView day,
      @NonNull final FontTextView month) {
    this.rootView = rootView;
    this.calendarImage = calendarImage;
    this.day = day;
    this.month = month;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateWidgetTeamColorBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no container, so layout params from a parent are not applied, and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateWidgetTeamColorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false and attaching later keeps bind working on the layout's
    // own root, not the parent. A true flag with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.date_widget_team_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateWidgetTeamColorBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked first, so a tree missing both the image and the text views reports calendarImage.
      id = R.id.calendarImage;
      final AppCompatImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.day;
      final FontTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      final FontTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout with a different top element throws
      // ClassCastException here.
      return new DateWidgetTeamColorBinding((FrameLayout) rootView, calendarImage, day, month);
    }
    // id is whichever of the three IDs was being looked up when a null result broke out of the
    // block.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
