/*
 * Binds the header_in_page layout, a RelativeLayout root holding one text view, so callers can
 * reach that view as a typed field. Inflate builds the views and bind checks them.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HeaderInPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView headerInPageText;

  private HeaderInPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView headerInPageText) {
    this.rootView = rootView;
    this.headerInPageText = headerInPageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view, not parent, so bind gets the layout's own root.
    // Parent is still used for layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_in_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInPageBinding bind(@NonNull View rootView) {
    int id;
    // The only required child is header_in_page_text. If no descendant carries that ID, control
    // falls through to the exception with id naming it.
    missingId: {
      id = R.id.header_in_page_text;
      FontTextView headerInPageText = ViewBindings.findChildViewById(rootView, id);
      if (headerInPageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new HeaderInPageBinding((RelativeLayout) rootView, headerInPageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
