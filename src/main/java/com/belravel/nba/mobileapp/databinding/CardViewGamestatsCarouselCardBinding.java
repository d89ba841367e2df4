/*
 * Wraps the card_view_gamestats_carousel_card layout, whose binding exposes only the CardView root
 * and no child views. inflate produces the view and passes it to bind, which checks it for null
 * and casts it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class CardViewGamestatsCarouselCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardViewGamestatsCarouselCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewGamestatsCarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewGamestatsCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view_gamestats_carousel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewGamestatsCarouselCardBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root is reported by
    // parameter name instead. A non-null root that is not a CardView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardViewGamestatsCarouselCardBinding((CardView) rootView);
  }
}
