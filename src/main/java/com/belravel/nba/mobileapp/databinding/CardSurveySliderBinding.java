/*
 * Binds the card_survey_slider layout, a LinearLayout whose only required child is a Material
 * Slider. With one view to resolve, bind checks the id once and throws immediately instead of
 * using a labelled block.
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

import com.google.android.material.slider.Slider;
import com.belravel.nba.mobileapp.R;

/**
 * Generated binding class for slider layout.
 *
 * This file was generated from the layout card_survey_slider.xml
 */
public final class CardSurveySliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material Components Slider; the binding only exposes it and sets no range, value or
   * listener.
   */
  @NonNull
  public final Slider g35Slider;

  private CardSurveySliderBinding(@NonNull LinearLayout rootView, @NonNull Slider g35Slider) {
    this.rootView = rootView;
    this.g35Slider = g35Slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not parent, reaches bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.card_survey_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSurveySliderBinding bind(@NonNull View rootView) {
    // id is kept in a local so the same value serves both the lookup and the resource name in the
    // error message.
    int id = R.id.g35_slider;
    Slider g35Slider = ViewBindings.findChildViewById(rootView, id);
    if (g35Slider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast requires a LinearLayout root; another view type throws a ClassCastException even
    // when the slider is present.
    return new CardSurveySliderBinding((LinearLayout) rootView, g35Slider);
  }
}
