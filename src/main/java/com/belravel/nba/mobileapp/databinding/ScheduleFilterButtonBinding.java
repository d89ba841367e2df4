/*
 * Binds the schedule_filter_button layout, whose LinearLayout root must hold an ImageView with ID
 * filter_button, exposed as filterButton. Both inflate overloads create the views and pass the
 * root to bind, which throws a NullPointerException naming that ID if the child is absent.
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

public final class ScheduleFilterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterButton;

  private ScheduleFilterButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterButton) {
    this.rootView = rootView;
    this.filterButton = filterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, with the view added below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.schedule_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is always filter_button when the block breaks, so that is the ID
    // the exception names.
    missingId: {
      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      return new ScheduleFilterButtonBinding((LinearLayout) rootView, filterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
