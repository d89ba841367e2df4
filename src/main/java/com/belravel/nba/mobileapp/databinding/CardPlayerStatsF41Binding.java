/*
 * Binds the card_player_stats_f41 layout to five child views: a ConstraintLayout, a LinearLayout
 * and three FontTextViews. inflate creates the tree, optionally attaches it, and passes the root
 * to bind. bind resolves each child by id in a fixed order and returns an instance only when all
 * five exist, with the AnalyticsReportingCardView root alongside them.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardPlayerStatsF41Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Typed as LinearLayout, so bind casts whatever sits under card_player_social_container to that
   * type; any other view type fails with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final LinearLayout cardPlayerSocialContainer;

  @NonNull
  public final FontTextView cardPlayerStatsName;

  @NonNull
  public final FontTextView cardPlayerStatsNumber;

  @NonNull
  public final FontTextView cardPlayerStatsPosition;

  private CardPlayerStatsF41Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull LinearLayout cardPlayerSocialContainer, @NonNull FontTextView cardPlayerStatsName,
      @NonNull FontTextView cardPlayerStatsNumber,
      @NonNull FontTextView cardPlayerStatsPosition) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerSocialContainer = cardPlayerSocialContainer;
    this.cardPlayerStatsName = cardPlayerStatsName;
    this.cardPlayerStatsNumber = cardPlayerStatsNumber;
    this.cardPlayerStatsPosition = cardPlayerStatsPosition;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerStatsF41Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The inflater uses parent only for layout
   * params, and addView does the attaching before bind runs, so a failure in bind leaves the root
   * in parent.
   */
  @NonNull
  public static CardPlayerStatsF41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_player_stats_f41, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsF41Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // Lookups run in the order container, social container, name, number, position, and id is set
    // before each, so the break names the earliest missing one. Example: if both number and
    // position are absent, id is R.id.card_player_stats_number and position is never looked up.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_social_container;
      LinearLayout cardPlayerSocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerSocialContainer == null) {
        break missingId;
      }

      id = R.id.card_player_stats_name;
      FontTextView cardPlayerStatsName = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsName == null) {
        break missingId;
      }

      id = R.id.card_player_stats_number;
      FontTextView cardPlayerStatsNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsNumber == null) {
        break missingId;
      }

      id = R.id.card_player_stats_position;
      FontTextView cardPlayerStatsPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsPosition == null) {
        break missingId;
      }

      // All five children are non-null here; the cast requires the root to be an
      // AnalyticsReportingCardView.
      return new CardPlayerStatsF41Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardPlayerSocialContainer, cardPlayerStatsName,
          cardPlayerStatsNumber, cardPlayerStatsPosition);
    }
    // Builds the message from the resource name of id, in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
