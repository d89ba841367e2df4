/*
 * Binds the card_stats_f22_column layout, whose LinearLayout root has no bound children, so the
 * binding only returns that root.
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

public final class CardStatsF22ColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CardStatsF22ColumnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsF22ColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsF22ColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the column root itself comes back. An attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_stats_f22_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsF22ColumnBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. The cast below still requires
    // the root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardStatsF22ColumnBinding((LinearLayout) rootView);
  }
}
