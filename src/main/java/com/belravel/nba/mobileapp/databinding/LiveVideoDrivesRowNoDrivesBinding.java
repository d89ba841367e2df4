/*
 * Binds a layout whose root is a RelativeLayout and that exposes no child views, so the binding
 * only carries the root back through getRoot.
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

public final class LiveVideoDrivesRowNoDrivesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LiveVideoDrivesRowNoDrivesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoDrivesRowNoDrivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoDrivesRowNoDrivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_video_drives_row_no_drives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoDrivesRowNoDrivesBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard. A null
    // rootView throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a RelativeLayout root; inflate always passes the inflated layout root
    // here.
    return new LiveVideoDrivesRowNoDrivesBinding((RelativeLayout) rootView);
  }
}
