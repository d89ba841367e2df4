/*
 * Wraps the card_view_thumb_carousel_card layout, whose root is an AnalyticsReportingSubCardView
 * with no child views bound by id. As a result, binding only checks the root for null and casts
 * it.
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

public final class CardViewThumbCarouselCardBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingSubCardView rootView;

  private CardViewThumbCarouselCardBinding(@NonNull AnalyticsReportingSubCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnalyticsReportingSubCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewThumbCarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewThumbCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only for layout params; it is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_thumb_carousel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewThumbCarouselCardBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, and a Java cast accepts null, so without this check a
    // null root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type throws ClassCastException.
    return new CardViewThumbCarouselCardBinding((AnalyticsReportingSubCardView) rootView);
  }
}
