/*
 * Binds the web_activity layout and exposes its root RelativeLayout and the WebView inside it.
 * inflate delegates to bind, which finds the WebView among the root's descendants and fails with
 * the resource name of its id if it is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout webActivityRoot;

  @NonNull
  public final WebView webActivityWeb;

  private WebActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout webActivityRoot, @NonNull WebView webActivityWeb) {
    this.rootView = rootView;
    this.webActivityRoot = webActivityRoot;
    this.webActivityWeb = webActivityWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout parameters while
    // attachment stays under the flag; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // webActivityRoot and rootView end up as the same object; this cast runs before any id is
      // assigned, so a root of another type throws ClassCastException rather than the missing-view
      // error.
      RelativeLayout webActivityRoot = (RelativeLayout) rootView;

      id = R.id.web_activity_web;
      WebView webActivityWeb = ViewBindings.findChildViewById(rootView, id);
      if (webActivityWeb == null) {
        break missingId;
      }

      return new WebActivityBinding((RelativeLayout) rootView, webActivityRoot, webActivityWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
