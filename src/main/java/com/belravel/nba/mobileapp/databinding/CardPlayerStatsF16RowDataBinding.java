/*
 * Binds one card_player_stats_f16_row_data row, rooted in a LinearLayout, to its stat FontTextView
 * and a drop shadow view. inflate creates the row and hands it to bind, which resolves both
 * children by id and constructs the binding only when both exist, otherwise throwing with the
 * absent id's resource name.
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

public final class CardPlayerStatsF16RowDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView cardPlayerStatsF16RowPlayerStat;

  /**
   * Plain View type: the lookup accepts any widget carrying this id.
   */
  @NonNull
  public final View dropShadow;

  private CardPlayerStatsF16RowDataBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView cardPlayerStatsF16RowPlayerStat, @NonNull View dropShadow) {
    this.rootView = rootView;
    this.cardPlayerStatsF16RowPlayerStat = cardPlayerStatsF16RowPlayerStat;
    this.dropShadow = dropShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerStatsF16RowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerStatsF16RowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; a
    // non-null parent also gives the root its layout params even without attachment.
    View root = inflater.inflate(R.layout.card_player_stats_f16_row_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsF16RowDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_player_stats_f16_row_player_stat;
      FontTextView cardPlayerStatsF16RowPlayerStat = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsF16RowPlayerStat == null) {
        break missingId;
      }

      id = R.id.drop_shadow;
      View dropShadow = ViewBindings.findChildViewById(rootView, id);
      if (dropShadow == null) {
        break missingId;
      }

      // The cast assumes the row layout's root is a LinearLayout; otherwise ClassCastException.
      return new CardPlayerStatsF16RowDataBinding((LinearLayout) rootView,
          cardPlayerStatsF16RowPlayerStat, dropShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
