/*
 * Binds the view_button_half layout, a RelativeLayout root holding one FontTextView, so callers
 * can set the label without an ID lookup. bind throws a NullPointerException naming
 * page_seg2_l_text if that view is absent.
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

public final class ViewButtonHalfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView pageSeg2LText;

  private ViewButtonHalfBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView pageSeg2LText) {
    this.rootView = rootView;
    this.pageSeg2LText = pageSeg2LText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the explicit addView below, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_button_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonHalfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_seg2_l_text;
      FontTextView pageSeg2LText = ViewBindings.findChildViewById(rootView, id);
      if (pageSeg2LText == null) {
        break missingId;
      }

      // With a single lookup, this line is reached whenever page_seg2_l_text exists; the cast
      // requires a RelativeLayout root.
      return new ViewButtonHalfBinding((RelativeLayout) rootView, pageSeg2LText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
