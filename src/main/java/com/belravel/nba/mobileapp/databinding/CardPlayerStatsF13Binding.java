/*
 * Binds the card_player_stats_f13 card layout, whose root is an AnalyticsReportingCardView, to
 * eight children: a ConstraintLayout container, a title, a sponsor logo, a team selector layout,
 * and paired career and season entries, each a FontTextView selector plus a
 * RedesignedVerticalBarStatView. inflate creates the view tree and passes its root to bind; bind
 * resolves the children by id one after another and constructs the binding only when all eight
 * were found. The fields are public and final, so callers read the children directly after
 * binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.statistics.player.RedesignedVerticalBarStatView;
import com.belravel.nba.mobileapp.R;

public final class CardPlayerStatsF13Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Career and season each get their own bar view and selector; bind looks them up as separate
   * ids, so the layout must declare all four.
   */
  @NonNull
  public final RedesignedVerticalBarStatView cardPlayerStatsCareerBarStatView;

  @NonNull
  public final FontTextView cardPlayerStatsCareerStatsSelector;

  @NonNull
  public final RedesignedVerticalBarStatView cardPlayerStatsSeasonBarStatView;

  @NonNull
  public final FontTextView cardPlayerStatsSeasonStatsSelector;

  @NonNull
  public final LinearLayout cardPlayerStatsTeamSelector;

  @NonNull
  public final ImageView cardStatsSponsorLogo;

  @NonNull
  public final FontTextView cardStatsTitle;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private CardPlayerStatsF13Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull RedesignedVerticalBarStatView cardPlayerStatsCareerBarStatView,
      @NonNull FontTextView cardPlayerStatsCareerStatsSelector,
      @NonNull RedesignedVerticalBarStatView cardPlayerStatsSeasonBarStatView,
      @NonNull FontTextView cardPlayerStatsSeasonStatsSelector,
      @NonNull LinearLayout cardPlayerStatsTeamSelector, @NonNull ImageView cardStatsSponsorLogo,
      @NonNull FontTextView cardStatsTitle) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerStatsCareerBarStatView = cardPlayerStatsCareerBarStatView;
    this.cardPlayerStatsCareerStatsSelector = cardPlayerStatsCareerStatsSelector;
    this.cardPlayerStatsSeasonBarStatView = cardPlayerStatsSeasonBarStatView;
    this.cardPlayerStatsSeasonStatsSelector = cardPlayerStatsSeasonStatsSelector;
    this.cardPlayerStatsTeamSelector = cardPlayerStatsTeamSelector;
    this.cardStatsSponsorLogo = cardStatsSponsorLogo;
    this.cardStatsTitle = cardStatsTitle;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): a detached root with no container layout params.
   */
  @NonNull
  public static CardPlayerStatsF13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerStatsF13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; attaching is done
    // separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_player_stats_f13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsF13Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure; a layout missing both the
    // sponsor logo and the title reports only the sponsor logo, since that id is checked first.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_stats_career_bar_stat_view;
      RedesignedVerticalBarStatView cardPlayerStatsCareerBarStatView = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsCareerBarStatView == null) {
        break missingId;
      }

      id = R.id.card_player_stats_career_stats_selector;
      FontTextView cardPlayerStatsCareerStatsSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsCareerStatsSelector == null) {
        break missingId;
      }

      id = R.id.card_player_stats_season_bar_stat_view;
      RedesignedVerticalBarStatView cardPlayerStatsSeasonBarStatView = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsSeasonBarStatView == null) {
        break missingId;
      }

      id = R.id.card_player_stats_season_stats_selector;
      FontTextView cardPlayerStatsSeasonStatsSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsSeasonStatsSelector == null) {
        break missingId;
      }

      id = R.id.card_player_stats_team_selector;
      LinearLayout cardPlayerStatsTeamSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsTeamSelector == null) {
        break missingId;
      }

      id = R.id.card_stats_sponsor_logo;
      ImageView cardStatsSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsSponsorLogo == null) {
        break missingId;
      }

      id = R.id.card_stats_title;
      FontTextView cardStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not an AnalyticsReportingCardView.
      return new CardPlayerStatsF13Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardPlayerStatsCareerBarStatView, cardPlayerStatsCareerStatsSelector,
          cardPlayerStatsSeasonBarStatView, cardPlayerStatsSeasonStatsSelector,
          cardPlayerStatsTeamSelector, cardStatsSponsorLogo, cardStatsTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
