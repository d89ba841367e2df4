/*
 * Binds the card_stats_player_f30 layout. inflate builds the views and passes the root to bind,
 * which finds the name label and the inner constraint container among the root's descendants. It
 * returns a binding, or throws naming the first absent id. The root, typed as
 * AnalyticsReportingCardView, is kept separately from the container.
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

public final class CardStatsPlayerF30Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardNameLabel;

  /**
   * Unlike the e26 card, the container here is a descendant found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout cardParentContainer;

  private CardStatsPlayerF30Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardNameLabel, @NonNull ConstraintLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardNameLabel = cardNameLabel;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsPlayerF30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsPlayerF30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the next step does the attaching when asked.
    View root = inflater.inflate(R.layout.card_stats_player_f30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsPlayerF30Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order fixes which id the error reports when several are absent: the label is
      // checked before the container.
      id = R.id.card_name_label;
      FontTextView cardNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLabel == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      return new CardStatsPlayerF30Binding((AnalyticsReportingCardView) rootView, cardNameLabel,
          cardParentContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
