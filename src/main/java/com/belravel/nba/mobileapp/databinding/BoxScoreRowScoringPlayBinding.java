/*
 * Holds typed references to the box_score_row_scoring_play layout: a LinearLayout root with a team
 * logo image and three text views for title, time and description. inflate creates the root and
 * delegates to bind. bind checks the four ids in order and throws NullPointerException naming the
 * first missing one. Otherwise it builds the binding, so all four fields are non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BoxScoreRowScoringPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView boxScoreRowPlayDescription;

  /**
   * The only ImageView; the other three children are FontTextViews.
   */
  @NonNull
  public final ImageView boxScoreRowPlayTeamLogo;

  @NonNull
  public final FontTextView boxScoreRowPlayTime;

  @NonNull
  public final FontTextView boxScoreRowPlayTitle;

  private BoxScoreRowScoringPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView boxScoreRowPlayDescription, @NonNull ImageView boxScoreRowPlayTeamLogo,
      @NonNull FontTextView boxScoreRowPlayTime, @NonNull FontTextView boxScoreRowPlayTitle) {
    this.rootView = rootView;
    this.boxScoreRowPlayDescription = boxScoreRowPlayDescription;
    this.boxScoreRowPlayTeamLogo = boxScoreRowPlayTeamLogo;
    this.boxScoreRowPlayTime = boxScoreRowPlayTime;
    this.boxScoreRowPlayTitle = boxScoreRowPlayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxScoreRowScoringPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxScoreRowScoringPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params. addView below
    // runs when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.box_score_row_scoring_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxScoreRowScoringPlayBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookups run in the order description, logo, time, title. If several views are missing, only
    // the first in this order is named, for example description even when title is also absent.
    missingId: {
      id = R.id.box_score_row_play_description;
      FontTextView boxScoreRowPlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowPlayDescription == null) {
        break missingId;
      }

      id = R.id.box_score_row_play_team_logo;
      ImageView boxScoreRowPlayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowPlayTeamLogo == null) {
        break missingId;
      }

      id = R.id.box_score_row_play_time;
      FontTextView boxScoreRowPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowPlayTime == null) {
        break missingId;
      }

      id = R.id.box_score_row_play_title;
      FontTextView boxScoreRowPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowPlayTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and that check
      // happens only after all four lookups have passed.
      return new BoxScoreRowScoringPlayBinding((LinearLayout) rootView, boxScoreRowPlayDescription,
          boxScoreRowPlayTeamLogo, boxScoreRowPlayTime, boxScoreRowPlayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
