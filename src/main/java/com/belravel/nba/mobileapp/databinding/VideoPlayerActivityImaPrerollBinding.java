/*
 * Binds the video_player_activity_ima_preroll layout. A spinner, its frame and an ImaVideoView are
 * found by ID, and adContainer is taken from the root view itself. inflate builds the layout and
 * passes it to bind. bind resolves the three children in order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobile.video.ima.ImaVideoView;
import com.belravel.nba.mobileapp.R;

public final class VideoPlayerActivityImaPrerollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so any view added to adContainer becomes a direct child of
   * the layout root.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ProgressSpinner videoActivitySpinner;

  @NonNull
  public final RelativeLayout videoActivitySpinnerFrame;

  @NonNull
  public final ImaVideoView videoPlayerVideo;

  private VideoPlayerActivityImaPrerollBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull ProgressSpinner videoActivitySpinner,
      @NonNull RelativeLayout videoActivitySpinnerFrame, @NonNull ImaVideoView videoPlayerVideo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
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
  public static VideoPlayerActivityImaPrerollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityImaPrerollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.video_player_activity_ima_preroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityImaPrerollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the ad container
      RelativeLayout adContainer = (RelativeLayout) rootView;

      // adContainer comes from a cast, not a lookup, so it can never send control to the
      // missing-ID path. A root that is not a RelativeLayout fails at that cast before any child
      // is searched.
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
      ImaVideoView videoPlayerVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerVideo == null) {
        break missingId;
      }

      return new VideoPlayerActivityImaPrerollBinding((RelativeLayout) rootView, adContainer,
          videoActivitySpinner, videoActivitySpinnerFrame, videoPlayerVideo);
    }
    // id here is the ID of whichever of the three child lookups failed; adContainer can never be
    // the view reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
