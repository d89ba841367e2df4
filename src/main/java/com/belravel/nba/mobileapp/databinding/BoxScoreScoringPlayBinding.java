/*
 * Binds the box_score_scoring_play layout, a LinearLayout root with FontTextView children for
 * assists, scorer and time plus an ImageView for the team logo, and exposes each child as a final
 * field. Both inflate overloads inflate the layout and hand the root to bind, which looks each
 * child up once in the fixed order assists, scorer, logo, time. If any lookup returns null, no
 * object is built and a NullPointerException names that view, so callers never receive a partly
 * filled binding.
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

public final class BoxScoreScoringPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView scoringPlayAssists;

  @NonNull
  public final FontTextView scoringPlayScorer;

  @NonNull
  public final ImageView scoringPlayTeamLogo;

  @NonNull
  public final FontTextView scoringPlayTime;

  private BoxScoreScoringPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView scoringPlayAssists, @NonNull FontTextView scoringPlayScorer,
      @NonNull ImageView scoringPlayTeamLogo, @NonNull FontTextView scoringPlayTime) {
    this.rootView = rootView;
    this.scoringPlayAssists = scoringPlayAssists;
    this.scoringPlayScorer = scoringPlayScorer;
    this.scoringPlayTeamLogo = scoringPlayTeamLogo;
    this.scoringPlayTime = scoringPlayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxScoreScoringPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxScoreScoringPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; the addView that follows does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.box_score_scoring_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxScoreScoringPlayBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.scoring_play_assists;
      FontTextView scoringPlayAssists = ViewBindings.findChildViewById(rootView, id);
      if (scoringPlayAssists == null) {
        break missingId;
      }

      id = R.id.scoring_play_scorer;
      FontTextView scoringPlayScorer = ViewBindings.findChildViewById(rootView, id);
      if (scoringPlayScorer == null) {
        break missingId;
      }

      // If assists and scorer are found but the logo is missing, id still holds
      // scoring_play_team_logo at the break, so the exception names the logo and the time lookup
      // never runs.
      id = R.id.scoring_play_team_logo;
      ImageView scoringPlayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (scoringPlayTeamLogo == null) {
        break missingId;
      }

      id = R.id.scoring_play_time;
      FontTextView scoringPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (scoringPlayTime == null) {
        break missingId;
      }

      return new BoxScoreScoringPlayBinding((LinearLayout) rootView, scoringPlayAssists,
          scoringPlayScorer, scoringPlayTeamLogo, scoringPlayTime);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
