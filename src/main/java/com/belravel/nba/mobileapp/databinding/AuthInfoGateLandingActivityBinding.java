/*
 * Wraps the inflated auth_info_gate_landing_activity layout so callers reach its LinearLayout root
 * and the content_frame FrameLayout through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind, which resolves the one required
 * child or throws; the fields never change after construction.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class AuthInfoGateLandingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private AuthInfoGateLandingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthInfoGateLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthInfoGateLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params without
    // adding the view, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.auth_info_gate_landing_activity, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true; the one-argument
      // overload passes null and false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthInfoGateLandingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; binding any other view fails
      // here with ClassCastException.
      return new AuthInfoGateLandingActivityBinding((LinearLayout) rootView, contentFrame);
    }
    // The break arrives with id still holding the failed lookup, so the message names
    // content_frame as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
