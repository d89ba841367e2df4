/*
 * Binds the sth_hub_row layout: a root LinearLayout with an ImageView at exclusive_category_icon
 * and a FontTextView at exclusive_category_title, both exposed as final fields. inflate builds the
 * tree and calls bind, which finds the icon and then the title, returning the binding only when
 * both exist and otherwise throwing a NullPointerException that names the first missing ID.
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

public final class SthHubRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exclusiveCategoryIcon;

  @NonNull
  public final FontTextView exclusiveCategoryTitle;

  private SthHubRowBinding(@NonNull LinearLayout rootView,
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
  public static SthHubRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SthHubRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is attached once by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sth_hub_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SthHubRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.exclusive_category_icon;
      ImageView exclusiveCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCategoryIcon == null) {
        break missingId;
      }

      id = R.id.exclusive_category_title;
      // The title lookup runs only once the icon was found, so if both are missing the message
      // names exclusive_category_icon.
      FontTextView exclusiveCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCategoryTitle == null) {
        break missingId;
      }

      return new SthHubRowBinding((LinearLayout) rootView, exclusiveCategoryIcon,
          exclusiveCategoryTitle);
    }
    // Code after the labelled block runs only on a break, since a successful path returns inside
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
