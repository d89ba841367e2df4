/*
 * Binds the header_in_page_left_aligned layout, a RelativeLayout root with a single text view
 * under the ID header_in_page_text, the same ID the other single-text header layouts here use.
 * Inflate creates the view tree, and bind checks it and wraps it.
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

public final class HeaderInPageLeftAlignedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView headerInPageText;

  private HeaderInPageLeftAlignedBinding(@NonNull RelativeLayout rootView,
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
  public static HeaderInPageLeftAlignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInPageLeftAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root for bind. Attaching then
    // happens here, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.header_in_page_left_aligned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInPageLeftAlignedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_in_page_text;
      FontTextView headerInPageText = ViewBindings.findChildViewById(rootView, id);
      if (headerInPageText == null) {
        break missingId;
      }

      // Reached only when the text view was found. The cast still fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new HeaderInPageLeftAlignedBinding((RelativeLayout) rootView, headerInPageText);
    }
    // Here id always holds R.id.header_in_page_text, the sole lookup, so the message always names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
