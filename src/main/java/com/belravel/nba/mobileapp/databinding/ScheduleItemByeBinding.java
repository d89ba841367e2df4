/*
 * Binds schedule_item_bye, a LinearLayout root holding a single FontTextView exposed as
 * scheduleItemWeek. The inflate overloads create the views and route through bind, which looks
 * that child up and either returns the binding or throws a NullPointerException naming the missing
 * ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ScheduleItemByeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, set once in the constructor; the binding stores references and does
   * not create views itself.
   */
  @NonNull
  public final FontTextView scheduleItemWeek;

  private ScheduleItemByeBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView scheduleItemWeek) {
    this.rootView = rootView;
    this.scheduleItemWeek = scheduleItemWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemByeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemByeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; the view is added below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_item_bye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemByeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.schedule_item_week;
      FontTextView scheduleItemWeek = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemWeek == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the child lookup succeeded; any other root type
      // raises ClassCastException here.
      return new ScheduleItemByeBinding((LinearLayout) rootView, scheduleItemWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
