/*
 * Wraps the root of the map layout without holding any child views, so the binding only gives
 * typed access to that root. Both inflate overloads lead to bind, which needs only a non-null
 * view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class UberMapActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UberMapActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UberMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UberMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back, then adds it to the parent by hand
    // if asked. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.uber_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UberMapActivityBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail first, so this is the only check. A null
    // root throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UberMapActivityBinding(rootView);
  }
}
