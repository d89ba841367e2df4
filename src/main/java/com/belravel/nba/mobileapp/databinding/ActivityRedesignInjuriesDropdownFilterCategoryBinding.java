/*
 * Gives typed access to the single text view of the
 * activity_redesign_injuries_dropdown_filter_category layout, whose root is a LinearLayout. Both
 * inflate overloads pass the inflated view to bind. bind finds the one child by id, casts the
 * root, and builds the instance, or throws naming the id when the child is absent.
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

public final class ActivityRedesignInjuriesDropdownFilterCategoryBinding implements ViewBinding {
  /**
   * getRoot returns this, so callers add the whole layout to a container through it rather than
   * through the text view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView rosterCarouselFilterCategoryName;

  private ActivityRedesignInjuriesDropdownFilterCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView rosterCarouselFilterCategoryName) {
    this.rootView = rootView;
    this.rosterCarouselFilterCategoryName = rosterCarouselFilterCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedesignInjuriesDropdownFilterCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedesignInjuriesDropdownFilterCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. The add below
    // runs only for a true attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_redesign_injuries_dropdown_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedesignInjuriesDropdownFilterCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The field name is the camelCase form of this snake_case id. A layout that renames the id
      // makes every bind call throw.
      id = R.id.roster_carousel_filter_category_name;
      FontTextView rosterCarouselFilterCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (rosterCarouselFilterCategoryName == null) {
        break missingId;
      }

      return new ActivityRedesignInjuriesDropdownFilterCategoryBinding((LinearLayout) rootView,
          rosterCarouselFilterCategoryName);
    }
    // Only a missing child leads here. The message ends with the full resource name, for example
    // package:id/roster_carousel_filter_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
