/*
 * Holds typed references into the headline_drawer layout: a RelativeLayout root and one ImageView
 * found by id inside it. The inflate overloads build the view tree and hand it to bind. bind looks
 * up the child and either returns a binding or throws a NullPointerException naming the missing
 * id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class HeadlineDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headlineDrawerBg;

  private HeadlineDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headlineDrawerBg) {
    this.rootView = rootView;
    this.headlineDrawerBg = headlineDrawerBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is left to the next step so
    // the returned root is the inflated view rather than the parent. attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.headline_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headline_drawer_bg;
      ImageView headlineDrawerBg = ViewBindings.findChildViewById(rootView, id);
      if (headlineDrawerBg == null) {
        break missingId;
      }

      return new HeadlineDrawerBinding((RelativeLayout) rootView, headlineDrawerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
