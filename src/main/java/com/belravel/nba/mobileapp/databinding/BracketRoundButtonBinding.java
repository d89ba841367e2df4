/*
 * Binds the bracket_round_button layout, a RelativeLayout root that contains a nested
 * RelativeLayout and a FontTextView for the button's text. The inflate overloads create the root,
 * and bind fetches both children or throws a NullPointerException with the resource name of
 * whichever child is absent first.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BracketRoundButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from the outer root that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout bracketFilterButton;

  @NonNull
  public final FontTextView bracketRoundButtonText;

  private BracketRoundButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bracketFilterButton, @NonNull FontTextView bracketRoundButtonText) {
    this.rootView = rootView;
    this.bracketFilterButton = bracketFilterButton;
    this.bracketRoundButtonText = bracketRoundButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BracketRoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BracketRoundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than inflate, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bracket_round_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BracketRoundButtonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The filter button is checked before the text; if both are missing, the message names
      // bracket_filter_button.
      id = R.id.bracket_filter_button;
      RelativeLayout bracketFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (bracketFilterButton == null) {
        break missingId;
      }

      id = R.id.bracket_round_button_text;
      FontTextView bracketRoundButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bracketRoundButtonText == null) {
        break missingId;
      }

      return new BracketRoundButtonBinding((RelativeLayout) rootView, bracketFilterButton,
          bracketRoundButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
