/*
 * Binds a title layout whose root LinearLayout is the only view it exposes; no child lookups are
 * made.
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
 * A view binding class for the `plays_activity_list_title.xml` layout.
 */
public final class PlaysActivityListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes just the root because bind looks up no children.
   */
  private PlaysActivityListTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaysActivityListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaysActivityListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation; passing true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.plays_activity_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaysActivityListTitleBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only checks are this explicit null test and the cast
    // below, which throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlaysActivityListTitleBinding((LinearLayout) rootView);
  }
}
