/*
 * Binds the calendar_week layout, whose only exposed view is its LinearLayout root; no child views
 * are looked up.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class CalendarWeekBinding implements ViewBinding {
  private final LinearLayout rootView;

  private CalendarWeekBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CalendarWeekBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarWeekBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarWeekBinding bind(View rootView) {
    // With no child lookups to fail, this null check is the only validation; a root that is not a
    // LinearLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarWeekBinding((LinearLayout) rootView);
  }
}
