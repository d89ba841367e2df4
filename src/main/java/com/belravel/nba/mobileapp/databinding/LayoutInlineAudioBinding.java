/*
 * Binds the layout_inline_audio player: a RelativeLayout root holding a background image, a play
 * button, a LinearLayout backdrop, a SeekBar scrubber, and elapsed and remaining time labels. bind
 * finds these six children by id in a fixed order and builds the binding only if all are present.
 * It throws a NullPointerException naming the first missing id otherwise. A seventh field,
 * topCategoriesDialogFragment, is not looked up: it is the root view itself. inflate creates the
 * layout, attaches it to the parent if asked, and calls bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LayoutInlineAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioBackground;

  @NonNull
  public final Button audioButtonPlay;

  @NonNull
  public final LinearLayout audioPlayerBackground;

  @NonNull
  public final SeekBar audioScrubber;

  @NonNull
  public final FontTextView audioTimeElapsed;

  @NonNull
  public final FontTextView audioTimeRemaining;

  /**
   * Holds the same object as rootView. bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout topCategoriesDialogFragment;

  private LayoutInlineAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioBackground, @NonNull Button audioButtonPlay,
      @NonNull LinearLayout audioPlayerBackground, @NonNull SeekBar audioScrubber,
      @NonNull FontTextView audioTimeElapsed, @NonNull FontTextView audioTimeRemaining,
      @NonNull RelativeLayout topCategoriesDialogFragment) {
    this.rootView = rootView;
    this.audioBackground = audioBackground;
    this.audioButtonPlay = audioButtonPlay;
    this.audioPlayerBackground = audioPlayerBackground;
    this.audioScrubber = audioScrubber;
    this.audioTimeElapsed = audioTimeElapsed;
    this.audioTimeRemaining = audioTimeRemaining;
    this.topCategoriesDialogFragment = topCategoriesDialogFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInlineAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInlineAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView attaches the view afterwards.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_inline_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInlineAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run background, play button, player background, scrubber, elapsed, remaining, and id
    // is set before each one. For example, if the scrubber is missing, the first three succeed and
    // the break leaves id at R.id.audio_scrubber, so the message names that resource. The two time
    // labels after it are never checked.
    missingId: {
      id = R.id.audio_background;
      ImageView audioBackground = ViewBindings.findChildViewById(rootView, id);
      if (audioBackground == null) {
        break missingId;
      }

      id = R.id.audio_button_play;
      Button audioButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioButtonPlay == null) {
        break missingId;
      }

      id = R.id.audio_player_background;
      LinearLayout audioPlayerBackground = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerBackground == null) {
        break missingId;
      }

      id = R.id.audio_scrubber;
      SeekBar audioScrubber = ViewBindings.findChildViewById(rootView, id);
      if (audioScrubber == null) {
        break missingId;
      }

      id = R.id.audio_time_elapsed;
      FontTextView audioTimeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeElapsed == null) {
        break missingId;
      }

      id = R.id.audio_time_remaining;
      FontTextView audioTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeRemaining == null) {
        break missingId;
      }

      // The root doubles as this field. The cast runs only after all six children are found, so a
      // missing child is reported before a wrong root type.
      RelativeLayout topCategoriesDialogFragment = (RelativeLayout) rootView;

      // The argument order must match the constructor. audioTimeElapsed and audioTimeRemaining are
      // both FontTextViews, so swapping them would compile but show each time in the other's
      // label.
      return new LayoutInlineAudioBinding((RelativeLayout) rootView, audioBackground, audioButtonPlay,
          audioPlayerBackground, audioScrubber, audioTimeElapsed, audioTimeRemaining,
          topCategoriesDialogFragment);
    }
    // Builds the message from the resource name of the id at which the lookup sequence stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
