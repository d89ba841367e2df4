/*
 * Binds the team_last_games_row layout: a LinearLayout root holding four required FontTextView
 * children, team_last_game_at, team_last_game_date, team_last_game_opponent and
 * team_last_game_result. Either inflate overload inflates the layout and hands the root to bind,
 * and bind can also be called directly on a view that was inflated elsewhere. A returned binding
 * holds non-null references to all four text views plus the root.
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

public final class TeamLastGamesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView teamLastGameAt;

  @NonNull
  public final FontTextView teamLastGameDate;

  @NonNull
  public final FontTextView teamLastGameOpponent;

  @NonNull
  public final FontTextView teamLastGameResult;

  private TeamLastGamesRowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView teamLastGameAt, @NonNull FontTextView teamLastGameDate,
      @NonNull FontTextView teamLastGameOpponent, @NonNull FontTextView teamLastGameResult) {
    this.rootView = rootView;
    this.teamLastGameAt = teamLastGameAt;
    this.teamLastGameDate = teamLastGameDate;
    this.teamLastGameOpponent = teamLastGameOpponent;
    this.teamLastGameResult = teamLastGameResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamLastGamesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamLastGamesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while attaching is left to the check below; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.team_last_games_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamLastGamesRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order at, date, opponent, result and stop at the first null; if both date
    // and result are absent, only team_last_game_date appears in the message, since the result
    // lookup never runs.
    missingId: {
      id = R.id.team_last_game_at;
      FontTextView teamLastGameAt = ViewBindings.findChildViewById(rootView, id);
      if (teamLastGameAt == null) {
        break missingId;
      }

      id = R.id.team_last_game_date;
      FontTextView teamLastGameDate = ViewBindings.findChildViewById(rootView, id);
      if (teamLastGameDate == null) {
        break missingId;
      }

      id = R.id.team_last_game_opponent;
      FontTextView teamLastGameOpponent = ViewBindings.findChildViewById(rootView, id);
      if (teamLastGameOpponent == null) {
        break missingId;
      }

      id = R.id.team_last_game_result;
      FontTextView teamLastGameResult = ViewBindings.findChildViewById(rootView, id);
      if (teamLastGameResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown after all four lookups succeed.
      return new TeamLastGamesRowBinding((LinearLayout) rootView, teamLastGameAt, teamLastGameDate,
          teamLastGameOpponent, teamLastGameResult);
    }
    // id still holds the failing lookup's value, which getResourceName expands into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
