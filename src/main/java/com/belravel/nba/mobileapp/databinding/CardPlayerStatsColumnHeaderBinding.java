/*
 * Binds the card_player_stats_column_header layout, a LinearLayout root with one required
 * FontTextView found by ID. Both inflate methods end in bind, which builds the instance or throws
 * if that view is absent.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the layout: <code>card_player_stats_column_header</code>.
 */
public final class CardPlayerStatsColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child field; bind looks up only this ID, so other children of the root are not
   * reachable through this class.
   */
  @NonNull
  public final FontTextView activityRedesignInjuriesRowPlayerStat;

  private CardPlayerStatsColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView activityRedesignInjuriesRowPlayerStat) {
    this.rootView = rootView;
    this.activityRedesignInjuriesRowPlayerStat = activityRedesignInjuriesRowPlayerStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerStatsColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerStatsColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here; when attachToParent is true the root is added afterwards, so a
    // null parent with true throws at addView.
    View root = inflater.inflate(R.layout.card_player_stats_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsColumnHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_redesign_injuries_row_player_stat;
      FontTextView activityRedesignInjuriesRowPlayerStat = ViewBindings.findChildViewById(rootView, id);
      if (activityRedesignInjuriesRowPlayerStat == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind throws ClassCastException for a root of any
      // other type, even when the child exists.
      return new CardPlayerStatsColumnHeaderBinding((LinearLayout) rootView,
          activityRedesignInjuriesRowPlayerStat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
