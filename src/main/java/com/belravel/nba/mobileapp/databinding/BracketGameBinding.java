/*
 * Binds the bracket_game layout for one matchup. For each of the away and home sides it holds a
 * logo ImageView plus name, rank and score FontTextViews, and it also holds a label text and a
 * watch ImageView, all under a LinearLayout root. inflate turns the layout into a root view, and
 * bind collects the ten children into final fields in one pass of lookups. The constructor is
 * private, so bind is the only way to build an instance, and it builds one only after every child
 * has been found.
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

public final class BracketGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bracketGameAwayLogo;

  @NonNull
  public final FontTextView bracketGameAwayName;

  @NonNull
  public final FontTextView bracketGameAwayRank;

  @NonNull
  public final FontTextView bracketGameAwayScore;

  @NonNull
  public final ImageView bracketGameHomeLogo;

  @NonNull
  public final FontTextView bracketGameHomeName;

  @NonNull
  public final FontTextView bracketGameHomeRank;

  @NonNull
  public final FontTextView bracketGameHomeScore;

  @NonNull
  public final FontTextView bracketGameLabel;

  @NonNull
  public final ImageView bracketGameWatchImage;

  /**
   * Receives references that bind has already checked for null and stores them as they are; no
   * checks happen here.
   */
  private BracketGameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bracketGameAwayLogo, @NonNull FontTextView bracketGameAwayName,
      @NonNull FontTextView bracketGameAwayRank, @NonNull FontTextView bracketGameAwayScore,
      @NonNull ImageView bracketGameHomeLogo, @NonNull FontTextView bracketGameHomeName,
      @NonNull FontTextView bracketGameHomeRank, @NonNull FontTextView bracketGameHomeScore,
      @NonNull FontTextView bracketGameLabel, @NonNull ImageView bracketGameWatchImage) {
    this.rootView = rootView;
    this.bracketGameAwayLogo = bracketGameAwayLogo;
    this.bracketGameAwayName = bracketGameAwayName;
    this.bracketGameAwayRank = bracketGameAwayRank;
    this.bracketGameAwayScore = bracketGameAwayScore;
    this.bracketGameHomeLogo = bracketGameHomeLogo;
    this.bracketGameHomeName = bracketGameHomeName;
    this.bracketGameHomeRank = bracketGameHomeRank;
    this.bracketGameHomeScore = bracketGameHomeScore;
    this.bracketGameLabel = bracketGameLabel;
    this.bracketGameWatchImage = bracketGameWatchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BracketGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BracketGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching is left to the addView below;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.bracket_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BracketGameBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The ten lookups run in field order: away side, then home side, then label and watch image.
    // If bracket_game_home_name were absent, the first five lookups succeed, id is set to
    // bracket_game_home_name, the null check breaks out, and the remaining four lookups never run,
    // so the exception message names exactly that view.
    missingId: {
      id = R.id.bracket_game_away_logo;
      ImageView bracketGameAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameAwayLogo == null) {
        break missingId;
      }

      id = R.id.bracket_game_away_name;
      FontTextView bracketGameAwayName = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameAwayName == null) {
        break missingId;
      }

      id = R.id.bracket_game_away_rank;
      FontTextView bracketGameAwayRank = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameAwayRank == null) {
        break missingId;
      }

      id = R.id.bracket_game_away_score;
      FontTextView bracketGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameAwayScore == null) {
        break missingId;
      }

      id = R.id.bracket_game_home_logo;
      ImageView bracketGameHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameHomeLogo == null) {
        break missingId;
      }

      id = R.id.bracket_game_home_name;
      FontTextView bracketGameHomeName = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameHomeName == null) {
        break missingId;
      }

      id = R.id.bracket_game_home_rank;
      FontTextView bracketGameHomeRank = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameHomeRank == null) {
        break missingId;
      }

      id = R.id.bracket_game_home_score;
      FontTextView bracketGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameHomeScore == null) {
        break missingId;
      }

      id = R.id.bracket_game_label;
      FontTextView bracketGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameLabel == null) {
        break missingId;
      }

      id = R.id.bracket_game_watch_image;
      ImageView bracketGameWatchImage = ViewBindings.findChildViewById(rootView, id);
      if (bracketGameWatchImage == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; casting rootView requires the layout root to be a
      // LinearLayout.
      return new BracketGameBinding((LinearLayout) rootView, bracketGameAwayLogo,
          bracketGameAwayName, bracketGameAwayRank, bracketGameAwayScore, bracketGameHomeLogo,
          bracketGameHomeName, bracketGameHomeRank, bracketGameHomeScore, bracketGameLabel,
          bracketGameWatchImage);
    }
    // getResourceName gives the full package:type/entry name of the id that the break left in
    // place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
