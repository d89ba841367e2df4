/*
 * Binds the video_player_activity layout, rooted in a RelativeLayout, to a VideoView, a
 * ProgressSpinner and a spinner frame. inflate builds the layout and hands the root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobileapp.R;

public final class VideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressSpinner videoActivitySpinner;

  @NonNull
  public final RelativeLayout videoActivitySpinnerFrame;

  @NonNull
  public final VideoView videoPlayerVideo;

  /**
   * Private; only bind calls it, after all three lookups have succeeded.
   */
  private VideoPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressSpinner videoActivitySpinner,
      @NonNull RelativeLayout videoActivitySpinnerFrame, @NonNull VideoView videoPlayerVideo) {
    this.rootView = rootView;
    this.videoActivitySpinner = videoActivitySpinner;
    this.videoActivitySpinnerFrame = videoActivitySpinnerFrame;
    this.videoPlayerVideo = videoPlayerVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never lets the inflater attach the view.
    // Attaching happens explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, id keeps the missing ID. If the spinner exists but the frame does not,
    // for example, the message names video_activity_spinner_frame.
    missingId: {
      id = R.id.video_activity_spinner;
      ProgressSpinner videoActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoActivitySpinner == null) {
        break missingId;
      }

      id = R.id.video_activity_spinner_frame;
      RelativeLayout videoActivitySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoActivitySpinnerFrame == null) {
        break missingId;
      }

      id = R.id.video_player_video;
      VideoView videoPlayerVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new VideoPlayerActivityBinding((RelativeLayout) rootView, videoActivitySpinner,
          videoActivitySpinnerFrame, videoPlayerVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
