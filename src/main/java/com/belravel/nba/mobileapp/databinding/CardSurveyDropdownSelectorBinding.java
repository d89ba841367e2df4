/*
 * Binds the card_survey_dropdown_selector layout, a LinearLayout root with a caret image and a
 * text view. inflate builds the views and passes the root to bind, which finds the caret and then
 * the text. It returns the binding, or throws with the resource name of the first id it cannot
 * find.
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

public final class CardSurveyDropdownSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView surveyDropdownCaret;

  @NonNull
  public final FontTextView surveyDropdownText;

  private CardSurveyDropdownSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView surveyDropdownCaret, @NonNull FontTextView surveyDropdownText) {
    this.rootView = rootView;
    this.surveyDropdownCaret = surveyDropdownCaret;
    this.surveyDropdownText = surveyDropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveyDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the view is created detached, without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveyDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_survey_dropdown_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSurveyDropdownSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The caret is checked first, so with both views absent the message names
      // survey_dropdown_caret.
      id = R.id.survey_dropdown_caret;
      ImageView surveyDropdownCaret = ViewBindings.findChildViewById(rootView, id);
      if (surveyDropdownCaret == null) {
        break missingId;
      }

      id = R.id.survey_dropdown_text;
      FontTextView surveyDropdownText = ViewBindings.findChildViewById(rootView, id);
      if (surveyDropdownText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CardSurveyDropdownSelectorBinding((LinearLayout) rootView, surveyDropdownCaret,
          surveyDropdownText);
    }
    // Runs only after a break; getResourceName turns the value held in id into package:id/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
