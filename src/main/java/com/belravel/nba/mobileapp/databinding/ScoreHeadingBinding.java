/*
 * Binds the score_heading layout, whose only view is a single FontTextView at its root. inflate
 * inflates that layout and passes the root to bind, which exposes that one view both through
 * getRoot and as headerInPageTextRight.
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

public final class ScoreHeadingBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView headerInPageTextRight;

  private ScoreHeadingBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView headerInPageTextRight) {
    this.rootView = rootView;
    this.headerInPageTextRight = headerInPageTextRight;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_heading, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreHeadingBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts below and produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to search, so the root itself is the text view, and it must be a
    // FontTextView or the cast throws ClassCastException.
    FontTextView headerInPageTextRight = (FontTextView) rootView;

    return new ScoreHeadingBinding((FontTextView) rootView, headerInPageTextRight);
  }
}
