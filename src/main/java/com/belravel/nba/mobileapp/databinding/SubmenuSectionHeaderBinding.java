/*
 * Wraps the submenu_section_header layout, whose root is itself a FontTextView, so there are no
 * child views to look up. bind checks only for null and casts the root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SubmenuSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private SubmenuSectionHeaderBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, since the parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView; this needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.submenu_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuSectionHeaderBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup would otherwise reject a null root; the message is
    // just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FontTextView.
    return new SubmenuSectionHeaderBinding((FontTextView) rootView);
  }
}
