/*
 * Binds camera_selection_fragment: a FrameLayout root over a RecyclerView list, a FontTextView,
 * the shared header_view and header_text_view, and an overlay group made of a RelativeLayout, two
 * ImageViews and two FontTextViews. inflate and bind follow the same path as the other bindings
 * here: inflate detached, optionally add to parent, then bind. bind checks nine ids in declaration
 * order and builds the object only when every one resolves, so all nine fields are non-null on any
 * returned instance.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CameraSelectionFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The binding sets nothing on the list, so the caller must give it a layout manager and an
   * adapter before it shows items.
   */
  public final RecyclerView cameraSelectionFragmentList;

  public final FontTextView cameraSelectionFragmentText;

  public final FontTextView headerTextView;

  public final LinearLayout headerView;

  /**
   * The overlay views, like the others, are found by id at any depth below the root, so they need
   * not be direct children of the FrameLayout.
   */
  public final RelativeLayout yinzMenuActivityOverlay;

  public final ImageView yinzMenuActivityOverlayBackground;

  public final FontTextView yinzMenuActivityOverlayHeader;

  public final FontTextView yinzMenuActivityOverlayLabel;

  public final ImageView yinzMenuActivityOverlaySponsor;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private CameraSelectionFragmentBinding(FrameLayout rootView,
      RecyclerView cameraSelectionFragmentList, FontTextView cameraSelectionFragmentText,
      FontTextView headerTextView, LinearLayout headerView,
      RelativeLayout yinzMenuActivityOverlay, ImageView yinzMenuActivityOverlayBackground,
      FontTextView yinzMenuActivityOverlayHeader, FontTextView yinzMenuActivityOverlayLabel,
      ImageView yinzMenuActivityOverlaySponsor) {
    this.rootView = rootView;
    this.cameraSelectionFragmentList = cameraSelectionFragmentList;
    this.cameraSelectionFragmentText = cameraSelectionFragmentText;
    this.headerTextView = headerTextView;
    this.headerView = headerView;
    this.yinzMenuActivityOverlay = yinzMenuActivityOverlay;
    this.yinzMenuActivityOverlayBackground = yinzMenuActivityOverlayBackground;
    this.yinzMenuActivityOverlayHeader = yinzMenuActivityOverlayHeader;
    this.yinzMenuActivityOverlayLabel = yinzMenuActivityOverlayLabel;
    this.yinzMenuActivityOverlaySponsor = yinzMenuActivityOverlaySponsor;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CameraSelectionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView; with false,
   * parent only supplies layout params.
   */
  public static CameraSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraSelectionFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view is named in the exception.
    int id;
    // For example, if the layout lacks yinz_menu_activity_overlay_label, the first seven lookups
    // succeed, this block breaks on the eighth, and yinz_menu_activity_overlay_sponsor is never
    // looked up.
    missingId: {
      id = R.id.camera_selection_fragment_list;
      RecyclerView cameraSelectionFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionFragmentList == null) {
        break missingId;
      }

      id = R.id.camera_selection_fragment_text;
      FontTextView cameraSelectionFragmentText = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionFragmentText == null) {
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

      id = R.id.yinz_menu_activity_overlay;
      RelativeLayout yinzMenuActivityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlay == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_overlay_background;
      ImageView yinzMenuActivityOverlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlayBackground == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_overlay_header;
      FontTextView yinzMenuActivityOverlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlayHeader == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_overlay_label;
      FontTextView yinzMenuActivityOverlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlayLabel == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_overlay_sponsor;
      ImageView yinzMenuActivityOverlaySponsor = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlaySponsor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new CameraSelectionFragmentBinding((FrameLayout) rootView, cameraSelectionFragmentList,
          cameraSelectionFragmentText, headerTextView, headerView, yinzMenuActivityOverlay,
          yinzMenuActivityOverlayBackground, yinzMenuActivityOverlayHeader,
          yinzMenuActivityOverlayLabel, yinzMenuActivityOverlaySponsor);
    }
    // Runs only after a break; id then holds the failed lookup, which getResourceName turns into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
