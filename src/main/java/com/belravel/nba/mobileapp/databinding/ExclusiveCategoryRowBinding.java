/*
 * Binds the two child views of the exclusive_category_row layout, an icon and a title, to typed
 * fields. Callers use inflate to build the row and bind it in one step, or call bind on a row view
 * they already hold. bind looks up the icon before the title and throws on the first one missing.
 * The root is cast to LinearLayout, so a root of any other type fails even when both children are
 * present.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ExclusiveCategoryRowBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot and required by bind to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exclusiveCategoryIcon;

  @NonNull
  public final FontTextView exclusiveCategoryTitle;

  /**
   * Private; only bind constructs it, once both children have been found.
   */
  private ExclusiveCategoryRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exclusiveCategoryIcon,
      @NonNull FontTextView exclusiveCategoryTitle) {
    this.rootView = rootView;
    this.exclusiveCategoryIcon = exclusiveCategoryIcon;
    this.exclusiveCategoryTitle = exclusiveCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the result is always the row root. The parent, when given, only
    // supplies layout parameters, and attaching happens below only if asked.
    View root = inflater.inflate(R.layout.exclusive_category_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveCategoryRowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The lookups run in declaration order. If both views are missing, the break at the icon fires
    // first, so the message names exclusive_category_icon.
    missingId: {
      id = R.id.exclusive_category_icon;
      ImageView exclusiveCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCategoryIcon == null) {
        break missingId;
      }

      id = R.id.exclusive_category_title;
      FontTextView exclusiveCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCategoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout.
      return new ExclusiveCategoryRowBinding((LinearLayout) rootView, exclusiveCategoryIcon,
          exclusiveCategoryTitle);
    }
    // Only reached through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
