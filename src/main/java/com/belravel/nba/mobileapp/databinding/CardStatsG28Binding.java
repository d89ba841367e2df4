/*
 * Binds the card_stats_g28 layout, an AnalyticsReportingCardView root with eight required
 * children: a parent container, a stats container, a title, a sponsor logo, and a name and logo
 * for each of two teams. Both inflate overloads create the view tree and pass its root to bind.
 * bind resolves the children one by one, in the order the fields are declared. It either builds
 * the binding with all eight or throws, naming the first id it could not find. The public final
 * fields let callers set team names, load logos and fill the stats container directly.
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

public final class CardStatsG28Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * The same id card_parent_container appears in other card bindings. The lookup is scoped to this
   * root, so it resolves to this layout's LinearLayout only.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ImageView cardStatsAwayTeamLogo;

  @NonNull
  public final FontTextView cardStatsAwayTeamName;

  /**
   * A LinearLayout, so callers can add rows to it; the binding holds only the container, never the
   * rows added later.
   */
  @NonNull
  public final LinearLayout cardStatsContainer;

  @NonNull
  public final ImageView cardStatsHomeTeamLogo;

  @NonNull
  public final FontTextView cardStatsHomeTeamName;

  /**
   * Required like every other child: a layout without the sponsor logo id fails in bind even if no
   * sponsor is shown.
   */
  @NonNull
  public final ImageView cardStatsSponsorLogo;

  @NonNull
  public final FontTextView cardStatsTitle;

  /**
   * Private, reached only from bind after every lookup returned non-null, so none of the eight
   * fields can be null.
   */
  private CardStatsG28Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull ImageView cardStatsAwayTeamLogo,
      @NonNull FontTextView cardStatsAwayTeamName, @NonNull LinearLayout cardStatsContainer,
      @NonNull ImageView cardStatsHomeTeamLogo, @NonNull FontTextView cardStatsHomeTeamName,
      @NonNull ImageView cardStatsSponsorLogo, @NonNull FontTextView cardStatsTitle) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardStatsAwayTeamLogo = cardStatsAwayTeamLogo;
    this.cardStatsAwayTeamName = cardStatsAwayTeamName;
    this.cardStatsContainer = cardStatsContainer;
    this.cardStatsHomeTeamLogo = cardStatsHomeTeamLogo;
    this.cardStatsHomeTeamName = cardStatsHomeTeamName;
    this.cardStatsSponsorLogo = cardStatsSponsorLogo;
    this.cardStatsTitle = cardStatsTitle;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsG28Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached; the
    // caller does both.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsG28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the card root. The parent, if any,
    // supplies layout params only. attachToParent true requires a non-null parent for addView
    // below.
    View root = inflater.inflate(R.layout.card_stats_g28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsG28Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // A failed lookup breaks to the throw below, skipping the return. Because the checks run in a
    // fixed order, a layout missing both team names reports the away name's id first.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_away_team_logo;
      ImageView cardStatsAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_stats_away_team_name;
      FontTextView cardStatsAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsAwayTeamName == null) {
        break missingId;
      }

      id = R.id.card_stats_container;
      LinearLayout cardStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_home_team_logo;
      ImageView cardStatsHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_stats_home_team_name;
      FontTextView cardStatsHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsHomeTeamName == null) {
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

      // The cast requires the inflated root to be an AnalyticsReportingCardView. Otherwise a
      // ClassCastException is thrown after all eight lookups succeeded.
      return new CardStatsG28Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardStatsAwayTeamLogo, cardStatsAwayTeamName, cardStatsContainer, cardStatsHomeTeamLogo,
          cardStatsHomeTeamName, cardStatsSponsorLogo, cardStatsTitle);
    }
    // Resolves the id to a package:id/entry name. An id unknown to these resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
