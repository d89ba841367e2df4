/*
 * Binds the bar_horizontal layout, exposing its LinearLayout root plus the linear_bar container
 * and the tv_bar text view as typed fields. inflate creates the view tree and delegates to bind,
 * which resolves both children in order and returns the instance or throws naming the first
 * missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BarHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final FontTextView tvBar;

  private BarHorizontalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearBar,
      @NonNull FontTextView tvBar) {
    this.rootView = rootView;
    this.linearBar = linearBar;
    this.tvBar = tvBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but not attaching lets it shape the layout params, while bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.bar_horizontal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_bar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      FontTextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      // linearBar is a separate child found by id, not the root; the root itself is cast and must
      // be a LinearLayout.
      return new BarHorizontalBinding((LinearLayout) rootView, linearBar, tvBar);
    }
    // If linear_bar is missing, tv_bar is never looked up, and the message names linear_bar
    // through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
