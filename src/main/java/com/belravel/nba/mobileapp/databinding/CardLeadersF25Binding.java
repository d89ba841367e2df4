/*
 * Binds the matchup variant of the leaders card. Its AnalyticsReportingCardView root holds away
 * and home team logos and names, a leaders container, an inner parent container, a sponsor logo
 * and a title. The static factories all end in bind, which resolves the eight children by id in
 * field order and stops at the first one that is absent, reporting it by resource name. A binding
 * is built only when all eight are present, and its final fields keep it tied to the tree it was
 * created from.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardLeadersF25Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ImageView cardLeadersAwayTeamLogo;

  @NonNull
  public final FontTextView cardLeadersAwayTeamName;

  @NonNull
  public final LinearLayout cardLeadersContainer;

  @NonNull
  public final ImageView cardLeadersHomeTeamLogo;

  @NonNull
  public final FontTextView cardLeadersHomeTeamName;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ImageView cardStatsSponsorLogo;

  @NonNull
  public final FontTextView cardStatsTitle;

  private CardLeadersF25Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ImageView cardLeadersAwayTeamLogo,
      @NonNull FontTextView cardLeadersAwayTeamName, @NonNull LinearLayout cardLeadersContainer,
      @NonNull ImageView cardLeadersHomeTeamLogo,
      @NonNull FontTextView cardLeadersHomeTeamName, @NonNull LinearLayout cardParentContainer,
      @NonNull ImageView cardStatsSponsorLogo, @NonNull FontTextView cardStatsTitle) {
    this.rootView = rootView;
    this.cardLeadersAwayTeamLogo = cardLeadersAwayTeamLogo;
    this.cardLeadersAwayTeamName = cardLeadersAwayTeamName;
    this.cardLeadersContainer = cardLeadersContainer;
    this.cardLeadersHomeTeamLogo = cardLeadersHomeTeamLogo;
    this.cardLeadersHomeTeamName = cardLeadersHomeTeamName;
    this.cardParentContainer = cardParentContainer;
    this.cardStatsSponsorLogo = cardStatsSponsorLogo;
    this.cardStatsTitle = cardStatsTitle;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLeadersF25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLeadersF25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from the parent's
    // layout params without adding it. The explicit addView that follows requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_leaders_f25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLeadersF25Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns id, so after a break the variable holds exactly the failing id.
    // findChildViewById looks only below rootView, never at rootView itself.
    missingId: {
      id = R.id.card_leaders_away_team_logo;
      ImageView cardLeadersAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLeadersAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_leaders_away_team_name;
      FontTextView cardLeadersAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardLeadersAwayTeamName == null) {
        break missingId;
      }

      id = R.id.card_leaders_container;
      LinearLayout cardLeadersContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardLeadersContainer == null) {
        break missingId;
      }

      // Example: in a tree that has both away views and the leaders container but no home logo,
      // this fourth check is the one that breaks. The name views, parent container, sponsor logo
      // and title are then never searched.
      id = R.id.card_leaders_home_team_logo;
      ImageView cardLeadersHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLeadersHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_leaders_home_team_name;
      FontTextView cardLeadersHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardLeadersHomeTeamName == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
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

      // The root is cast, not looked up, so a root of another view type throws ClassCastException
      // here even after every child lookup has succeeded.
      return new CardLeadersF25Binding((AnalyticsReportingCardView) rootView,
          cardLeadersAwayTeamLogo, cardLeadersAwayTeamName, cardLeadersContainer,
          cardLeadersHomeTeamLogo, cardLeadersHomeTeamName, cardParentContainer,
          cardStatsSponsorLogo, cardStatsTitle);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
