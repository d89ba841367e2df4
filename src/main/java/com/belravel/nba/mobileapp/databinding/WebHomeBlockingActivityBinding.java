/*
 * Binds the web_home_blocking_activity layout, which pairs a splash ImageView with a WebView under
 * a RelativeLayout root. bind checks splash_image first and web_activity_web second and stops at
 * the first one missing, so the error names only that view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class WebHomeBlockingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final WebView webActivityWeb;

  private WebHomeBlockingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView splashImage, @NonNull WebView webActivityWeb) {
    this.rootView = rootView;
    this.splashImage = splashImage;
    this.webActivityWeb = webActivityWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebHomeBlockingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebHomeBlockingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout parameters during inflation; attaching happens in the
    // next step and only when attachToParent is true.
    View root = inflater.inflate(R.layout.web_home_blocking_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebHomeBlockingActivityBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a tree with splash_image but no web_activity_web
      // leaves id at R.id.web_activity_web when control reaches the error.
      id = R.id.web_activity_web;
      WebView webActivityWeb = ViewBindings.findChildViewById(rootView, id);
      if (webActivityWeb == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new WebHomeBlockingActivityBinding((RelativeLayout) rootView, splashImage, webActivityWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
