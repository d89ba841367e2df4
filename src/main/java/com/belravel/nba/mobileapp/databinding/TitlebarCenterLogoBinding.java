/*
 * Wraps the titlebar_center_logo layout, whose root is a LinearLayout, and exposes that root
 * through getRoot. The binding has no child fields and does no ID lookups. bind only rejects null
 * and casts the root.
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

public final class TitlebarCenterLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TitlebarCenterLogoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarCenterLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarCenterLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated LinearLayout rather than the
    // parent. Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.titlebar_center_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarCenterLogoBinding bind(@NonNull View rootView) {
    // Fails at once with the message "rootView" when given null, because the annotation does not
    // check at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing a view whose root is not a LinearLayout throws ClassCastException here.
    return new TitlebarCenterLogoBinding((LinearLayout) rootView);
  }
}
