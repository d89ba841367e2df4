/*
 * Binds the card_stats_player_f32 layout, whose root is an AnalyticsReportingCardView holding a
 * constraint container, a linear container for sport icons and a sport label. inflate builds the
 * tree and hands the root to bind. bind finds the three children in order and returns the binding,
 * or throws with the name of the first missing id.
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

public final class CardStatsPlayerF32Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Typed as LinearLayout; bind fails if no view with card_sport_icon_container exists, but the
   * binding adds no children to it.
   */
  @NonNull
  public final LinearLayout cardSportIconContainer;

  @NonNull
  public final FontTextView cardSportLabel;

  private CardStatsPlayerF32Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull LinearLayout cardSportIconContainer, @NonNull FontTextView cardSportLabel) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardSportIconContainer = cardSportIconContainer;
    this.cardSportLabel = cardSportLabel;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsPlayerF32Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-specific layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsPlayerF32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_stats_player_f32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsPlayerF32Binding bind(@NonNull View rootView) {
    // Records the id being looked up, so the exception after the labeled block can name exactly
    // which view was absent.
    int id;
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_sport_icon_container;
      LinearLayout cardSportIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSportIconContainer == null) {
        break missingId;
      }

      id = R.id.card_sport_label;
      FontTextView cardSportLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardSportLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is another view type.
      return new CardStatsPlayerF32Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardSportIconContainer, cardSportLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
