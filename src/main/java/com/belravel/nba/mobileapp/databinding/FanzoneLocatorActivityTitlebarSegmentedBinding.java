/*
 * Binds the fanzone_locator_activity_titlebar_segmented layout: a LinearLayout root holding two
 * FontTextViews. inflate creates the tree and delegates to bind, which looks up the categories
 * text and then the search text. The binding is built only when both exist; otherwise a
 * NullPointerException names the first absent id.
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

public final class FanzoneLocatorActivityTitlebarSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView fanzoneLocatorActivityTitlebarSegmentedCategories;

  @NonNull
  public final FontTextView fanzoneLocatorActivityTitlebarSegmentedSearch;

  private FanzoneLocatorActivityTitlebarSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView fanzoneLocatorActivityTitlebarSegmentedCategories,
      @NonNull FontTextView fanzoneLocatorActivityTitlebarSegmentedSearch) {
    this.rootView = rootView;
    this.fanzoneLocatorActivityTitlebarSegmentedCategories = fanzoneLocatorActivityTitlebarSegmentedCategories;
    this.fanzoneLocatorActivityTitlebarSegmentedSearch = fanzoneLocatorActivityTitlebarSegmentedSearch;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorActivityTitlebarSegmentedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorActivityTitlebarSegmentedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached afterwards by addView; passing true with a
    // null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.fanzone_locator_activity_titlebar_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorActivityTitlebarSegmentedBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error path after this labeled block while id still holds the failing
    // lookup. For example, if categories is found and search is missing, id is left at
    // fanzone_locator_activity_titlebar_segmented_search.
    missingId: {
      id = R.id.fanzone_locator_activity_titlebar_segmented_categories;
      FontTextView fanzoneLocatorActivityTitlebarSegmentedCategories = ViewBindings.findChildViewById(rootView, id);
      if (fanzoneLocatorActivityTitlebarSegmentedCategories == null) {
        break missingId;
      }

      id = R.id.fanzone_locator_activity_titlebar_segmented_search;
      FontTextView fanzoneLocatorActivityTitlebarSegmentedSearch = ViewBindings.findChildViewById(rootView, id);
      if (fanzoneLocatorActivityTitlebarSegmentedSearch == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root cast still requires a LinearLayout at the top of the
      // layout.
      return new FanzoneLocatorActivityTitlebarSegmentedBinding((LinearLayout) rootView,
          fanzoneLocatorActivityTitlebarSegmentedCategories,
          fanzoneLocatorActivityTitlebarSegmentedSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
