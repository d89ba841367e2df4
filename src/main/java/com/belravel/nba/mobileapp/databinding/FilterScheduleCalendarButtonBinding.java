/*
 * Gives typed access to the filter_schedule_calendar_button layout, a LinearLayout root around one
 * ImageView. inflate creates the tree and bind finds the image by ID, building the holder or, when
 * the image is absent, throwing with that ID's resource name.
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

import com.belravel.nba.mobileapp.R;

public final class FilterScheduleCalendarButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calButton;

  private FilterScheduleCalendarButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calButton) {
    this.rootView = rootView;
    this.calButton = calButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScheduleCalendarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScheduleCalendarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true it must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.filter_schedule_calendar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterScheduleCalendarButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup exists, so a failure always reports cal_button. The search covers
      // rootView's descendants, not rootView itself.
      id = R.id.cal_button;
      ImageView calButton = ViewBindings.findChildViewById(rootView, id);
      if (calButton == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with ClassCastException.
      return new FilterScheduleCalendarButtonBinding((LinearLayout) rootView, calButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
