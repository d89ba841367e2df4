/*
 * Exposes the children of the standings_row_standing layout as typed fields, so callers can reach
 * them without searching by ID. Both inflate methods build the layout and pass its root to bind.
 * bind looks up each required child under that root and throws a NullPointerException naming the
 * first one it cannot find; otherwise it returns an instance holding the root and all twelve text
 * views. Instances come only from bind, and the fields are final, so each binding stays tied to
 * the single view tree it was built from.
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

/**
 * Holds the row's views; getRoot meets the ViewBinding contract by returning the root that bind
 * cast to LinearLayout.
 */
public final class StandingsRowStandingBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout so getRoot can return that type without a cast
   * at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView standingsRowStandingRank;

  @NonNull
  public final FontTextView standingsRowStandingStat0;

  /**
   * Stats 0 to 3 each have a plain and a Wide text view, and bind requires both, so a layout that
   * drops either one fails at bind time; stat 4 has only the plain view.
   */
  @NonNull
  public final FontTextView standingsRowStandingStat0Wide;

  @NonNull
  public final FontTextView standingsRowStandingStat1;

  @NonNull
  public final FontTextView standingsRowStandingStat1Wide;

  @NonNull
  public final FontTextView standingsRowStandingStat2;

  @NonNull
  public final FontTextView standingsRowStandingStat2Wide;

  @NonNull
  public final FontTextView standingsRowStandingStat3;

  @NonNull
  public final FontTextView standingsRowStandingStat3Wide;

  @NonNull
  public final FontTextView standingsRowStandingStat4;

  @NonNull
  public final FontTextView standingsRowStandingTeam;

  /**
   * Required alongside standingsRowStandingTeam; bind fails if either is absent from the layout.
   */
  @NonNull
  public final FontTextView standingsRowStandingTeamDefault;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private StandingsRowStandingBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView standingsRowStandingRank,
      @NonNull FontTextView standingsRowStandingStat0,
      @NonNull FontTextView standingsRowStandingStat0Wide,
      @NonNull FontTextView standingsRowStandingStat1,
      @NonNull FontTextView standingsRowStandingStat1Wide,
      @NonNull FontTextView standingsRowStandingStat2,
      @NonNull FontTextView standingsRowStandingStat2Wide,
      @NonNull FontTextView standingsRowStandingStat3,
      @NonNull FontTextView standingsRowStandingStat3Wide,
      @NonNull FontTextView standingsRowStandingStat4,
      @NonNull FontTextView standingsRowStandingTeam,
      @NonNull FontTextView standingsRowStandingTeamDefault) {
    this.rootView = rootView;
    this.standingsRowStandingRank = standingsRowStandingRank;
    this.standingsRowStandingStat0 = standingsRowStandingStat0;
    this.standingsRowStandingStat0Wide = standingsRowStandingStat0Wide;
    this.standingsRowStandingStat1 = standingsRowStandingStat1;
    this.standingsRowStandingStat1Wide = standingsRowStandingStat1Wide;
    this.standingsRowStandingStat2 = standingsRowStandingStat2;
    this.standingsRowStandingStat2Wide = standingsRowStandingStat2Wide;
    this.standingsRowStandingStat3 = standingsRowStandingStat3;
    this.standingsRowStandingStat3Wide = standingsRowStandingStat3Wide;
    this.standingsRowStandingStat4 = standingsRowStandingStat4;
    this.standingsRowStandingTeam = standingsRowStandingTeam;
    this.standingsRowStandingTeamDefault = standingsRowStandingTeamDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsRowStandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container; use the three-argument
    // form when the row goes into an existing ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsRowStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so the inflater can build layout
    // parameters for the root that suit the parent's type. The view is added by hand only when
    // asked, and the method returns the binding, not the parent.
    View root = inflater.inflate(R.layout.standings_row_standing, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even when the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static StandingsRowStandingBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for; it is set before each lookup so that, after a break, it
    // names exactly the child that was missing.
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks out to the shared throw
    // below, and only a full set of views reaches the return inside.
    missingId: {
      id = R.id.standings_row_standing_rank;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID. The lookups run in a fixed order, so if both stat1 and team
      // are missing, the message names stat1.
      FontTextView standingsRowStandingRank = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingRank == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_stat0;
      FontTextView standingsRowStandingStat0 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingStat0 == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_stat0_wide;
      FontTextView standingsRowStandingStat0Wide = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingStat0Wide == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_stat1;
      FontTextView standingsRowStandingStat1 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingStat1 == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_stat1_wide;
      FontTextView standingsRowStandingStat1Wide = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingStat1Wide == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_stat2;
      FontTextView standingsRowStandingStat2 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingStat2 == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_stat2_wide;
      FontTextView standingsRowStandingStat2Wide = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingStat2Wide == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_stat3;
      FontTextView standingsRowStandingStat3 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingStat3 == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_stat3_wide;
      FontTextView standingsRowStandingStat3Wide = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingStat3Wide == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_stat4;
      FontTextView standingsRowStandingStat4 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingStat4 == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_team;
      FontTextView standingsRowStandingTeam = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingTeam == null) {
        break missingId;
      }

      id = R.id.standings_row_standing_team_default;
      FontTextView standingsRowStandingTeamDefault = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowStandingTeamDefault == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here, after all children were found.
      return new StandingsRowStandingBinding((LinearLayout) rootView, standingsRowStandingRank,
          standingsRowStandingStat0, standingsRowStandingStat0Wide, standingsRowStandingStat1,
          standingsRowStandingStat1Wide, standingsRowStandingStat2, standingsRowStandingStat2Wide,
          standingsRowStandingStat3, standingsRowStandingStat3Wide, standingsRowStandingStat4,
          standingsRowStandingTeam, standingsRowStandingTeamDefault);
    }
    // Reached only through a break. The resource name, for example
    // "com.belravel.nba.mobileapp:id/standings_row_standing_team", makes the crash message point at
    // the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
