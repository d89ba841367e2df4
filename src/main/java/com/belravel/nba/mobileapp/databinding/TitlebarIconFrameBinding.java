/*
 * Wraps the titlebar_icon_frame layout, whose root is a LinearLayout, and exposes only that root.
 * bind does no lookups beyond checking for null and casting the root. Both inflate overloads end
 * in bind.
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

public final class TitlebarIconFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TitlebarIconFrameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarIconFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarIconFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new LinearLayout, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.titlebar_icon_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarIconFrameBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at runtime, so this check throws
    // NullPointerException("rootView") instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other type throws ClassCastException.
    return new TitlebarIconFrameBinding((LinearLayout) rootView);
  }
}
