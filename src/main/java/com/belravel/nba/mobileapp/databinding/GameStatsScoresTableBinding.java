/*
 * Wraps the game_stats_scores_table layout, a TableLayout with two included score rows, in a view
 * binding. inflate creates the layout and hands its root to bind. bind finds each row by id, wraps
 * it in a row binding and returns the table binding, or throws with the first id it could not
 * find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * Binding for the game_stats_scores_table layout: a table with one included score row per team.
 */
public final class GameStatsScoresTableBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final GameStatsScoreRowBinding gameStatsScoresTableAwayRow;

  @NonNull
  public final GameStatsScoreRowBinding gameStatsScoresTableHomeRow;

  private GameStatsScoresTableBinding(@NonNull TableLayout rootView,
      @NonNull GameStatsScoreRowBinding gameStatsScoresTableAwayRow,
      @NonNull GameStatsScoreRowBinding gameStatsScoresTableHomeRow) {
    this.rootView = rootView;
    this.gameStatsScoresTableAwayRow = gameStatsScoresTableAwayRow;
    this.gameStatsScoresTableHomeRow = gameStatsScoresTableHomeRow;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameStatsScoresTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatsScoresTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attaching is done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_stats_scores_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatsScoresTableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, if the home row is absent, the exception message carries the resource name of
    // game_stats_scores_table_home_row.
    missingId: {
      id = R.id.game_stats_scores_table_away_row;
      View gameStatsScoresTableAwayRow = ViewBindings.findChildViewById(rootView, id);
      if (gameStatsScoresTableAwayRow == null) {
        break missingId;
      }
      GameStatsScoreRowBinding binding_gameStatsScoresTableAwayRow = GameStatsScoreRowBinding.bind(gameStatsScoresTableAwayRow);

      id = R.id.game_stats_scores_table_home_row;
      View gameStatsScoresTableHomeRow = ViewBindings.findChildViewById(rootView, id);
      if (gameStatsScoresTableHomeRow == null) {
        break missingId;
      }
      GameStatsScoreRowBinding binding_gameStatsScoresTableHomeRow = GameStatsScoreRowBinding.bind(gameStatsScoresTableHomeRow);

      // The cast requires the layout's root to be a TableLayout.
      return new GameStatsScoresTableBinding((TableLayout) rootView,
          binding_gameStatsScoresTableAwayRow, binding_gameStatsScoresTableHomeRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
