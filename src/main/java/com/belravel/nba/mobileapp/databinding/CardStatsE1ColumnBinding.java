/*
 * Wraps the root of the card_stats_e1_column layout, which has no child views with ids, so the
 * binding holds only its LinearLayout root. Both inflate overloads end in bind, which checks for
 * null and casts the root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

/**
 * View binding for the layout {@code R.layout.card_stats_e1_column}.
 */
public final class CardStatsE1ColumnBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Private; instances are built only by bind.
   */
  private CardStatsE1ColumnBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsE1ColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsE1ColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach off. When attachToParent is set,
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_stats_e1_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsE1ColumnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CardStatsE1ColumnBinding((android.widget.LinearLayout) rootView);
  }
}
