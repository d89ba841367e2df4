/*
 * Turns the game_stats_score_row layout, whose top view is a TableRow, into one object holding
 * eight child views: seven FontTextView fields and one ImageView. inflate builds the row and hands
 * it to bind, and bind can also take a row inflated elsewhere. bind finds each id in turn. It
 * either builds the binding with all eight views or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class GameStatsScoreRowBinding implements ViewBinding {
  /**
   * The TableRow itself, reachable only through getRoot, so callers add the whole row rather than
   * its cells to a parent.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final FontTextView scoreFinal;

  @NonNull
  public final FontTextView scoreFour;

  @NonNull
  public final FontTextView scoreOne;

  @NonNull
  public final FontTextView scoreOvertime;

  @NonNull
  public final FontTextView scoreThree;

  @NonNull
  public final FontTextView scoreTwo;

  /**
   * The view under R.id.team_logo must be an ImageView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final FontTextView teamName;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found.
   */
  private GameStatsScoreRowBinding(@NonNull TableRow rootView, @NonNull FontTextView scoreFinal,
      @NonNull FontTextView scoreFour, @NonNull FontTextView scoreOne,
      @NonNull FontTextView scoreOvertime, @NonNull FontTextView scoreThree,
      @NonNull FontTextView scoreTwo, @NonNull ImageView teamLogo, @NonNull FontTextView teamName) {
    this.rootView = rootView;
    this.scoreFinal = scoreFinal;
    this.scoreFour = scoreFour;
    this.scoreOne = scoreOne;
    this.scoreOvertime = scoreOvertime;
    this.scoreThree = scoreThree;
    this.scoreTwo = scoreTwo;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the row has no
   * LayoutParams from a parent.
   */
  @NonNull
  public static GameStatsScoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, as addView is called on it.
   */
  @NonNull
  public static GameStatsScoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that inflate returns the row itself, not parent; the parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.game_stats_score_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed bind leaves the row already attached to parent.
    return bind(root);
  }

  @NonNull
  public static GameStatsScoreRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups go in the order listed, so with score_two and team_name both absent, the message
    // names score_two.
    missingId: {
      id = R.id.score_final;
      FontTextView scoreFinal = ViewBindings.findChildViewById(rootView, id);
      if (scoreFinal == null) {
        break missingId;
      }

      id = R.id.score_four;
      FontTextView scoreFour = ViewBindings.findChildViewById(rootView, id);
      if (scoreFour == null) {
        break missingId;
      }

      id = R.id.score_one;
      FontTextView scoreOne = ViewBindings.findChildViewById(rootView, id);
      if (scoreOne == null) {
        break missingId;
      }

      id = R.id.score_overtime;
      FontTextView scoreOvertime = ViewBindings.findChildViewById(rootView, id);
      if (scoreOvertime == null) {
        break missingId;
      }

      id = R.id.score_three;
      FontTextView scoreThree = ViewBindings.findChildViewById(rootView, id);
      if (scoreThree == null) {
        break missingId;
      }

      id = R.id.score_two;
      FontTextView scoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (scoreTwo == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      FontTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a TableRow.
      return new GameStatsScoreRowBinding((TableRow) rootView, scoreFinal, scoreFour, scoreOne,
          scoreOvertime, scoreThree, scoreTwo, teamLogo, teamName);
    }
    // getResourceName gives the full package:type/entry name of the absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
