/*
 * Gives typed access to the card_injury_report_f40 layout, whose root is an
 * AnalyticsReportingCardView, including a nested ActivityRedesignInjuriesLegendBinding for the
 * legend subtree. bind finds each child by ID and, for the legend, hands the found container view
 * to that binding's own bind, so the nested binding is built inside this one. A child missing at
 * this level throws a NullPointerException naming its ID.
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

public final class CardInjuryReportF40Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Holds a nested binding rather than a view; reach the legend's inner views through its fields.
   */
  @NonNull
  public final ActivityRedesignInjuriesLegendBinding activityRedesignInjuriesLegendContainer;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Set by bind to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final AnalyticsReportingCardView parentLayout;

  @NonNull
  public final LinearLayout redesignInjuryTable;

  @NonNull
  public final FontTextView seeMoreButton;

  private CardInjuryReportF40Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ActivityRedesignInjuriesLegendBinding activityRedesignInjuriesLegendContainer,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull AnalyticsReportingCardView parentLayout,
      @NonNull LinearLayout redesignInjuryTable, @NonNull FontTextView seeMoreButton) {
    this.rootView = rootView;
    this.activityRedesignInjuriesLegendContainer = activityRedesignInjuriesLegendContainer;
    this.cardParentContainer = cardParentContainer;
    this.parentLayout = parentLayout;
    this.redesignInjuryTable = redesignInjuryTable;
    this.seeMoreButton = seeMoreButton;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInjuryReportF40Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInjuryReportF40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_injury_report_f40, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInjuryReportF40Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.activity_redesign_injuries_legend_container;
      // Kept as a plain View because it is only passed on to the nested binding's bind.
      View activityRedesignInjuriesLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignInjuriesLegendContainer == null) {
        break missingId;
      }
      // Runs right after the container is found, so anything the nested bind throws propagates
      // before the remaining lookups here are tried.
      ActivityRedesignInjuriesLegendBinding binding_activityRedesignInjuriesLegendContainer = ActivityRedesignInjuriesLegendBinding.bind(activityRedesignInjuriesLegendContainer);

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a root of another type throws
      // ClassCastException only after the legend and card_parent_container were found.
      AnalyticsReportingCardView parentLayout = (AnalyticsReportingCardView) rootView;

      id = R.id.redesignInjuryTable;
      LinearLayout redesignInjuryTable = ViewBindings.findChildViewById(rootView, id);
      if (redesignInjuryTable == null) {
        break missingId;
      }

      id = R.id.seeMoreButton;
      FontTextView seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      return new CardInjuryReportF40Binding((AnalyticsReportingCardView) rootView,
          binding_activityRedesignInjuriesLegendContainer, cardParentContainer, parentLayout,
          redesignInjuryTable, seeMoreButton);
    }
    // If only the see-more button is absent, id is R.id.seeMoreButton and that resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
