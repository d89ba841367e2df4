/*
 * Wraps the draft_results_list_item_analysis layout, whose FrameLayout root holds an analysis
 * button and grade and needs text views, and gives callers typed references to them. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all of them are found. The first id that is missing becomes a NullPointerException
 * naming that resource.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class DraftResultsListItemAnalysisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontButton analysisButton;

  @NonNull
  public final FrameLayout draftResultsListItemAnalysis;

  @NonNull
  public final FontTextView draftResultsListItemAnalysisGrade;

  @NonNull
  public final FontTextView draftResultsListItemAnalysisNeeds;

  private DraftResultsListItemAnalysisBinding(@NonNull FrameLayout rootView,
      @NonNull FontButton analysisButton, @NonNull FrameLayout draftResultsListItemAnalysis,
      @NonNull FontTextView draftResultsListItemAnalysisGrade,
      @NonNull FontTextView draftResultsListItemAnalysisNeeds) {
    this.rootView = rootView;
    this.analysisButton = analysisButton;
    this.draftResultsListItemAnalysis = draftResultsListItemAnalysis;
    this.draftResultsListItemAnalysisGrade = draftResultsListItemAnalysisGrade;
    this.draftResultsListItemAnalysisNeeds = draftResultsListItemAnalysisNeeds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftResultsListItemAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftResultsListItemAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view. Attaching is done explicitly below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.draft_results_list_item_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftResultsListItemAnalysisBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.analysis_button;
      FontButton analysisButton = ViewBindings.findChildViewById(rootView, id);
      if (analysisButton == null) {
        break missingId;
      }

      // The root doubles as the draftResultsListItemAnalysis view. This cast, and the one in the
      // constructor call, throw ClassCastException if the layout root is not a FrameLayout.
      FrameLayout draftResultsListItemAnalysis = (FrameLayout) rootView;

      id = R.id.draft_results_list_item_analysis_grade;
      FontTextView draftResultsListItemAnalysisGrade = ViewBindings.findChildViewById(rootView, id);
      if (draftResultsListItemAnalysisGrade == null) {
        break missingId;
      }

      id = R.id.draft_results_list_item_analysis_needs;
      FontTextView draftResultsListItemAnalysisNeeds = ViewBindings.findChildViewById(rootView, id);
      if (draftResultsListItemAnalysisNeeds == null) {
        break missingId;
      }

      return new DraftResultsListItemAnalysisBinding((FrameLayout) rootView, analysisButton,
          draftResultsListItemAnalysis, draftResultsListItemAnalysisGrade,
          draftResultsListItemAnalysisNeeds);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, it is
    // draft_results_list_item_analysis_grade when the button exists but the grade view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
