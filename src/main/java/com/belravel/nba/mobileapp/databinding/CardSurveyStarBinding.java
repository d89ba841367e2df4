/*
 * Wraps the card_survey_star layout, a LinearLayout with one required RatingBar. bind resolves
 * that single child and throws when it is absent, the same way as the slider binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * Generated binding class for star layout.
 *
 * This file was generated from the layout card_survey_star.xml
 */
public final class CardSurveyStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A standard android.widget.RatingBar; the binding sets no star count, step size or rating.
   */
  @NonNull
  public final RatingBar ratingBar;

  private CardSurveyStarBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveyStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveyStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the LinearLayout root; attaching, when asked,
    // happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.card_survey_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSurveyStarBinding bind(@NonNull View rootView) {
    // This id is ratingBar in camel case, unlike the snake_case ids of the other survey layouts,
    // so renaming it in the layout means changing it here.
    int id = R.id.ratingBar;
    RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
    if (ratingBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // A root that is not a LinearLayout fails this cast even when the RatingBar was found.
    return new CardSurveyStarBinding((LinearLayout) rootView, ratingBar);
  }
}
