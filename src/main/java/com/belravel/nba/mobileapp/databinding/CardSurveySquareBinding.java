/*
 * Gives typed access to the label and logo in the card_survey_square layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind, which looks up the label first and
 * then the logo. bind then builds the binding through the private constructor.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Generated binding class for square layout.
 *
 * This file was generated from the layout card_survey_square.xml
 */
public final class CardSurveySquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This label is a FontTextView, unlike the icon and multiple-choice labels, which are
   * AutoResizeFontTextView.
   */
  @NonNull
  public final FontTextView squareLabel;

  @NonNull
  public final ImageView squareLogo;

  private CardSurveySquareBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView squareLabel, @NonNull ImageView squareLogo) {
    this.rootView = rootView;
    this.squareLabel = squareLabel;
    this.squareLogo = squareLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveySquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; with it false, parent only supplies
    // layout params and may be null.
    View root = inflater.inflate(R.layout.card_survey_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSurveySquareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.square_label;
      FontTextView squareLabel = ViewBindings.findChildViewById(rootView, id);
      if (squareLabel == null) {
        break missingId;
      }

      id = R.id.square_logo;
      ImageView squareLogo = ViewBindings.findChildViewById(rootView, id);
      if (squareLogo == null) {
        break missingId;
      }

      return new CardSurveySquareBinding((LinearLayout) rootView, squareLabel, squareLogo);
    }
    // id names whichever lookup broke out; if the label is missing, the logo is never searched and
    // the message names square_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
