/*
 * Binds the card_stats_f22_row_data layout: a LinearLayout root holding a separator view and a
 * FontTextView for one stat value. inflate creates the layout and hands it to bind. bind resolves
 * both children and either returns a complete binding or throws with the first absent id's name.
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

public final class CardStatsF22RowDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change its visibility or layout params directly, but need a
   * cast for anything specific to its real class.
   */
  @NonNull
  public final View cardStatsF22RowPlayerDataSeparator;

  @NonNull
  public final FontTextView cardStatsF22RowPlayerStat;

  private CardStatsF22RowDataBinding(@NonNull LinearLayout rootView,
      @NonNull View cardStatsF22RowPlayerDataSeparator,
      @NonNull FontTextView cardStatsF22RowPlayerStat) {
    this.rootView = rootView;
    this.cardStatsF22RowPlayerDataSeparator = cardStatsF22RowPlayerDataSeparator;
    this.cardStatsF22RowPlayerStat = cardStatsF22RowPlayerStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsF22RowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsF22RowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false yields the row root with the parent's
    // layout params. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.card_stats_f22_row_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsF22RowDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // The separator is looked up before the stat text. With both missing, the separator's id is
    // the one named in the exception.
    missingId: {
      id = R.id.card_stats_f22_row_player_data_separator;
      View cardStatsF22RowPlayerDataSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22RowPlayerDataSeparator == null) {
        break missingId;
      }

      id = R.id.card_stats_f22_row_player_stat;
      FontTextView cardStatsF22RowPlayerStat = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22RowPlayerStat == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new CardStatsF22RowDataBinding((LinearLayout) rootView,
          cardStatsF22RowPlayerDataSeparator, cardStatsF22RowPlayerStat);
    }
    // getResourceName yields the full package:id/entry form, so the message identifies exactly
    // which row child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
