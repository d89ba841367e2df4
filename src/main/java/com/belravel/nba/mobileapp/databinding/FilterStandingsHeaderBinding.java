/*
 * Binds the filter_standings_header layout, whose root element is an AutoResizeFontTextView with
 * no children looked up. The inflate overloads inflate the layout and call bind, which rejects
 * null and casts the root to that type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Exposes no child views; the root returned by getRoot is the whole binding.
 */
public final class FilterStandingsHeaderBinding implements ViewBinding {
  @NonNull
  private final AutoResizeFontTextView rootView;

  private FilterStandingsHeaderBinding(@NonNull AutoResizeFontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoResizeFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root view itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.filter_standings_header, parent, false);
    // parent is used here without a null check, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterStandingsHeaderBinding bind(@NonNull View rootView) {
    // Runs even though the parameter is annotated @NonNull, since the annotation does not stop a
    // null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AutoResizeFontTextView or a subclass of it; anything else throws
    // ClassCastException.
    return new FilterStandingsHeaderBinding((AutoResizeFontTextView) rootView);
  }
}
