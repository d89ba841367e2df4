/*
 * Holds the root of the card_view_thumb_carousel_card_style_none layout, an
 * AnalyticsReportingSubCardView, and exposes no child views. inflate and bind therefore differ
 * from a plain cast only by the null check.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingSubCardView;
import com.belravel.nba.mobileapp.R;

public final class CardViewThumbCarouselCardStyleNoneBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingSubCardView rootView;

  private CardViewThumbCarouselCardStyleNoneBinding(
      @NonNull AnalyticsReportingSubCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnalyticsReportingSubCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewThumbCarouselCardStyleNoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewThumbCarouselCardStyleNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params at inflation, while attachment is deferred to the explicit
    // addView.
    View root = inflater.inflate(R.layout.card_view_thumb_carousel_card_style_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewThumbCarouselCardStyleNoneBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root, because the cast below would let null
    // through and no lookup would ever dereference it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AnalyticsReportingSubCardView fails here with ClassCastException.
    return new CardViewThumbCarouselCardStyleNoneBinding(
        (AnalyticsReportingSubCardView) rootView);
  }
}
