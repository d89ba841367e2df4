/*
 * Binds the card_player_stats_f3 layout, whose root must be an AnalyticsReportingCardView, to a
 * container and an image view. inflate creates the tree and optionally attaches it. bind then
 * looks up the two children by id in order and either returns an instance holding them or throws,
 * naming the first absent id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardPlayerStatsF3Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ImageView cardPlayerImage;

  private CardPlayerStatsF3Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull ImageView cardPlayerImage) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerImage = cardPlayerImage;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerStatsF3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerStatsF3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without being attached, so its layout params come from parent;
    // addView attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_player_stats_f3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsF3Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // If card_parent_container is missing, the break happens with id still set to it and
    // card_player_image is never searched. If only the image is missing, id has already moved on
    // to R.id.card_player_image.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_image;
      ImageView cardPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerImage == null) {
        break missingId;
      }

      return new CardPlayerStatsF3Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardPlayerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
