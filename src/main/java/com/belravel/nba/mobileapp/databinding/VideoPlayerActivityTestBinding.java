/*
 * Binds the video_player_activity_test layout, with a RelativeLayout root, to six typed fields,
 * among them a VideoView, an ImageView and a FontTextView progress label. inflate creates the view
 * tree and hands its root to bind. bind resolves each child by ID in a fixed order and stops at
 * the first one missing. The private constructor runs only when all six are found, so every public
 * field of an instance is non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class VideoPlayerActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar videoMediaPlayerActivityTestBufferProgress;

  @NonNull
  public final RelativeLayout videoMediaPlayerActivityTestFrameImage;

  @NonNull
  public final RelativeLayout videoMediaPlayerActivityTestFrameProgress;

  @NonNull
  public final ImageView videoMediaPlayerActivityTestImage;

  /**
   * A FontTextView from the shared UI library rather than a plain TextView; bind assigns the
   * looked-up view to this type.
   */
  @NonNull
  public final FontTextView videoMediaPlayerActivityTestProgressLabel;

  @NonNull
  public final VideoView videoPlayerTestVideo;

  /**
   * Private, so instances exist only through bind, which checks all six views first.
   */
  private VideoPlayerActivityTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar videoMediaPlayerActivityTestBufferProgress,
      @NonNull RelativeLayout videoMediaPlayerActivityTestFrameImage,
      @NonNull RelativeLayout videoMediaPlayerActivityTestFrameProgress,
      @NonNull ImageView videoMediaPlayerActivityTestImage,
      @NonNull FontTextView videoMediaPlayerActivityTestProgressLabel,
      @NonNull VideoView videoPlayerTestVideo) {
    this.rootView = rootView;
    this.videoMediaPlayerActivityTestBufferProgress = videoMediaPlayerActivityTestBufferProgress;
    this.videoMediaPlayerActivityTestFrameImage = videoMediaPlayerActivityTestFrameImage;
    this.videoMediaPlayerActivityTestFrameProgress = videoMediaPlayerActivityTestFrameProgress;
    this.videoMediaPlayerActivityTestImage = videoMediaPlayerActivityTestImage;
    this.videoMediaPlayerActivityTestProgressLabel = videoMediaPlayerActivityTestProgressLabel;
    this.videoPlayerTestVideo = videoPlayerTestVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true, the view is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.video_player_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks skip the constructor call, with id keeping the failed ID. If both
    // test_image and test_progress_label are missing, test_image is reported because it is looked
    // up first.
    missingId: {
      id = R.id.video_media_player_activity_test_buffer_progress;
      ProgressBar videoMediaPlayerActivityTestBufferProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityTestBufferProgress == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_test_frame_image;
      RelativeLayout videoMediaPlayerActivityTestFrameImage = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityTestFrameImage == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_test_frame_progress;
      RelativeLayout videoMediaPlayerActivityTestFrameProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityTestFrameProgress == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_test_image;
      ImageView videoMediaPlayerActivityTestImage = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityTestImage == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_test_progress_label;
      FontTextView videoMediaPlayerActivityTestProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityTestProgressLabel == null) {
        break missingId;
      }

      id = R.id.video_player_test_video;
      VideoView videoPlayerTestVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerTestVideo == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new VideoPlayerActivityTestBinding((RelativeLayout) rootView,
          videoMediaPlayerActivityTestBufferProgress, videoMediaPlayerActivityTestFrameImage,
          videoMediaPlayerActivityTestFrameProgress, videoMediaPlayerActivityTestImage,
          videoMediaPlayerActivityTestProgressLabel, videoPlayerTestVideo);
    }
    // getResourceName gives the package:type/name form of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
