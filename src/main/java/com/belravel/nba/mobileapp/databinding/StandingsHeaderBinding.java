/*
 * Wraps the standings_header layout, whose root is itself an AutoResizeFontTextView with no
 * children to look up. The binding exposes only that root through getRoot. bind can fail only on a
 * null view or on a root of another type.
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

public final class StandingsHeaderBinding implements ViewBinding {
  @NonNull
  private final AutoResizeFontTextView rootView;

  private StandingsHeaderBinding(@NonNull final AutoResizeFontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoResizeFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated unattached and, when requested, attached by addView afterwards.
    final View root = inflater.inflate(R.layout.standings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsHeaderBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view was not inflated from a layout whose root is
    // an AutoResizeFontTextView.
    return new StandingsHeaderBinding((AutoResizeFontTextView) rootView);
  }
}
