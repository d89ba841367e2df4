/*
 * Binds layout headline_video_item_view to a ConstraintLayout root and exposes an ImaVideoView, a
 * RelativeLayout container, a full-screen ImageView, a LinearLayout text container, and live, time
 * and title FontTextViews. inflate builds the tree and hands it to bind. bind resolves seven
 * children by id and takes headlineVideoLayout straight from the root. It constructs the binding
 * only when all lookups succeed.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.video.ima.ImaVideoView;
import com.belravel.nba.mobileapp.R;

public final class HeadlineVideoItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImaVideoView headlineVideo;

  @NonNull
  public final RelativeLayout headlineVideoContainer;

  @NonNull
  public final ImageView headlineVideoFullScreen;

  /**
   * Same object as rootView; bind sets it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout headlineVideoLayout;

  @NonNull
  public final FontTextView headlineVideoLiveText;

  @NonNull
  public final LinearLayout headlineVideoTextContainer;

  @NonNull
  public final FontTextView headlineVideoTime;

  @NonNull
  public final FontTextView headlineVideoTitle;

  private HeadlineVideoItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImaVideoView headlineVideo, @NonNull RelativeLayout headlineVideoContainer,
      @NonNull ImageView headlineVideoFullScreen, @NonNull ConstraintLayout headlineVideoLayout,
      @NonNull FontTextView headlineVideoLiveText,
      @NonNull LinearLayout headlineVideoTextContainer, @NonNull FontTextView headlineVideoTime,
      @NonNull FontTextView headlineVideoTitle) {
    this.rootView = rootView;
    this.headlineVideo = headlineVideo;
    this.headlineVideoContainer = headlineVideoContainer;
    this.headlineVideoFullScreen = headlineVideoFullScreen;
    this.headlineVideoLayout = headlineVideoLayout;
    this.headlineVideoLiveText = headlineVideoLiveText;
    this.headlineVideoTextContainer = headlineVideoTextContainer;
    this.headlineVideoTime = headlineVideoTime;
    this.headlineVideoTitle = headlineVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineVideoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineVideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the ConstraintLayout root itself and
    // gives it layout params from the parent. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.headline_video_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineVideoItemViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first child view that was not found.
    int id;
    missingId: {
      // Seven lookups run in field order, and the first null breaks out with id still set to that
      // view's id.
      id = R.id.headline_video;
      ImaVideoView headlineVideo = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideo == null) {
        break missingId;
      }

      id = R.id.headline_video_container;
      RelativeLayout headlineVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoContainer == null) {
        break missingId;
      }

      id = R.id.headline_video_full_screen;
      ImageView headlineVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoFullScreen == null) {
        break missingId;
      }

      // There is no lookup for this field: the root is cast directly, so it can never trigger the
      // missing-id path. The cast runs after the first three lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here even if headline_video_time is
      // also missing, and the missing-id message is never reached.
      ConstraintLayout headlineVideoLayout = (ConstraintLayout) rootView;

      id = R.id.headline_video_live_text;
      FontTextView headlineVideoLiveText = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoLiveText == null) {
        break missingId;
      }

      id = R.id.headline_video_text_container;
      LinearLayout headlineVideoTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoTextContainer == null) {
        break missingId;
      }

      id = R.id.headline_video_time;
      FontTextView headlineVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoTime == null) {
        break missingId;
      }

      id = R.id.headline_video_title;
      FontTextView headlineVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoTitle == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail here, since the cast above already succeeded.
      return new HeadlineVideoItemViewBinding((ConstraintLayout) rootView, headlineVideo,
          headlineVideoContainer, headlineVideoFullScreen, headlineVideoLayout,
          headlineVideoLiveText, headlineVideoTextContainer, headlineVideoTime, headlineVideoTitle);
    }
    // The message carries the full resource name, for example the name of headline_video_title
    // when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
