/*
 * Wraps a view inflated from the head_to_head_space layout and returns it through getRoot. It
 * keeps no child references, so binding needs only a non-null root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class HeadToHeadSpaceBinding implements ViewBinding {
  private final View rootView;

  private HeadToHeadSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadToHeadSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadToHeadSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated view itself rather than parent, and
    // bind needs that view. Parent still supplies layout parameters, and the addView below
    // attaches the view.
    View root = inflater.inflate(R.layout.head_to_head_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadToHeadSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeadToHeadSpaceBinding(rootView);
  }
}
