/*
 * Turns the games_stats_scoring layout, a CardView at the top, into one object holding that card
 * and a LinearLayout found under R.id.scoring_table. bind needs only that one lookup, and a
 * missing scoring_table becomes a NullPointerException naming it.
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

import com.belravel.nba.mobileapp.R;

public final class GamesStatsScoringBinding implements ViewBinding {
  /**
   * The same object as gameFlowCard, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView gameFlowCard;

  @NonNull
  public final LinearLayout scoringTable;

  private GamesStatsScoringBinding(@NonNull CardView rootView, @NonNull CardView gameFlowCard,
      @NonNull LinearLayout scoringTable) {
    this.rootView = rootView;
    this.gameFlowCard = gameFlowCard;
    this.scoringTable = scoringTable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesStatsScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesStatsScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.games_stats_scoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesStatsScoringBinding bind(@NonNull View rootView) {
    // Set only by the scoring_table lookup, so that is the only id the error path can report.
    int id;
    // gameFlowCard needs no lookup, so it can never be reported missing. A search of the root's
    // descendants would not return the root itself.
    missingId: {
      // The root card itself serves as the game flow card.
      CardView gameFlowCard = (CardView) rootView;

      id = R.id.scoring_table;
      LinearLayout scoringTable = ViewBindings.findChildViewById(rootView, id);
      if (scoringTable == null) {
        break missingId;
      }

      // The first and second arguments are both the root card, so getRoot and gameFlowCard give
      // the same view.
      return new GamesStatsScoringBinding((CardView) rootView, gameFlowCard, scoringTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
