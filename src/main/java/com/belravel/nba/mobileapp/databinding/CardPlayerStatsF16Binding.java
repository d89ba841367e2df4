/*
 * Binds the card_player_stats_f16 card layout to its AnalyticsReportingCardView root and two
 * LinearLayout children, a parent container and a stats container. inflate creates the tree and
 * passes the root to bind, which finds both children by id and throws naming whichever is absent
 * first.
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

public final class CardPlayerStatsF16Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final LinearLayout cardPlayerStatsContainer;

  private CardPlayerStatsF16Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull LinearLayout cardPlayerStatsContainer) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerStatsContainer = cardPlayerStatsContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerStatsF16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerStatsF16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches by hand;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_player_stats_f16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsF16Binding bind(@NonNull View rootView) {
    int id;
    // The parent container is checked before the stats container, so if both are missing the
    // message names card_parent_container.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_stats_container;
      LinearLayout cardPlayerStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AnalyticsReportingCardView, otherwise
      // ClassCastException.
      return new CardPlayerStatsF16Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardPlayerStatsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
