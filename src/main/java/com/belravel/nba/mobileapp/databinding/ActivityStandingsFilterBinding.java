/*
 * Wraps a layout whose root ConstraintLayout is itself the fragment container, so bind performs no
 * child lookups and cannot fail for a missing ID. Both fields refer to the same view object.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class ActivityStandingsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private ActivityStandingsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandingsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandingsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_standings_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandingsFilterBinding bind(@NonNull View rootView) {
    // This null check takes the place of the child lookups other bindings do; a null root is
    // reported as a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID search happens here. The root is the container, so fragmentContainer and getRoot()
    // return the same instance, and a root that is not a ConstraintLayout fails this cast.
    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    return new ActivityStandingsFilterBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
