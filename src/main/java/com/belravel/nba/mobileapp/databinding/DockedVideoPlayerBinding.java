/*
 * Gives typed access to the views of the docked_video_player layout: a ConstraintLayout root
 * holding a close button, a guideline, a title text, a play/pause button and a LinearLayout
 * container. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated view to bind directly. bind resolves every
 * required child by id once, so each public field of a built binding is non-null and later code
 * reads fields instead of repeating lookups.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class DockedVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FontTextView videoItemTitle;

  @NonNull
  public final ImageView videoPlayPauseButton;

  @NonNull
  public final LinearLayout videoPlayerContainer;

  private DockedVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull Guideline guideline,
      @NonNull FontTextView videoItemTitle, @NonNull ImageView videoPlayPauseButton,
      @NonNull LinearLayout videoPlayerContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.guideline = guideline;
    this.videoItemTitle = videoItemTitle;
    this.videoPlayPauseButton = videoPlayPauseButton;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DockedVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_* attributes have no
    // container to build layout params from until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockedVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs. A parent, if given, still supplies layout params.
    // Attaching happens only through addView when attachToParent is true, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.docked_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockedVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break out of this block carries the id of
    // exactly the view that failed. Order decides the message: if both guideline and
    // video_item_title are missing, only guideline is reported.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.video_item_title;
      FontTextView videoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoItemTitle == null) {
        break missingId;
      }

      id = R.id.video_play_pause_button;
      ImageView videoPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      LinearLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast also requires the root view
      // itself to be a ConstraintLayout, or it throws ClassCastException.
      return new DockedVideoPlayerBinding((ConstraintLayout) rootView, closeButton, guideline,
          videoItemTitle, videoPlayPauseButton, videoPlayerContainer);
    }
    // Turns the numeric id into its resource name so the exception names the missing view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
