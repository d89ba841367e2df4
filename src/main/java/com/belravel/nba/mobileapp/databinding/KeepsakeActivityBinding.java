/*
 * Wraps the keepsake_activity layout, whose RelativeLayout root is also exposed as
 * keepsakeActivityFrame, so both fields refer to one view. inflate creates the layout and
 * optionally attaches it before bind wraps it. bind does no child lookups.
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

public final class KeepsakeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout keepsakeActivityFrame;

  private KeepsakeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout keepsakeActivityFrame) {
    this.rootView = rootView;
    this.keepsakeActivityFrame = keepsakeActivityFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeepsakeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepsakeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only gives layout parameters. addView then attaches
    // the view, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.keepsake_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepsakeActivityBinding bind(@NonNull View rootView) {
    // Fails at once with the message "rootView" when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The frame is the root itself. The cast throws ClassCastException if the root is not a
    // RelativeLayout.
    RelativeLayout keepsakeActivityFrame = (RelativeLayout) rootView;

    return new KeepsakeActivityBinding((RelativeLayout) rootView, keepsakeActivityFrame);
  }
}
