/*
 * Binds the card_player_stats_f19 layout. inflate creates its view tree, optionally adds the root
 * to a parent, and passes the root to bind. bind looks up four children by id and builds an
 * instance holding them beside the AnalyticsReportingCardView root. Every child is required, so
 * bind either returns a fully populated instance or throws, and the public fields are never null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardPlayerStatsF19Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final FontTextView cardPlayerStatsBio;

  /**
   * Typed as FontTextView, so the view under card_player_stats_see_more_button must be one; any
   * other view type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FontTextView cardPlayerStatsSeeMoreButton;

  @NonNull
  public final FontTextView cardPlayerStatsTitle;

  private CardPlayerStatsF19Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull FontTextView cardPlayerStatsBio,
      @NonNull FontTextView cardPlayerStatsSeeMoreButton,
      @NonNull FontTextView cardPlayerStatsTitle) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerStatsBio = cardPlayerStatsBio;
    this.cardPlayerStatsSeeMoreButton = cardPlayerStatsSeeMoreButton;
    this.cardPlayerStatsTitle = cardPlayerStatsTitle;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerStatsF19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without being attached, then added by addView when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static CardPlayerStatsF19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_player_stats_f19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsF19Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // id is overwritten before each lookup, so when one returns null the break leaves it naming
    // that view. For example, a missing bio stops the search right after the container, leaving id
    // at R.id.card_player_stats_bio, and the button and title are never looked up.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_stats_bio;
      FontTextView cardPlayerStatsBio = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsBio == null) {
        break missingId;
      }

      id = R.id.card_player_stats_see_more_button;
      FontTextView cardPlayerStatsSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsSeeMoreButton == null) {
        break missingId;
      }

      id = R.id.card_player_stats_title;
      FontTextView cardPlayerStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be an
      // AnalyticsReportingCardView or the cast throws.
      return new CardPlayerStatsF19Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardPlayerStatsBio, cardPlayerStatsSeeMoreButton,
          cardPlayerStatsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
