/*
 * Binds camera_selection_activity, whose ScrollView root holds a LinearLayout frame, a
 * FontTextView, and a header made of header_view and header_text_view. bind makes four lookups in
 * order and constructs the binding only when all succeed; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CameraSelectionActivityBinding implements ViewBinding {
  private final ScrollView rootView;

  public final LinearLayout cameraSelectionActivityFrame;

  public final FontTextView cameraSelectionActivityText;

  /**
   * CameraSelectionFragmentBinding also looks up header_text_view and header_view, so both layouts
   * must keep views under these ids or their bind calls throw.
   */
  public final FontTextView headerTextView;

  public final LinearLayout headerView;

  private CameraSelectionActivityBinding(ScrollView rootView,
      LinearLayout cameraSelectionActivityFrame, FontTextView cameraSelectionActivityText,
      FontTextView headerTextView, LinearLayout headerView) {
    this.rootView = rootView;
    this.cameraSelectionActivityFrame = cameraSelectionActivityFrame;
    this.cameraSelectionActivityText = cameraSelectionActivityText;
    this.headerTextView = headerTextView;
    this.headerView = headerView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static CameraSelectionActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraSelectionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the result is the ScrollView itself; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.camera_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraSelectionActivityBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view is named in the exception.
    int id;
    // The order is frame, text, header text, header view; for example, a layout lacking only
    // header_view passes three lookups and fails on the fourth, which names header_view.
    missingId: {
      id = R.id.camera_selection_activity_frame;
      LinearLayout cameraSelectionActivityFrame = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionActivityFrame == null) {
        break missingId;
      }

      id = R.id.camera_selection_activity_text;
      FontTextView cameraSelectionActivityText = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionActivityText == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      FontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a ScrollView.
      return new CameraSelectionActivityBinding((ScrollView) rootView,
          cameraSelectionActivityFrame, cameraSelectionActivityText, headerTextView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
