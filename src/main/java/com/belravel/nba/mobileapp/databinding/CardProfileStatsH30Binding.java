/*
 * Binds the card_profile_stats_h30 layout to its card view root, a LinearLayout container and a
 * FlexboxLayout stats container. inflate creates the tree and optionally attaches it. bind then
 * looks up both children by id and builds an instance only when both exist; otherwise it throws,
 * naming the absent id.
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

import com.google.android.flexbox.FlexboxLayout;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardProfileStatsH30Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Typed as LinearLayout, so the view under card_parent_container must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final FlexboxLayout profileStatsContainer;

  private CardProfileStatsH30Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull FlexboxLayout profileStatsContainer) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.profileStatsContainer = profileStatsContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProfileStatsH30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProfileStatsH30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; addView attaches the root when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_profile_stats_h30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileStatsH30Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // If profile_stats_container is missing, the container lookup has already passed and id holds
    // R.id.profile_stats_container at the break.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.profile_stats_container;
      FlexboxLayout profileStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsContainer == null) {
        break missingId;
      }

      return new CardProfileStatsH30Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, profileStatsContainer);
    }
    // getResourceName gives the id in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
