/*
 * Wraps a layout whose only referenced view is its RelativeLayout root, with no child lookups. The
 * inflate overloads create it, optionally attach it to parent, and pass it to bind.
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

public final class InjuryRowNoInjuriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private InjuryRowNoInjuriesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InjuryRowNoInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InjuryRowNoInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.injury_row_no_injuries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InjuryRowNoInjuriesBinding bind(@NonNull View rootView) {
    // bind's only checks are this null test, which throws a NullPointerException naming rootView,
    // and the RelativeLayout cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InjuryRowNoInjuriesBinding((RelativeLayout) rootView);
  }
}
