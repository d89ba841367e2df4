/*
 * Binds the card_stats_g32_bar_graph_layout layout. Its root is a plain ConstraintLayout rather
 * than a card view, and it holds a BarChart, a view beneath the chart and a graph title. inflate
 * builds the layout and passes its root to bind. bind looks up the three children in order and
 * throws naming the first absent one, or returns a binding with all three set.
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
import com.belravel.nba.mobile.barchart.BarChart;
import com.belravel.nba.mobileapp.R;

public final class CardStatsG32BarGraphLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's BarChart so callers can feed it data without casting. A different view
   * class under this id fails in bind with a ClassCastException.
   */
  @NonNull
  public final BarChart cardStatsG32BarChart;

  /**
   * A plain View under the chart; only its generic View properties are reachable through this
   * field.
   */
  @NonNull
  public final View cardStatsG32BarChartBottomView;

  @NonNull
  public final FontTextView cardStatsG32GraphTitle;

  private CardStatsG32BarGraphLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart cardStatsG32BarChart, @NonNull View cardStatsG32BarChartBottomView,
      @NonNull FontTextView cardStatsG32GraphTitle) {
    this.rootView = rootView;
    this.cardStatsG32BarChart = cardStatsG32BarChart;
    this.cardStatsG32BarChartBottomView = cardStatsG32BarChartBottomView;
    this.cardStatsG32GraphTitle = cardStatsG32GraphTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsG32BarGraphLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsG32BarGraphLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ConstraintLayout root rather than attaching it. A non-null parent only supplies
    // layout params, and attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.card_stats_g32_bar_graph_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsG32BarGraphLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // The chart is checked first, then the bottom view, then the title. The first null stops the
    // checks and sends control to the throw below.
    missingId: {
      id = R.id.card_stats_g32_bar_chart;
      BarChart cardStatsG32BarChart = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsG32BarChart == null) {
        break missingId;
      }

      id = R.id.card_stats_g32_bar_chart_bottom_view;
      View cardStatsG32BarChartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsG32BarChartBottomView == null) {
        break missingId;
      }

      id = R.id.card_stats_g32_graph_title;
      FontTextView cardStatsG32GraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsG32GraphTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException here.
      return new CardStatsG32BarGraphLayoutBinding((ConstraintLayout) rootView,
          cardStatsG32BarChart, cardStatsG32BarChartBottomView, cardStatsG32GraphTitle);
    }
    // The message carries the resource name of the first missing child, for example one ending in
    // id/card_stats_g32_graph_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
