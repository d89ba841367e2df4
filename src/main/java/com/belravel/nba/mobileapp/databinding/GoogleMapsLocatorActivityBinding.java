/*
 * Wraps a layout with no child views to resolve, exposing only its root, which may be any View
 * type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class GoogleMapsLocatorActivityBinding implements ViewBinding {
  /**
   * Held as a plain View, so bind accepts any root without a narrowing cast.
   */
  @NonNull
  private final View rootView;

  private GoogleMapsLocatorActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleMapsLocatorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleMapsLocatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Attaching happens only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.google_maps_locator_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleMapsLocatorActivityBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at runtime, so this check reports it by parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GoogleMapsLocatorActivityBinding((View) rootView);
  }
}
