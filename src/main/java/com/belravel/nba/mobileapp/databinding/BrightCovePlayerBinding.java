/*
 * Binds the bright_cove_player layout, a LinearLayout root holding a Brightcove ExoPlayer video
 * view and an androidx MediaRouteButton. Callers either inflate the layout or bind an existing
 * root. bind resolves both views before the constructor runs, so a binding never exists with
 * either view absent, and a missing one raises a NullPointerException naming its id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.belravel.nba.mobileapp.R;

public final class BrightCovePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrightcoveExoPlayerVideoView brightcoveVideoView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  private BrightCovePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull BrightcoveExoPlayerVideoView brightcoveVideoView,
      @NonNull MediaRouteButton mediaRouteButton) {
    this.rootView = rootView;
    this.brightcoveVideoView = brightcoveVideoView;
    this.mediaRouteButton = mediaRouteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrightCovePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrightCovePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params suited to that parent;
    // the addView below then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bright_cove_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrightCovePlayerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brightcove_video_view;
      // The declared type of the local sets the type that findChildViewById returns, so a view
      // with this id of some other class fails with ClassCastException at this assignment.
      BrightcoveExoPlayerVideoView brightcoveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (brightcoveVideoView == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      return new BrightCovePlayerBinding((LinearLayout) rootView, brightcoveVideoView,
          mediaRouteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
