/*
 * Binds the card_survey_dropdown_item layout, whose root, a FontTextView, is itself the only bound
 * view; there are no child lookups, so bind only checks for null and casts.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardSurveyDropdownItemBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private CardSurveyDropdownItemBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveyDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveyDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without attaching; the addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.card_survey_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSurveyDropdownItemBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the per-id lookups the other bindings use; the cast below
    // throws ClassCastException if the root is not a FontTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardSurveyDropdownItemBinding((FontTextView) rootView);
  }
}
