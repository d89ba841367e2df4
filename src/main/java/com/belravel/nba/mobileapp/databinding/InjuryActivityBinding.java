/*
 * Wraps the injury activity layout, whose root is a FrameLayout that serves both as the root view
 * and as the injuryFrame field. The inflate overloads inflate the layout and route it through
 * bind, which looks up no children and only checks and casts the root.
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

public final class InjuryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout injuryFrame;

  private InjuryActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout injuryFrame) {
    this.rootView = rootView;
    this.injuryFrame = injuryFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InjuryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InjuryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.injury_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InjuryActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // injuryFrame is the root cast again, so both fields point at one FrameLayout; a root of
    // another class fails here with ClassCastException.
    FrameLayout injuryFrame = (FrameLayout) rootView;

    return new InjuryActivityBinding((FrameLayout) rootView, injuryFrame);
  }
}
