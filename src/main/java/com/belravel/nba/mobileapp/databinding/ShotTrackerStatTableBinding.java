/*
 * Binds the shot_tracker_stat_table layout to typed fields: away and home team labels, a player
 * name label, a player row layout, and nine value text views. The value views cover each pairing
 * of one, two or three with away, home or player. inflate builds the view tree and passes its root
 * to bind, which is also the entry point for a root inflated elsewhere. bind resolves all thirteen
 * children by id in a fixed order and returns a fully populated instance, or throws on the first
 * id it cannot find, so a caller never gets a partly bound table.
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

public final class ShotTrackerStatTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView stTableAwayTeam;

  @NonNull
  public final FontTextView stTableHomeTeam;

  @NonNull
  public final FontTextView stTablePlayerName;

  /**
   * The only child bound as a LinearLayout rather than a FontTextView.
   */
  @NonNull
  public final LinearLayout stTablePlayerRow;

  /**
   * Value fields are named stTableValue, then One, Two or Three, then Away, Home or Player, which
   * gives nine views in all.
   */
  @NonNull
  public final FontTextView stTableValueOneAway;

  @NonNull
  public final FontTextView stTableValueOneHome;

  @NonNull
  public final FontTextView stTableValueOnePlayer;

  @NonNull
  public final FontTextView stTableValueThreeAway;

  @NonNull
  public final FontTextView stTableValueThreeHome;

  @NonNull
  public final FontTextView stTableValueThreePlayer;

  @NonNull
  public final FontTextView stTableValueTwoAway;

  @NonNull
  public final FontTextView stTableValueTwoHome;

  @NonNull
  public final FontTextView stTableValueTwoPlayer;

  /**
   * Private; bind calls it only after all thirteen lookups succeed, so every public field is
   * non-null and fixed for the life of the binding.
   */
  private ShotTrackerStatTableBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView stTableAwayTeam, @NonNull FontTextView stTableHomeTeam,
      @NonNull FontTextView stTablePlayerName, @NonNull LinearLayout stTablePlayerRow,
      @NonNull FontTextView stTableValueOneAway, @NonNull FontTextView stTableValueOneHome,
      @NonNull FontTextView stTableValueOnePlayer, @NonNull FontTextView stTableValueThreeAway,
      @NonNull FontTextView stTableValueThreeHome, @NonNull FontTextView stTableValueThreePlayer,
      @NonNull FontTextView stTableValueTwoAway, @NonNull FontTextView stTableValueTwoHome,
      @NonNull FontTextView stTableValueTwoPlayer) {
    this.rootView = rootView;
    this.stTableAwayTeam = stTableAwayTeam;
    this.stTableHomeTeam = stTableHomeTeam;
    this.stTablePlayerName = stTablePlayerName;
    this.stTablePlayerRow = stTablePlayerRow;
    this.stTableValueOneAway = stTableValueOneAway;
    this.stTableValueOneHome = stTableValueOneHome;
    this.stTableValueOnePlayer = stTableValueOnePlayer;
    this.stTableValueThreeAway = stTableValueThreeAway;
    this.stTableValueThreeHome = stTableValueThreeHome;
    this.stTableValueThreePlayer = stTableValueThreePlayer;
    this.stTableValueTwoAway = stTableValueTwoAway;
    this.stTableValueTwoHome = stTableValueTwoHome;
    this.stTableValueTwoPlayer = stTableValueTwoPlayer;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the top of this layout, not
   * stTablePlayerRow.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShotTrackerStatTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is in no hierarchy until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShotTrackerStatTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.shot_tracker_stat_table, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the view is added before bind runs,
      // so it is already in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShotTrackerStatTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order; when several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.st_table_away_team;
      FontTextView stTableAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (stTableAwayTeam == null) {
        break missingId;
      }

      id = R.id.st_table_home_team;
      FontTextView stTableHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (stTableHomeTeam == null) {
        break missingId;
      }

      id = R.id.st_table_player_name;
      FontTextView stTablePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (stTablePlayerName == null) {
        break missingId;
      }

      id = R.id.st_table_player_row;
      LinearLayout stTablePlayerRow = ViewBindings.findChildViewById(rootView, id);
      if (stTablePlayerRow == null) {
        break missingId;
      }

      id = R.id.st_table_value_one_away;
      FontTextView stTableValueOneAway = ViewBindings.findChildViewById(rootView, id);
      if (stTableValueOneAway == null) {
        break missingId;
      }

      id = R.id.st_table_value_one_home;
      FontTextView stTableValueOneHome = ViewBindings.findChildViewById(rootView, id);
      if (stTableValueOneHome == null) {
        break missingId;
      }

      id = R.id.st_table_value_one_player;
      FontTextView stTableValueOnePlayer = ViewBindings.findChildViewById(rootView, id);
      if (stTableValueOnePlayer == null) {
        break missingId;
      }

      id = R.id.st_table_value_three_away;
      FontTextView stTableValueThreeAway = ViewBindings.findChildViewById(rootView, id);
      if (stTableValueThreeAway == null) {
        break missingId;
      }

      id = R.id.st_table_value_three_home;
      FontTextView stTableValueThreeHome = ViewBindings.findChildViewById(rootView, id);
      if (stTableValueThreeHome == null) {
        break missingId;
      }

      id = R.id.st_table_value_three_player;
      FontTextView stTableValueThreePlayer = ViewBindings.findChildViewById(rootView, id);
      if (stTableValueThreePlayer == null) {
        break missingId;
      }

      id = R.id.st_table_value_two_away;
      FontTextView stTableValueTwoAway = ViewBindings.findChildViewById(rootView, id);
      if (stTableValueTwoAway == null) {
        break missingId;
      }

      id = R.id.st_table_value_two_home;
      FontTextView stTableValueTwoHome = ViewBindings.findChildViewById(rootView, id);
      if (stTableValueTwoHome == null) {
        break missingId;
      }

      id = R.id.st_table_value_two_player;
      FontTextView stTableValueTwoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (stTableValueTwoPlayer == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ShotTrackerStatTableBinding((LinearLayout) rootView, stTableAwayTeam,
          stTableHomeTeam, stTablePlayerName, stTablePlayerRow, stTableValueOneAway,
          stTableValueOneHome, stTableValueOnePlayer, stTableValueThreeAway, stTableValueThreeHome,
          stTableValueThreePlayer, stTableValueTwoAway, stTableValueTwoHome,
          stTableValueTwoPlayer);
    }
    // Runs only after a break, and id still holds the failed lookup; for example, a missing
    // st_table_value_two_home after eleven successful lookups puts that id into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
