/*
 * Binds the card_view_stats_graph_page layout, exposing the stats frame and its left and right
 * logo images as typed fields. bind checks the three children in a fixed order and stops at the
 * first one that is absent. It reports that child's resource name in a NullPointerException; only
 * when all three are found does it build the holder.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingLinearLayout;
import com.belravel.nba.mobileapp.R;

public final class CardViewStatsGraphPageBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingLinearLayout rootView;

  /**
   * Holds the same object reference as rootView, so a change made through either field shows on
   * both.
   */
  @NonNull
  public final AnalyticsReportingLinearLayout graphFrame;

  @NonNull
  public final LinearLayout statsGraphFrame;

  @NonNull
  public final ImageView statsGraphLeftLogo;

  @NonNull
  public final ImageView statsGraphRightLogo;

  private CardViewStatsGraphPageBinding(@NonNull AnalyticsReportingLinearLayout rootView,
      @NonNull AnalyticsReportingLinearLayout graphFrame, @NonNull LinearLayout statsGraphFrame,
      @NonNull ImageView statsGraphLeftLogo, @NonNull ImageView statsGraphRightLogo) {
    this.rootView = rootView;
    this.graphFrame = graphFrame;
    this.statsGraphFrame = statsGraphFrame;
    this.statsGraphLeftLogo = statsGraphLeftLogo;
    this.statsGraphRightLogo = statsGraphRightLogo;
  }

  @Override
  @NonNull
  public AnalyticsReportingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewStatsGraphPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewStatsGraphPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it; the
    // explicit addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_stats_graph_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewStatsGraphPageBinding bind(@NonNull View rootView) {
    int id;
    // The cast into graphFrame runs before any lookup, so a root of another type fails with
    // ClassCastException even when every child id is present.
    missingId: {
      // The root view itself doubles as the graph frame.
      AnalyticsReportingLinearLayout graphFrame = (AnalyticsReportingLinearLayout) rootView;

      // id tracks the lookup in progress: if only stats_graph_right_logo is absent, the first two
      // lookups succeed, the third breaks out, and the message is built from
      // R.id.stats_graph_right_logo.
      id = R.id.stats_graph_frame;
      LinearLayout statsGraphFrame = ViewBindings.findChildViewById(rootView, id);
      if (statsGraphFrame == null) {
        break missingId;
      }

      id = R.id.stats_graph_left_logo;
      ImageView statsGraphLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (statsGraphLeftLogo == null) {
        break missingId;
      }

      id = R.id.stats_graph_right_logo;
      ImageView statsGraphRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (statsGraphRightLogo == null) {
        break missingId;
      }

      // This cast repeats the one made for graphFrame and cannot fail once that one has passed.
      return new CardViewStatsGraphPageBinding((AnalyticsReportingLinearLayout) rootView,
          graphFrame, statsGraphFrame, statsGraphLeftLogo, statsGraphRightLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
