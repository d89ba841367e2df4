/*
 * Wraps the timeline_scoring_play_away layout, a LinearLayout with five FontTextView children, and
 * exposes those children as typed fields. The inflate methods build the view tree and pass its
 * root to bind, or a caller can pass bind a view already built from that layout. bind looks up all
 * five children before it creates the object, so a returned binding never has a null field. If any
 * ID is absent, bind throws instead of returning.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Only bind creates instances, through the private constructor, and only after every lookup has
 * found its view.
 */
public final class TimelineScoringPlayAwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView timelineScoringPlayPlayer;

  @NonNull
  public final FontTextView timelineScoringPlayScore;

  @NonNull
  public final FontTextView timelineScoringPlaySpacer;

  @NonNull
  public final FontTextView timelineScoringPlayTime;

  @NonNull
  public final FontTextView timelineScoringPlayType;

  private TimelineScoringPlayAwayBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView timelineScoringPlayPlayer, @NonNull FontTextView timelineScoringPlayScore,
      @NonNull FontTextView timelineScoringPlaySpacer, @NonNull FontTextView timelineScoringPlayTime,
      @NonNull FontTextView timelineScoringPlayType) {
    this.rootView = rootView;
    this.timelineScoringPlayPlayer = timelineScoringPlayPlayer;
    this.timelineScoringPlayScore = timelineScoringPlayScore;
    this.timelineScoringPlaySpacer = timelineScoringPlaySpacer;
    this.timelineScoringPlayTime = timelineScoringPlayTime;
    this.timelineScoringPlayType = timelineScoringPlayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineScoringPlayAwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineScoringPlayAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root and not the parent; the
    // parent only supplies layout params, and addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.timeline_scoring_play_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineScoringPlayAwayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a failed lookup that breaks out of this
    // labeled block leaves id naming the missing view. For example, if only the score view is
    // absent, id equals R.id.timeline_scoring_play_score at the throw.
    missingId: {
      id = R.id.timeline_scoring_play_player;
      FontTextView timelineScoringPlayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (timelineScoringPlayPlayer == null) {
        break missingId;
      }

      id = R.id.timeline_scoring_play_score;
      FontTextView timelineScoringPlayScore = ViewBindings.findChildViewById(rootView, id);
      if (timelineScoringPlayScore == null) {
        break missingId;
      }

      id = R.id.timeline_scoring_play_spacer;
      FontTextView timelineScoringPlaySpacer = ViewBindings.findChildViewById(rootView, id);
      if (timelineScoringPlaySpacer == null) {
        break missingId;
      }

      id = R.id.timeline_scoring_play_time;
      FontTextView timelineScoringPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineScoringPlayTime == null) {
        break missingId;
      }

      id = R.id.timeline_scoring_play_type;
      FontTextView timelineScoringPlayType = ViewBindings.findChildViewById(rootView, id);
      if (timelineScoringPlayType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TimelineScoringPlayAwayBinding((LinearLayout) rootView, timelineScoringPlayPlayer,
          timelineScoringPlayScore, timelineScoringPlaySpacer, timelineScoringPlayTime,
          timelineScoringPlayType);
    }
    // Turns the failing ID into its full resource name for the exception message. The String local
    // can share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
