/*
 * Wraps an inflated title-bar layout whose root is a LinearLayout and gives typed access to its
 * three FontButton children. Both inflate overloads end in bind. bind looks up each child by
 * resource id and passes them to the private constructor, so any instance a caller holds has every
 * field set. getRoot returns the same LinearLayout that bind received.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class LiveVideoActivityTitlebarSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton liveVideoActivityTitlebarSegmentedCameras;

  @NonNull
  public final FontButton liveVideoActivityTitlebarSegmentedDrives;

  @NonNull
  public final FontButton liveVideoActivityTitlebarSegmentedReplays;

  private LiveVideoActivityTitlebarSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton liveVideoActivityTitlebarSegmentedCameras,
      @NonNull FontButton liveVideoActivityTitlebarSegmentedDrives,
      @NonNull FontButton liveVideoActivityTitlebarSegmentedReplays) {
    this.rootView = rootView;
    this.liveVideoActivityTitlebarSegmentedCameras = liveVideoActivityTitlebarSegmentedCameras;
    this.liveVideoActivityTitlebarSegmentedDrives = liveVideoActivityTitlebarSegmentedDrives;
    this.liveVideoActivityTitlebarSegmentedReplays = liveVideoActivityTitlebarSegmentedReplays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoActivityTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoActivityTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but attach is always false here. The parent only supplies
    // layout params for the root, and attaching is done below by addView, so bind always receives
    // the layout root and not the parent. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.live_video_activity_titlebar_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoActivityTitlebarSegmentedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id. For example, if cameras is found but drives is not, id is
    // the drives id and the replays lookup never runs.
    missingId: {
      id = R.id.live_video_activity_titlebar_segmented_cameras;
      FontButton liveVideoActivityTitlebarSegmentedCameras = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoActivityTitlebarSegmentedCameras == null) {
        break missingId;
      }

      id = R.id.live_video_activity_titlebar_segmented_drives;
      FontButton liveVideoActivityTitlebarSegmentedDrives = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoActivityTitlebarSegmentedDrives == null) {
        break missingId;
      }

      id = R.id.live_video_activity_titlebar_segmented_replays;
      FontButton liveVideoActivityTitlebarSegmentedReplays = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoActivityTitlebarSegmentedReplays == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LiveVideoActivityTitlebarSegmentedBinding((LinearLayout) rootView,
          liveVideoActivityTitlebarSegmentedCameras, liveVideoActivityTitlebarSegmentedDrives,
          liveVideoActivityTitlebarSegmentedReplays);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
