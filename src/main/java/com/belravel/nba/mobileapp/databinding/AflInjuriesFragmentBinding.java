/*
 * Binds a layout by its root ScrollView alone; no child views are exposed, so bind only checks for
 * null and casts.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class AflInjuriesFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private AflInjuriesFragmentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AflInjuriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflInjuriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView itself, which bind requires for
    // its cast.
    View root = inflater.inflate(R.layout.afl_injuries_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflInjuriesFragmentBinding bind(@NonNull View rootView) {
    // Without this guard a null root would pass the cast and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a ScrollView.
    return new AflInjuriesFragmentBinding((ScrollView) rootView);
  }
}
