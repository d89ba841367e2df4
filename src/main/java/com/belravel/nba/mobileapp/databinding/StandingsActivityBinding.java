/*
 * Wraps the standings_activity layout, whose root is a FrameLayout, with no child lookups. bind
 * casts the root once and exposes it both through getRoot and as standingsActivityFrame, so the
 * two always refer to the same view. Binding fails only on a null root or one that is not a
 * FrameLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class StandingsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout standingsActivityFrame;

  private StandingsActivityBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout standingsActivityFrame) {
    this.rootView = rootView;
    this.standingsActivityFrame = standingsActivityFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // Creates the view without a parent, so it stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.standings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsActivityBinding bind(@NonNull final View rootView) {
    // Explicit null check despite the annotation: a null root throws NullPointerException with the
    // message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final FrameLayout standingsActivityFrame = (FrameLayout) rootView;

    return new StandingsActivityBinding((FrameLayout) rootView, standingsActivityFrame);
  }
}
