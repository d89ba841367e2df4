/*
 * Wraps the roster_carousel_dropdown_filter_category layout, a LinearLayout root, around its
 * single FontTextView for the category name. inflate produces the tree and bind checks for that
 * one id before the private constructor stores it, so a returned binding always holds both the
 * root and the label.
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

public final class RosterCarouselDropdownFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView rosterCarouselFilterCategoryName;

  private RosterCarouselDropdownFilterCategoryBinding(@NonNull LinearLayout rootView,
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
  public static RosterCarouselDropdownFilterCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Suits a caller that adds the root to a container itself or needs no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RosterCarouselDropdownFilterCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roster_carousel_dropdown_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RosterCarouselDropdownFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the block has a single exit, so when the exception is thrown id is
    // always R.id.roster_carousel_filter_category_name.
    missingId: {
      id = R.id.roster_carousel_filter_category_name;
      FontTextView rosterCarouselFilterCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (rosterCarouselFilterCategoryName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast even when the
      // label exists.
      return new RosterCarouselDropdownFilterCategoryBinding((LinearLayout) rootView,
          rosterCarouselFilterCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
