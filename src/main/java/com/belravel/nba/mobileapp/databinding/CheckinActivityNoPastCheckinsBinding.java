/*
 * Binds the checkin_activity_no_past_checkins layout, which exposes no child views: the binding
 * holds only its RelativeLayout root. inflate builds the tree and bind simply null-checks and
 * casts it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class CheckinActivityNoPastCheckinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CheckinActivityNoPastCheckinsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinActivityNoPastCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinActivityNoPastCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.checkin_activity_no_past_checkins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinActivityNoPastCheckinsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up, so a missing-view error cannot occur. A root that is not a
    // RelativeLayout throws ClassCastException from this cast.
    return new CheckinActivityNoPastCheckinsBinding((RelativeLayout) rootView);
  }
}
