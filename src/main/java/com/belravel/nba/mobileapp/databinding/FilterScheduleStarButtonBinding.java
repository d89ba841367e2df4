/*
 * Binds the filter_schedule_star_button layout: a LinearLayout root holding two required
 * ImageViews, star_button_empty and star_button_full. The inflate overloads end in bind, which
 * looks up the empty image first and then the full one. It builds the binding only when both
 * exist, and otherwise throws naming the first missing id. The two images are exposed as separate
 * fields, so callers can change each one independently.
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

public final class FilterScheduleStarButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first; if it is absent, star_button_full is never checked.
   */
  @NonNull
  public final ImageView starButtonEmpty;

  /**
   * Looked up second; the error names this id only when star_button_empty was found.
   */
  @NonNull
  public final ImageView starButtonFull;

  private FilterScheduleStarButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView starButtonEmpty, @NonNull ImageView starButtonFull) {
    this.rootView = rootView;
    this.starButtonEmpty = starButtonEmpty;
    this.starButtonFull = starButtonFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScheduleStarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScheduleStarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the layout root, not parent; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.filter_schedule_star_button, parent, false);
    // A null parent with attachToParent true fails here, because parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterScheduleStarButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, in a layout that has star_button_full but lacks star_button_empty, the first
    // lookup breaks out at once, and the message names star_button_empty.
    missingId: {
      id = R.id.star_button_empty;
      ImageView starButtonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (starButtonEmpty == null) {
        break missingId;
      }

      id = R.id.star_button_full;
      ImageView starButtonFull = ViewBindings.findChildViewById(rootView, id);
      if (starButtonFull == null) {
        break missingId;
      }

      // Reached only with both images found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FilterScheduleStarButtonBinding((LinearLayout) rootView, starButtonEmpty,
          starButtonFull);
    }
    // Converts the id to its resource name; getResourceName throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
