/*
 * Wraps the rtmp_web_activity layout so callers reach its RelativeLayout root, a RelativeLayout
 * spinner frame, a ProgressSpinner and a WebView through typed final fields instead of repeated
 * lookups. Both inflate overloads turn the layout into views and hand the root to bind. bind finds
 * each child by ID and either builds the binding or throws, naming the first child it could not
 * find.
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

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobileapp.R;

public final class RtmpWebActivityBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it typed as RelativeLayout to
   * match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rtmpActivityFrameSpinner;

  @NonNull
  public final ProgressSpinner rtmpActivitySpinner;

  @NonNull
  public final WebView rtmpActivityWeb;

  private RtmpWebActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rtmpActivityFrameSpinner, @NonNull ProgressSpinner rtmpActivitySpinner,
      @NonNull WebView rtmpActivityWeb) {
    this.rootView = rootView;
    this.rtmpActivityFrameSpinner = rtmpActivityFrameSpinner;
    this.rtmpActivitySpinner = rtmpActivitySpinner;
    this.rtmpActivityWeb = rtmpActivityWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtmpWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtmpWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout parameters while
    // attaching happens below, after inflation; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rtmp_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtmpWebActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so breaking out of this labeled block lets the code
    // after it name exactly the missing view; lookups run in field order, so if several are
    // missing only the first is reported.
    missingId: {
      id = R.id.rtmp_activity_frame_spinner;
      RelativeLayout rtmpActivityFrameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rtmpActivityFrameSpinner == null) {
        break missingId;
      }

      id = R.id.rtmp_activity_spinner;
      ProgressSpinner rtmpActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (rtmpActivitySpinner == null) {
        break missingId;
      }

      id = R.id.rtmp_activity_web;
      WebView rtmpActivityWeb = ViewBindings.findChildViewById(rootView, id);
      if (rtmpActivityWeb == null) {
        break missingId;
      }

      return new RtmpWebActivityBinding((RelativeLayout) rootView, rtmpActivityFrameSpinner,
          rtmpActivitySpinner, rtmpActivityWeb);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
