/*
 * Inflates or binds the date_widget_light_bg layout, a FrameLayout root holding day and month
 * FontTextViews. Both inflate overloads pass the new view tree to bind. bind resolves day and then
 * month, and returns a binding only when both exist; otherwise it throws naming the first absent
 * ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding for the date_widget_light_bg XML file.
 */
@SuppressWarnings("ConstantConditions")
public final class DateWidgetLightBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from R.id.day, the same ID the dark-background binding uses, so either binding can wrap a
   * view tree whose IDs match.
   */
  @NonNull
  public final FontTextView day;

  @NonNull
  public final FontTextView month;

  private DateWidgetLightBgBinding(@NonNull final FrameLayout rootView,
      @NonNull final FontTextView day, @NonNull final FontTextView month) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateWidgetLightBgBinding inflate(@NonNull final LayoutInflater inflater) {
    // The root comes back with no parent and no parent-derived layout params, so the caller must
    // attach it before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateWidgetLightBgBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached and lets the parent, if any, supply layout params. The addView below is
    // the only attach step and throws when asked to attach to a null parent.
    final View root = inflater.inflate(R.layout.date_widget_light_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateWidgetLightBgBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.day;
      final FontTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // Reached only after day was found, so a failure here reports month.
      id = R.id.month;
      final FontTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // Requires the layout's root element to be a FrameLayout, or the cast throws
      // ClassCastException.
      return new DateWidgetLightBgBinding((FrameLayout) rootView, day, month);
    }
    // id is the last ID assigned before the break, which is the child that could not be found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
