/*
 * Binds the header_in_page_lcr layout, a LinearLayout root with three text views for left, centre
 * and right header text. Both inflate overloads end in bind, which requires all three children and
 * a LinearLayout root before it builds the instance. A missing child makes bind throw with that
 * child's resource name.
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

public final class HeaderInPageLcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView headerInPageTextCenter;

  @NonNull
  public final FontTextView headerInPageTextLeft;

  @NonNull
  public final FontTextView headerInPageTextRight;

  private HeaderInPageLcrBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView headerInPageTextCenter, @NonNull FontTextView headerInPageTextLeft,
      @NonNull FontTextView headerInPageTextRight) {
    this.rootView = rootView;
    this.headerInPageTextCenter = headerInPageTextCenter;
    this.headerInPageTextLeft = headerInPageTextLeft;
    this.headerInPageTextRight = headerInPageTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInPageLcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInPageLcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent. The addView
    // below attaches it only on request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.header_in_page_lcr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInPageLcrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run centre, left, then right, and the first null breaks out with id still set to
    // that child's ID. Only one missing ID is ever reported, even if several are absent.
    missingId: {
      id = R.id.header_in_page_text_center;
      FontTextView headerInPageTextCenter = ViewBindings.findChildViewById(rootView, id);
      if (headerInPageTextCenter == null) {
        break missingId;
      }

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

      return new HeaderInPageLcrBinding((LinearLayout) rootView, headerInPageTextCenter,
          headerInPageTextLeft, headerInPageTextRight);
    }
    // Example: if the centre view is found but the left one is missing, the message is "Missing
    // required view with ID: " followed by the package-qualified name ending in
    // id/header_in_page_text_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
