/*
 * Binds the card_survey_g38_view_holder layout: an AnalyticsReportingCardView root holding a
 * FrameLayout and a ComposeView, so a holder can reach the Compose host directly. Inflation and
 * binding follow the same route as the other card bindings. The code inflates the layout,
 * optionally attaches it, then bind resolves both children or throws.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Generated binding class for survey g38 view holder layout.
 *
 * This file was generated from the layout card_survey_g38_view_holder.xml
 */
public final class CardSurveyG38ViewHolderBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FrameLayout cardParentContainer;

  /**
   * Host for Jetpack Compose content on this card; the binding only holds the reference and sets
   * no content.
   */
  @NonNull
  public final ComposeView composeView;

  private CardSurveyG38ViewHolderBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FrameLayout cardParentContainer, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveyG38ViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveyG38ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. If attachToParent is true, it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.card_survey_g38_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSurveyG38ViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The container is looked up first, so when both ids are missing the error names
    // card_parent_container.
    missingId: {
      id = R.id.card_parent_container;
      FrameLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast requires the root to be an AnalyticsReportingCardView; any other view type throws
      // a ClassCastException after both children were found.
      return new CardSurveyG38ViewHolderBinding((AnalyticsReportingCardView) rootView,
          cardParentContainer, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
