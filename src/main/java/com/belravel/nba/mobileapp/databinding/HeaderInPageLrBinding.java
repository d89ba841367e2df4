/*
 * Binds the header_in_page_lr layout, a LinearLayout root with left and right header text views,
 * and exposes both as typed fields. The inflate overloads inflate without attaching and then call
 * bind. Bind builds the instance only when both children exist and the root is a LinearLayout.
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

public final class HeaderInPageLrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView headerInPageTextLeft;

  @NonNull
  public final FontTextView headerInPageTextRight;

  private HeaderInPageLrBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView headerInPageTextLeft, @NonNull FontTextView headerInPageTextRight) {
    this.rootView = rootView;
    this.headerInPageTextLeft = headerInPageTextLeft;
    this.headerInPageTextRight = headerInPageTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInPageLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInPageLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the inflated view instead of parent, so bind sees the
    // layout root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_in_page_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInPageLrBinding bind(@NonNull View rootView) {
    int id;
    // The left lookup runs first, so if both children are absent only header_in_page_text_left is
    // reported.
    missingId: {
      id = R.id.header_in_page_text_left;
      FontTextView headerInPageTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerInPageTextLeft == null) {
        break missingId;
      }

      id = R.id.header_in_page_text_right;
      FontTextView headerInPageTextRight = ViewBindings.findChildViewById(rootView, id);
      if (headerInPageTextRight == null) {
        break missingId;
      }

      return new HeaderInPageLrBinding((LinearLayout) rootView, headerInPageTextLeft,
          headerInPageTextRight);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in
    // id/header_in_page_text_right when only the right view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
