/*
 * Binds the card_stats_f22 layout to typed fields for its six required children: three
 * LinearLayout containers, plus two FontTextView selectors inside a selector container. The root
 * must be an AnalyticsReportingCardView. Both inflate overloads end in bind, and bind can also
 * wrap a root that was inflated elsewhere. The fields are final and set once in the private
 * constructor. A binding therefore keeps the views found at bind time, and a missing child makes
 * bind throw rather than return a partial binding.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardStatsF22Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete card type, so callers get
   * AnalyticsReportingCardView methods without a cast.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardAwayTeamStatsContainer;

  @NonNull
  public final LinearLayout cardHomeTeamStatsContainer;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final FontTextView cardStatsF22AwayTeamSelector;

  @NonNull
  public final FontTextView cardStatsF22HomeTeamSelector;

  @NonNull
  public final LinearLayout cardStatsF22TeamSelectorContainer;

  private CardStatsF22Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardAwayTeamStatsContainer,
      @NonNull LinearLayout cardHomeTeamStatsContainer,
      @NonNull LinearLayout cardParentContainer,
      @NonNull FontTextView cardStatsF22AwayTeamSelector,
      @NonNull FontTextView cardStatsF22HomeTeamSelector,
      @NonNull LinearLayout cardStatsF22TeamSelectorContainer) {
    this.rootView = rootView;
    this.cardAwayTeamStatsContainer = cardAwayTeamStatsContainer;
    this.cardHomeTeamStatsContainer = cardHomeTeamStatsContainer;
    this.cardParentContainer = cardParentContainer;
    this.cardStatsF22AwayTeamSelector = cardStatsF22AwayTeamSelector;
    this.cardStatsF22HomeTeamSelector = cardStatsF22HomeTeamSelector;
    this.cardStatsF22TeamSelectorContainer = cardStatsF22TeamSelectorContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsF22Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The caller must
    // attach the returned root and give it params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsF22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself. A non-null
    // parent still supplies matching layout params. Attaching happens separately below and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_stats_f22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsF22Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // Any failed lookup breaks past the return, so only the throw below runs. Lookups run in a
    // fixed order: if both stats containers are absent, the away container's id is the one
    // reported.
    missingId: {
      id = R.id.card_away_team_stats_container;
      LinearLayout cardAwayTeamStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayTeamStatsContainer == null) {
        break missingId;
      }

      id = R.id.card_home_team_stats_container;
      LinearLayout cardHomeTeamStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeTeamStatsContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_f22_away_team_selector;
      FontTextView cardStatsF22AwayTeamSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22AwayTeamSelector == null) {
        break missingId;
      }

      id = R.id.card_stats_f22_home_team_selector;
      FontTextView cardStatsF22HomeTeamSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22HomeTeamSelector == null) {
        break missingId;
      }

      id = R.id.card_stats_f22_team_selector_container;
      LinearLayout cardStatsF22TeamSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22TeamSelectorContainer == null) {
        break missingId;
      }

      // The cast requires the root to be an AnalyticsReportingCardView. Any other root type fails
      // here with a ClassCastException, even after all six children were found.
      return new CardStatsF22Binding((AnalyticsReportingCardView) rootView,
          cardAwayTeamStatsContainer, cardHomeTeamStatsContainer, cardParentContainer,
          cardStatsF22AwayTeamSelector, cardStatsF22HomeTeamSelector,
          cardStatsF22TeamSelectorContainer);
    }
    // Converts the numeric id into its package:type/entry resource name so the message names the
    // layout id, for example ending in id/card_home_team_stats_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
