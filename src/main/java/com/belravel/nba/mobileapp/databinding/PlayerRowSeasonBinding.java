/*
 * Holds typed references to the views of the player_row_season layout: a season label, a team
 * label, a button and six stat text views, the first five of which have a wide twin. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * hand an already inflated root straight to bind. bind resolves every child by id in a fixed order
 * and calls the private constructor only after all of them are found, so a built binding never
 * holds a null view. All fields are final and set once, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayerRowSeasonBinding implements ViewBinding {
  /**
   * The root that bind cast to LinearLayout; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView playerRowSeasonSeason;

  @NonNull
  public final FontTextView playerRowSeasonStat0;

  /**
   * Stats 0 to 4 each pair a plain view with a Wide view, but stat 5 has no wide partner in this
   * binding.
   */
  @NonNull
  public final FontTextView playerRowSeasonStat0Wide;

  @NonNull
  public final FontTextView playerRowSeasonStat1;

  @NonNull
  public final FontTextView playerRowSeasonStat1Wide;

  @NonNull
  public final FontTextView playerRowSeasonStat2;

  @NonNull
  public final FontTextView playerRowSeasonStat2Wide;

  @NonNull
  public final FontTextView playerRowSeasonStat3;

  @NonNull
  public final FontTextView playerRowSeasonStat3Wide;

  @NonNull
  public final FontTextView playerRowSeasonStat4;

  @NonNull
  public final FontTextView playerRowSeasonStat4Wide;

  @NonNull
  public final FontTextView playerRowSeasonStat5;

  @NonNull
  public final FontTextView playerRowSeasonTeam;

  @NonNull
  public final Button rosterRowHeaderButton;

  private PlayerRowSeasonBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView playerRowSeasonSeason, @NonNull FontTextView playerRowSeasonStat0,
      @NonNull FontTextView playerRowSeasonStat0Wide, @NonNull FontTextView playerRowSeasonStat1,
      @NonNull FontTextView playerRowSeasonStat1Wide, @NonNull FontTextView playerRowSeasonStat2,
      @NonNull FontTextView playerRowSeasonStat2Wide, @NonNull FontTextView playerRowSeasonStat3,
      @NonNull FontTextView playerRowSeasonStat3Wide, @NonNull FontTextView playerRowSeasonStat4,
      @NonNull FontTextView playerRowSeasonStat4Wide, @NonNull FontTextView playerRowSeasonStat5,
      @NonNull FontTextView playerRowSeasonTeam, @NonNull Button rosterRowHeaderButton) {
    this.rootView = rootView;
    this.playerRowSeasonSeason = playerRowSeasonSeason;
    this.playerRowSeasonStat0 = playerRowSeasonStat0;
    this.playerRowSeasonStat0Wide = playerRowSeasonStat0Wide;
    this.playerRowSeasonStat1 = playerRowSeasonStat1;
    this.playerRowSeasonStat1Wide = playerRowSeasonStat1Wide;
    this.playerRowSeasonStat2 = playerRowSeasonStat2;
    this.playerRowSeasonStat2Wide = playerRowSeasonStat2Wide;
    this.playerRowSeasonStat3 = playerRowSeasonStat3;
    this.playerRowSeasonStat3Wide = playerRowSeasonStat3Wide;
    this.playerRowSeasonStat4 = playerRowSeasonStat4;
    this.playerRowSeasonStat4Wide = playerRowSeasonStat4Wide;
    this.playerRowSeasonStat5 = playerRowSeasonStat5;
    this.playerRowSeasonTeam = playerRowSeasonTeam;
    this.rosterRowHeaderButton = rosterRowHeaderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRowSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout's root params have no parent to be generated
    // against, and the root comes back detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRowSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the inflated root rather than parent,
    // which is what bind needs; parent only supplies layout params, and a true attachToParent is
    // handled by the addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.player_row_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRowSeasonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path with id
    // still holding the id that failed; reaching the return means all fourteen views were found.
    missingId: {
      id = R.id.player_row_season_season;
      // findChildViewById infers its result type from the variable, so a view with this id but of
      // another class fails with ClassCastException rather than yielding null.
      FontTextView playerRowSeasonSeason = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonSeason == null) {
        break missingId;
      }

      // Checks stop at the first null, so if both stat0 and team are missing, only stat0 is
      // reported because its check runs first.
      id = R.id.player_row_season_stat0;
      FontTextView playerRowSeasonStat0 = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat0 == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat0_wide;
      FontTextView playerRowSeasonStat0Wide = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat0Wide == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat1;
      FontTextView playerRowSeasonStat1 = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat1 == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat1_wide;
      FontTextView playerRowSeasonStat1Wide = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat1Wide == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat2;
      FontTextView playerRowSeasonStat2 = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat2 == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat2_wide;
      FontTextView playerRowSeasonStat2Wide = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat2Wide == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat3;
      FontTextView playerRowSeasonStat3 = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat3 == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat3_wide;
      FontTextView playerRowSeasonStat3Wide = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat3Wide == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat4;
      FontTextView playerRowSeasonStat4 = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat4 == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat4_wide;
      FontTextView playerRowSeasonStat4Wide = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat4Wide == null) {
        break missingId;
      }

      id = R.id.player_row_season_stat5;
      FontTextView playerRowSeasonStat5 = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonStat5 == null) {
        break missingId;
      }

      id = R.id.player_row_season_team;
      FontTextView playerRowSeasonTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerRowSeasonTeam == null) {
        break missingId;
      }

      id = R.id.roster_row_header_button;
      Button rosterRowHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (rosterRowHeaderButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here, even after every child lookup has passed.
      return new PlayerRowSeasonBinding((LinearLayout) rootView, playerRowSeasonSeason,
          playerRowSeasonStat0, playerRowSeasonStat0Wide, playerRowSeasonStat1,
          playerRowSeasonStat1Wide, playerRowSeasonStat2, playerRowSeasonStat2Wide,
          playerRowSeasonStat3, playerRowSeasonStat3Wide, playerRowSeasonStat4,
          playerRowSeasonStat4Wide, playerRowSeasonStat5, playerRowSeasonTeam,
          rosterRowHeaderButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // team view is reported with a name ending in id/player_row_season_team.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
