/*
 * Binds the card_web layout, whose only bound view is its root: bind checks for null, casts the
 * root, and stores that same AnalyticsReportingCardView as both rootView and cardParentContainer.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardWebBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final AnalyticsReportingCardView cardParentContainer;

  private CardWebBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull AnalyticsReportingCardView cardParentContainer) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only supplies layout params for parent here. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.card_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so there is no missing-view path. A root of any other type fails
    // this cast with ClassCastException.
    AnalyticsReportingCardView cardParentContainer = (AnalyticsReportingCardView) rootView;

    return new CardWebBinding((AnalyticsReportingCardView) rootView, cardParentContainer);
  }
}
