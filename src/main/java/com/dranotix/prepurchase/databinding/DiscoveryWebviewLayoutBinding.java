/*
 * Wraps the discovery web view layout: a ConstraintLayout root holding a TMDiscoveryWebView and a
 * transparent background view. inflate creates the view detached, adds it to the parent if asked
 * and calls bind. bind finds the web view and the background by id and reuses the root as
 * mainLayout. If either child is absent, it throws with that id's resource name.
 */
package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.prepurchase.R;
import com.dranotix.prepurchase.TMDiscoveryWebView;

public final class DiscoveryWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TMDiscoveryWebView discoveryWebView;

  /**
   * The same instance as the root view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final View transparentBackground;

  private DiscoveryWebviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TMDiscoveryWebView discoveryWebView, @NonNull ConstraintLayout mainLayout,
      @NonNull View transparentBackground) {
    this.rootView = rootView;
    this.discoveryWebView = discoveryWebView;
    this.mainLayout = mainLayout;
    this.transparentBackground = transparentBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discovery_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discovery_web_view;
      // The assignment target fixes the type, so a view under this id that is not a
      // TMDiscoveryWebView causes ClassCastException instead of the missing-id exception.
      TMDiscoveryWebView discoveryWebView = ViewBindings.findChildViewById(rootView, id);
      if (discoveryWebView == null) {
        break missingId;
      }

      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.transparent_background;
      View transparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (transparentBackground == null) {
        break missingId;
      }

      // The root is cast again for the private field, so mainLayout and getRoot() return the same
      // object.
      return new DiscoveryWebviewLayoutBinding((ConstraintLayout) rootView, discoveryWebView,
          mainLayout, transparentBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
