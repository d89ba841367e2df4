/*
 * Binds the card_team_stats_f4 layout, rooted in an AnalyticsReportingCardView, to only two
 * LinearLayout children: the parent container and the team stats container. The inflate overloads
 * and bind follow the same path as the other card bindings in the document: inflation never
 * attaches through the inflater, and bind checks both ids in order before building the holder.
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

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardTeamStatsF4Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final LinearLayout cardTeamStatsContainer;

  private CardTeamStatsF4Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull LinearLayout cardTeamStatsContainer) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardTeamStatsContainer = cardTeamStatsContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTeamStatsF4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTeamStatsF4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_team_stats_f4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTeamStatsF4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If card_parent_container is missing, bind throws naming it without checking
    // card_team_stats_container, so the second id is reported only when the first was found.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_team_stats_container;
      LinearLayout cardTeamStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsContainer == null) {
        break missingId;
      }

      // Nothing inside the stats container is bound here; its contents have to be reached through
      // cardTeamStatsContainer.
      return new CardTeamStatsF4Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardTeamStatsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
