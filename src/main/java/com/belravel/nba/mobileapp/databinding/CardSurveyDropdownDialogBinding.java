/*
 * Binds the card_survey_dropdown_dialog layout: a LinearLayout root with a search field and a
 * list. inflate creates the tree and hands the root to bind, which finds the list first and then
 * the search field. It returns both in a binding, or throws a NullPointerException with the
 * resource name of the first missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CardSurveyDropdownDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dropdownList;

  /**
   * An EditText; the binding attaches no text watcher or adapter and holds only the references.
   */
  @NonNull
  public final EditText surveyDropdownSearch;

  private CardSurveyDropdownDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView dropdownList, @NonNull EditText surveyDropdownSearch) {
    this.rootView = rootView;
    this.dropdownList = dropdownList;
    this.surveyDropdownSearch = surveyDropdownSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveyDropdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveyDropdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater only uses parent for layout params; attaching happens below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_survey_dropdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSurveyDropdownDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdown_list;
      ListView dropdownList = ViewBindings.findChildViewById(rootView, id);
      if (dropdownList == null) {
        break missingId;
      }

      id = R.id.survey_dropdown_search;
      EditText surveyDropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (surveyDropdownSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CardSurveyDropdownDialogBinding((LinearLayout) rootView, dropdownList,
          surveyDropdownSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
