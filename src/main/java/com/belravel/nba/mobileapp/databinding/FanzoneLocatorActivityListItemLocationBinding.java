/*
 * Binds the fanzone_locator_activity_list_item_location layout, a LinearLayout with two
 * FontTextViews. inflate builds the item and defers to bind. bind resolves the name text before
 * the sections text and throws a NullPointerException on the first one that is missing.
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

public final class FanzoneLocatorActivityListItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView locatorActivityListItemLocationName;

  @NonNull
  public final FontTextView locatorActivityListItemLocationSections;

  private FanzoneLocatorActivityListItemLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView locatorActivityListItemLocationName,
      @NonNull FontTextView locatorActivityListItemLocationSections) {
    this.rootView = rootView;
    this.locatorActivityListItemLocationName = locatorActivityListItemLocationName;
    this.locatorActivityListItemLocationSections = locatorActivityListItemLocationSections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorActivityListItemLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorActivityListItemLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, and the addView below does the
    // attaching. With attachToParent false, the caller must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.fanzone_locator_activity_list_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorActivityListItemLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locator_activity_list_item_location_name;
      // The found view must be a FontTextView; a different widget with this id throws
      // ClassCastException on assignment rather than the missing-view exception.
      FontTextView locatorActivityListItemLocationName = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityListItemLocationName == null) {
        break missingId;
      }

      id = R.id.locator_activity_list_item_location_sections;
      FontTextView locatorActivityListItemLocationSections = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityListItemLocationSections == null) {
        break missingId;
      }

      // Reached only when both children are non-null, which keeps the fields' NonNull contract;
      // the root must also be a LinearLayout for the cast.
      return new FanzoneLocatorActivityListItemLocationBinding((LinearLayout) rootView,
          locatorActivityListItemLocationName, locatorActivityListItemLocationSections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
