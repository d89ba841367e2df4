/*
 * Binds the card_stats_player_e26 layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the thumbnail and both favorite-star images in that order. It
 * returns a binding holding them, or throws a NullPointerException naming the first id it could
 * not find. The root is an AnalyticsReportingCardView that also serves as cardParentContainer, and
 * every field is fixed once bind succeeds.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardStatsPlayerE26Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Same object as rootView: bind takes it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final AnalyticsReportingCardView cardParentContainer;

  @NonNull
  public final ImageView cardThumbnail;

  @NonNull
  public final ImageView favoriteStarEmpty;

  @NonNull
  public final ImageView favoriteStarFull;

  private CardStatsPlayerE26Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull AnalyticsReportingCardView cardParentContainer,
      @NonNull ImageView cardThumbnail, @NonNull ImageView favoriteStarEmpty,
      @NonNull ImageView favoriteStarFull) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardThumbnail = cardThumbnail;
    this.favoriteStarEmpty = favoriteStarEmpty;
    this.favoriteStarFull = favoriteStarFull;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsPlayerE26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsPlayerE26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, parent only supplies layout params here; attachToParent then adds
    // the view explicitly, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_stats_player_e26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsPlayerE26Binding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not an AnalyticsReportingCardView.
    AnalyticsReportingCardView cardParentContainer = (AnalyticsReportingCardView) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the absent view, and the
      // later lookups are skipped. For example, a missing favorite_star_empty throws without
      // favorite_star_full ever being checked.
      id = R.id.card_thumbnail;
      ImageView cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.favorite_star_empty;
      ImageView favoriteStarEmpty = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStarEmpty == null) {
        break missingId;
      }

      id = R.id.favorite_star_full;
      ImageView favoriteStarFull = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStarFull == null) {
        break missingId;
      }

      return new CardStatsPlayerE26Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardThumbnail, favoriteStarEmpty, favoriteStarFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
