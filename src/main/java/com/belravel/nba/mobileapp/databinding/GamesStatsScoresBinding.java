/*
 * Turns the games_stats_scores layout, a LinearLayout at the top, into one object holding a
 * FontTextView, a CardView and two nested bindings. Two of the ids mark subtrees that are handed
 * to their own binding classes, ScheduleItemViewBinding and GameStatsScoresTableBinding, and only
 * those binding objects are kept. bind looks up each id in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class GamesStatsScoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a view, built from the view found under
   * R.id.box_score_schedule_item_view.
   */
  @NonNull
  public final ScheduleItemViewBinding boxScoreScheduleItemView;

  @NonNull
  public final FontTextView gameStatsNflInfo;

  @NonNull
  public final CardView gameStatsNflInfoCard;

  @NonNull
  public final GameStatsScoresTableBinding gameStatsScoresTable;

  /**
   * Private; bind passes the two nested bindings it has already built and the two views it has
   * already found.
   */
  private GamesStatsScoresBinding(@NonNull LinearLayout rootView,
      @NonNull ScheduleItemViewBinding boxScoreScheduleItemView,
      @NonNull FontTextView gameStatsNflInfo, @NonNull CardView gameStatsNflInfoCard,
      @NonNull GameStatsScoresTableBinding gameStatsScoresTable) {
    this.rootView = rootView;
    this.boxScoreScheduleItemView = boxScoreScheduleItemView;
    this.gameStatsNflInfo = gameStatsNflInfo;
    this.gameStatsNflInfoCard = gameStatsNflInfoCard;
    this.gameStatsScoresTable = gameStatsScoresTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesStatsScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesStatsScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. The parent, if any, only
    // supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.games_stats_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesStatsScoresBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.box_score_schedule_item_view;
      // Looked up as a plain View because only the nested binding built from it is kept, not the
      // view itself.
      View boxScoreScheduleItemView = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreScheduleItemView == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later ids are looked up, so anything it throws
      // comes ahead of a report about a missing game_stats_nfl_info.
      ScheduleItemViewBinding binding_boxScoreScheduleItemView = ScheduleItemViewBinding.bind(boxScoreScheduleItemView);

      id = R.id.game_stats_nfl_info;
      FontTextView gameStatsNflInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameStatsNflInfo == null) {
        break missingId;
      }

      id = R.id.game_stats_nfl_info_card;
      CardView gameStatsNflInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (gameStatsNflInfoCard == null) {
        break missingId;
      }

      id = R.id.game_stats_scores_table;
      // As with the first subtree, the found view is used only to build
      // GameStatsScoresTableBinding on the next step.
      View gameStatsScoresTable = ViewBindings.findChildViewById(rootView, id);
      if (gameStatsScoresTable == null) {
        break missingId;
      }
      GameStatsScoresTableBinding binding_gameStatsScoresTable = GameStatsScoresTableBinding.bind(gameStatsScoresTable);

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the top
      // view is not a LinearLayout.
      return new GamesStatsScoresBinding((LinearLayout) rootView,
          binding_boxScoreScheduleItemView, gameStatsNflInfo, gameStatsNflInfoCard,
          binding_gameStatsScoresTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
