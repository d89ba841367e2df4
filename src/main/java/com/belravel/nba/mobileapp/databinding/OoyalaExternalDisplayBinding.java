/*
 * Binds the ooyala_external_display layout, of which only the root LinearLayout is exposed.
 * inflate creates the view and passes it to bind. bind checks for null, casts the root and wraps
 * it, with no child lookups.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

/**
 * A view binding class to access the root view of the ooyala_external_display layout.
 */
public final class OoyalaExternalDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OoyalaExternalDisplayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OoyalaExternalDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OoyalaExternalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the LinearLayout itself. Attaching to
    // parent happens afterwards if requested.
    View root = inflater.inflate(R.layout.ooyala_external_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OoyalaExternalDisplayBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView before the cast. Casting null
    // succeeds in Java, so without this check bind would return a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new OoyalaExternalDisplayBinding((LinearLayout) rootView);
  }
}
