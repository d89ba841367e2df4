/*
 * Gives typed access to the toolbar, video surface, cover art, seek and progress bars, play
 * button, text fields and control containers of R.layout.chromecast_video_player_activity. Both
 * inflate overloads inflate that layout and pass the root to bind, which checks fourteen child ids
 * in a fixed order and throws a NullPointerException naming the first one absent. Only when all
 * are found does it call the private constructor, which copies each view into a final field. The
 * root is stored twice: as rootView for getRoot and as the public container field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ChromecastVideoPlayerActivityBinding implements ViewBinding {
  /**
   * Same reference as container; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind sets it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout controlBar;

  @NonNull
  public final RelativeLayout controllers;

  @NonNull
  public final ImageView coverArtView;

  @NonNull
  public final FontTextView endText;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageButton playCircle;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final FontTextView startText;

  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  @NonNull
  public final FontTextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView1;

  /**
   * Sixteen parameters, the root first; bind must pass them in this order because several share a
   * type and a swap would still compile.
   */
  private ChromecastVideoPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout controlBar,
      @NonNull RelativeLayout controllers, @NonNull ImageView coverArtView,
      @NonNull FontTextView endText, @NonNull ImageView imageView2,
      @NonNull ImageButton playCircle, @NonNull ProgressBar progressBar1,
      @NonNull SeekBar seekBar1, @NonNull FontTextView startText, @NonNull FontTextView textView1,
      @NonNull FontTextView textView2, @NonNull FontTextView textView3, @NonNull Toolbar toolbar,
      @NonNull VideoView videoView1) {
    this.rootView = rootView;
    this.container = container;
    this.controlBar = controlBar;
    this.controllers = controllers;
    this.coverArtView = coverArtView;
    this.endText = endText;
    this.imageView2 = imageView2;
    this.playCircle = playCircle;
    this.progressBar1 = progressBar1;
    this.seekBar1 = seekBar1;
    this.startText = startText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.videoView1 = videoView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromecastVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromecastVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step that needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chromecast_video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromecastVideoPlayerActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Each lookup is checked before the next, so a layout missing several views reports only the
    // earliest in this order; missing both endText and toolbar reports endText.
    missingId: {
      // The root is cast rather than found by id, so a top view of the wrong type gives a
      // ClassCastException instead of the missing-view exception below.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.control_bar;
      RelativeLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.controllers;
      RelativeLayout controllers = ViewBindings.findChildViewById(rootView, id);
      if (controllers == null) {
        break missingId;
      }

      id = R.id.coverArtView;
      ImageView coverArtView = ViewBindings.findChildViewById(rootView, id);
      if (coverArtView == null) {
        break missingId;
      }

      id = R.id.endText;
      FontTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.play_circle;
      ImageButton playCircle = ViewBindings.findChildViewById(rootView, id);
      if (playCircle == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.startText;
      FontTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.textView1;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      FontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The view under this id must be an androidx Toolbar; the lookup result is cast on
      // assignment, so a different type throws ClassCastException before the null check.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView1;
      VideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      // rootView is cast again here and container already holds the same reference, so the root
      // field and container always match.
      return new ChromecastVideoPlayerActivityBinding((RelativeLayout) rootView, container,
          controlBar, controllers, coverArtView, endText, imageView2, playCircle, progressBar1,
          seekBar1, startText, textView1, textView2, textView3, toolbar, videoView1);
    }
    // id is left at the failed lookup, so the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
