/*
 * Wraps an inflated playoffs overview card so callers reach its eight child views through typed
 * fields instead of repeated lookups. Either inflate method creates the view tree from the layout
 * and hands it to bind, which finds each child by id, checks that it exists and builds the
 * instance. bind can also be called directly on a view tree inflated elsewhere. Each field is
 * assigned once in the private constructor and never changes, so an instance stays tied to one
 * view tree.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingSubCardView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the `playoffs_overview_card.xml` layout.
 */
public final class PlayoffsOverviewCardBinding implements ViewBinding {
  /**
   * The layout's root, held as the card view type; bind casts to it, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final AnalyticsReportingSubCardView rootView;

  /**
   * Container found under the root by the playoffs_chips_frame id; like every public view field
   * here it is non-null, because bind refuses to construct the binding when a lookup fails.
   */
  @NonNull
  public final LinearLayout playoffsChipsFrame;

  @NonNull
  public final FontTextView playoffsOverviewAtVs;

  @NonNull
  public final ImageView playoffsOverviewLeftLogo;

  @NonNull
  public final FontTextView playoffsOverviewLeftSeed;

  @NonNull
  public final FontTextView playoffsOverviewLeftTeam;

  @NonNull
  public final ImageView playoffsOverviewRightLogo;

  @NonNull
  public final FontTextView playoffsOverviewRightSeed;

  @NonNull
  public final FontTextView playoffsOverviewRightTeam;

  /**
   * Only reachable through bind, which passes views it has already checked for null, in the same
   * order as the fields.
   */
  private PlayoffsOverviewCardBinding(@NonNull AnalyticsReportingSubCardView rootView,
      @NonNull LinearLayout playoffsChipsFrame, @NonNull FontTextView playoffsOverviewAtVs,
      @NonNull ImageView playoffsOverviewLeftLogo,
      @NonNull FontTextView playoffsOverviewLeftSeed, @NonNull FontTextView playoffsOverviewLeftTeam,
      @NonNull ImageView playoffsOverviewRightLogo,
      @NonNull FontTextView playoffsOverviewRightSeed,
      @NonNull FontTextView playoffsOverviewRightTeam) {
    this.rootView = rootView;
    this.playoffsChipsFrame = playoffsChipsFrame;
    this.playoffsOverviewAtVs = playoffsOverviewAtVs;
    this.playoffsOverviewLeftLogo = playoffsOverviewLeftLogo;
    this.playoffsOverviewLeftSeed = playoffsOverviewLeftSeed;
    this.playoffsOverviewLeftTeam = playoffsOverviewLeftTeam;
    this.playoffsOverviewRightLogo = playoffsOverviewRightLogo;
    this.playoffsOverviewRightSeed = playoffsOverviewRightSeed;
    this.playoffsOverviewRightTeam = playoffsOverviewRightTeam;
  }

  /**
   * Narrows the ViewBinding return type from View to the card's own class so callers need no cast.
   */
  @Override
  @NonNull
  public AnalyticsReportingSubCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static PlayoffsOverviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayoffsOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching: the parent still supplies layout params for
    // the root's layout attributes, while attaching is done below so the same root object can be
    // handed to bind. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.playoffs_overview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayoffsOverviewCardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Labeled block: each failed lookup jumps past the return to the error path, with id still
    // holding the id that was being searched. For example, if the chips frame exists but the at-vs
    // text is absent, id is R.id.playoffs_overview_at_vs when the block exits.
    missingId: {
      id = R.id.playoffs_chips_frame;
      LinearLayout playoffsChipsFrame = ViewBindings.findChildViewById(rootView, id);
      if (playoffsChipsFrame == null) {
        break missingId;
      }

      id = R.id.playoffs_overview_at_vs;
      FontTextView playoffsOverviewAtVs = ViewBindings.findChildViewById(rootView, id);
      if (playoffsOverviewAtVs == null) {
        break missingId;
      }

      id = R.id.playoffs_overview_left_logo;
      ImageView playoffsOverviewLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (playoffsOverviewLeftLogo == null) {
        break missingId;
      }

      id = R.id.playoffs_overview_left_seed;
      FontTextView playoffsOverviewLeftSeed = ViewBindings.findChildViewById(rootView, id);
      if (playoffsOverviewLeftSeed == null) {
        break missingId;
      }

      id = R.id.playoffs_overview_left_team;
      FontTextView playoffsOverviewLeftTeam = ViewBindings.findChildViewById(rootView, id);
      if (playoffsOverviewLeftTeam == null) {
        break missingId;
      }

      id = R.id.playoffs_overview_right_logo;
      ImageView playoffsOverviewRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (playoffsOverviewRightLogo == null) {
        break missingId;
      }

      id = R.id.playoffs_overview_right_seed;
      FontTextView playoffsOverviewRightSeed = ViewBindings.findChildViewById(rootView, id);
      if (playoffsOverviewRightSeed == null) {
        break missingId;
      }

      id = R.id.playoffs_overview_right_team;
      FontTextView playoffsOverviewRightTeam = ViewBindings.findChildViewById(rootView, id);
      if (playoffsOverviewRightTeam == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new PlayoffsOverviewCardBinding((AnalyticsReportingSubCardView) rootView,
          playoffsChipsFrame, playoffsOverviewAtVs, playoffsOverviewLeftLogo,
          playoffsOverviewLeftSeed, playoffsOverviewLeftTeam, playoffsOverviewRightLogo,
          playoffsOverviewRightSeed, playoffsOverviewRightTeam);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
