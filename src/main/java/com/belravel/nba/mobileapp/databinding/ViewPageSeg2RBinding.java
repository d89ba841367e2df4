/*
 * Inflates or wraps the view_page_seg2_r layout and keeps typed references to its RelativeLayout
 * root and its FontTextView with id page_seg2_r_text. Both inflate overloads route into bind,
 * which alone performs the lookup and construction, so a binding always holds a resolved text
 * view. The short inflate overload passes no parent and does not attach.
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

public final class ViewPageSeg2RBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView pageSeg2RText;

  private ViewPageSeg2RBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView pageSeg2RText) {
    this.rootView = rootView;
    this.pageSeg2RText = pageSeg2RText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageSeg2RBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageSeg2RBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater for layout params only, with attachment done by addView.
    // When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_page_seg2_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageSeg2RBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when the required child view is absent.
    int id;
    missingId: {
      id = R.id.page_seg2_r_text;
      FontTextView pageSeg2RText = ViewBindings.findChildViewById(rootView, id);
      if (pageSeg2RText == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a RelativeLayout.
      return new ViewPageSeg2RBinding((RelativeLayout) rootView, pageSeg2RText);
    }
    // Resolving the id to its name lets the exception message identify which child view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
