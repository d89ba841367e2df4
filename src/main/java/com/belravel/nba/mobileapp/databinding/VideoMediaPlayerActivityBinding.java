/*
 * Binds the video_media_player_activity layout to typed, final fields so player code can reach its
 * surface, image, progress and spinner views without ID lookups. inflate builds the layout and
 * passes the root to bind. bind finds every child by ID in a fixed order and constructs the object
 * only once all of them are present. A missing child ends in a NullPointerException that names
 * that child's resource, so no binding is ever returned with a null field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobileapp.R;

public final class VideoMediaPlayerActivityBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the given view to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar videoMediaPlayerActivityBufferProgress;

  @NonNull
  public final RelativeLayout videoMediaPlayerActivityFrameImage;

  @NonNull
  public final RelativeLayout videoMediaPlayerActivityFrameProgress;

  @NonNull
  public final RelativeLayout videoMediaPlayerActivityFrameSpinner;

  @NonNull
  public final ImageView videoMediaPlayerActivityImage;

  @NonNull
  public final ProgressSpinner videoMediaPlayerActivitySpinner;

  /**
   * The binding only hands out this SurfaceView. Any drawing into it goes through the view's own
   * holder, which this class does not touch.
   */
  @NonNull
  public final SurfaceView videoMediaPlayerActivityVideoView;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private VideoMediaPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar videoMediaPlayerActivityBufferProgress,
      @NonNull RelativeLayout videoMediaPlayerActivityFrameImage,
      @NonNull RelativeLayout videoMediaPlayerActivityFrameProgress,
      @NonNull RelativeLayout videoMediaPlayerActivityFrameSpinner,
      @NonNull ImageView videoMediaPlayerActivityImage,
      @NonNull ProgressSpinner videoMediaPlayerActivitySpinner,
      @NonNull SurfaceView videoMediaPlayerActivityVideoView) {
    this.rootView = rootView;
    this.videoMediaPlayerActivityBufferProgress = videoMediaPlayerActivityBufferProgress;
    this.videoMediaPlayerActivityFrameImage = videoMediaPlayerActivityFrameImage;
    this.videoMediaPlayerActivityFrameProgress = videoMediaPlayerActivityFrameProgress;
    this.videoMediaPlayerActivityFrameSpinner = videoMediaPlayerActivityFrameSpinner;
    this.videoMediaPlayerActivityImage = videoMediaPlayerActivityImage;
    this.videoMediaPlayerActivitySpinner = videoMediaPlayerActivitySpinner;
    this.videoMediaPlayerActivityVideoView = videoMediaPlayerActivityVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMediaPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMediaPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view; that happens below, so the same bind call
    // runs whether or not the view is attached. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.video_media_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMediaPlayerActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing ID. Lookup order
    // decides which view is reported when several are missing: for example, buffer_progress is
    // reported before frame_image.
    missingId: {
      id = R.id.video_media_player_activity_buffer_progress;
      ProgressBar videoMediaPlayerActivityBufferProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityBufferProgress == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_frame_image;
      RelativeLayout videoMediaPlayerActivityFrameImage = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityFrameImage == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_frame_progress;
      RelativeLayout videoMediaPlayerActivityFrameProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityFrameProgress == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_frame_spinner;
      RelativeLayout videoMediaPlayerActivityFrameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityFrameSpinner == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_image;
      ImageView videoMediaPlayerActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityImage == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_spinner;
      ProgressSpinner videoMediaPlayerActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivitySpinner == null) {
        break missingId;
      }

      id = R.id.video_media_player_activity_video_view;
      SurfaceView videoMediaPlayerActivityVideoView = ViewBindings.findChildViewById(rootView, id);
      if (videoMediaPlayerActivityVideoView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws a
      // ClassCastException if rootView is not a RelativeLayout.
      return new VideoMediaPlayerActivityBinding((RelativeLayout) rootView,
          videoMediaPlayerActivityBufferProgress, videoMediaPlayerActivityFrameImage,
          videoMediaPlayerActivityFrameProgress, videoMediaPlayerActivityFrameSpinner,
          videoMediaPlayerActivityImage, videoMediaPlayerActivitySpinner,
          videoMediaPlayerActivityVideoView);
    }
    // Converts the ID left by the break into its resource name. A missing surface, for example,
    // gives a message ending in :id/video_media_player_activity_video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
