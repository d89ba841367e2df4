/*
 * Binds the filter_schedule_container layout, whose LinearLayout root holds a single required
 * LinearLayout child, nfl_dal_schedule_container_layout. Both inflate overloads funnel into bind.
 * Because there is only one lookup, bind checks it directly without a labeled block and throws
 * naming that id if the lookup fails.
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

import com.belravel.nba.mobileapp.R;

public final class FilterScheduleContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant of the root found by id, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout nflDalScheduleContainerLayout;

  private FilterScheduleContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nflDalScheduleContainerLayout) {
    this.rootView = rootView;
    this.nflDalScheduleContainerLayout = nflDalScheduleContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScheduleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScheduleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.filter_schedule_container, parent, false);
    // A true attachToParent with a null parent fails here, because parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterScheduleContainerBinding bind(@NonNull View rootView) {
    // This single id is the only child this binding requires; other views in the layout are not
    // looked up.
    int id = R.id.nfl_dal_schedule_container_layout;
    LinearLayout nflDalScheduleContainerLayout = ViewBindings.findChildViewById(rootView, id);
    if (nflDalScheduleContainerLayout == null) {
      // Turns the id into its resource name for the message; an id unknown to these resources
      // makes getResourceName throw Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new FilterScheduleContainerBinding((LinearLayout) rootView,
        nflDalScheduleContainerLayout);
  }
}
