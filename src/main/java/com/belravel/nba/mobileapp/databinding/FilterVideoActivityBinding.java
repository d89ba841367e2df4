/*
 * Binds the filter_video_activity layout, whose root is a FrameLayout. The inflate overloads
 * inflate the layout and call bind, which rejects null and casts the root. No child lookup is
 * done: the public filterVideoFragmentContainer field refers to the root itself.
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

public final class FilterVideoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set to the same object as rootView, so this field and getRoot return the identical
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout filterVideoFragmentContainer;

  private FilterVideoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filterVideoFragmentContainer) {
    this.rootView = rootView;
    this.filterVideoFragmentContainer = filterVideoFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.filter_video_activity, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterVideoActivityBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is only an annotation and does not reject null at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root's own id is used, not a child's, so this cast is the only check that the root is a
    // FrameLayout, and it throws ClassCastException otherwise.
    FrameLayout filterVideoFragmentContainer = (FrameLayout) rootView;

    return new FilterVideoActivityBinding((FrameLayout) rootView, filterVideoFragmentContainer);
  }
}
