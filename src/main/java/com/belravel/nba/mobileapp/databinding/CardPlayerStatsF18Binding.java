/*
 * Binds the card_player_stats_f18 layout to typed view references. inflate builds the view tree,
 * optionally adds the root to a parent, and passes the root to bind. bind looks up twelve child
 * views by id in a fixed order. Only when every one is present does it create an instance whose
 * final fields hold those children next to the root, which must be an AnalyticsReportingCardView.
 * A layout lacking any of the ids therefore fails inside bind rather than when a field is first
 * used.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardPlayerStatsF18Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final FontTextView cardPlayerStatsAgeLabel;

  @NonNull
  public final FontTextView cardPlayerStatsAgeValue;

  @NonNull
  public final FontTextView cardPlayerStatsCollegeLabel;

  @NonNull
  public final FontTextView cardPlayerStatsCollegeValue;

  @NonNull
  public final FontTextView cardPlayerStatsHeightLabel;

  @NonNull
  public final FontTextView cardPlayerStatsHeightValue;

  @NonNull
  public final View cardPlayerStatsSeparator;

  @NonNull
  public final FontTextView cardPlayerStatsTitle;

  @NonNull
  public final FontTextView cardPlayerStatsWeightLabel;

  @NonNull
  public final FontTextView cardPlayerStatsWeightValue;

  /**
   * Bound like the visible children, so a layout without the vguideline id also makes bind throw.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * Private, so instances come only from bind, which always passes a root and twelve non-null
   * children.
   */
  private CardPlayerStatsF18Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull FontTextView cardPlayerStatsAgeLabel, @NonNull FontTextView cardPlayerStatsAgeValue,
      @NonNull FontTextView cardPlayerStatsCollegeLabel,
      @NonNull FontTextView cardPlayerStatsCollegeValue,
      @NonNull FontTextView cardPlayerStatsHeightLabel,
      @NonNull FontTextView cardPlayerStatsHeightValue, @NonNull View cardPlayerStatsSeparator,
      @NonNull FontTextView cardPlayerStatsTitle,
      @NonNull FontTextView cardPlayerStatsWeightLabel,
      @NonNull FontTextView cardPlayerStatsWeightValue, @NonNull Guideline vguideline) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerStatsAgeLabel = cardPlayerStatsAgeLabel;
    this.cardPlayerStatsAgeValue = cardPlayerStatsAgeValue;
    this.cardPlayerStatsCollegeLabel = cardPlayerStatsCollegeLabel;
    this.cardPlayerStatsCollegeValue = cardPlayerStatsCollegeValue;
    this.cardPlayerStatsHeightLabel = cardPlayerStatsHeightLabel;
    this.cardPlayerStatsHeightValue = cardPlayerStatsHeightValue;
    this.cardPlayerStatsSeparator = cardPlayerStatsSeparator;
    this.cardPlayerStatsTitle = cardPlayerStatsTitle;
    this.cardPlayerStatsWeightLabel = cardPlayerStatsWeightLabel;
    this.cardPlayerStatsWeightValue = cardPlayerStatsWeightValue;
    this.vguideline = vguideline;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent-derived layout
   * params and stays detached.
   */
  @NonNull
  public static CardPlayerStatsF18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static CardPlayerStatsF18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent while leaving attachment to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.card_player_stats_f18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsF18Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // Every lookup first writes its id into id, so a break out of this labeled block leaves id
    // holding the one that came back null and skips all later lookups. Example: with
    // card_parent_container and card_player_stats_age_label found but card_player_stats_age_value
    // absent, control jumps to the message code with id equal to R.id.card_player_stats_age_value.
    missingId: {
      id = R.id.card_parent_container;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // type under this id throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_stats_age_label;
      FontTextView cardPlayerStatsAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsAgeLabel == null) {
        break missingId;
      }

      id = R.id.card_player_stats_age_value;
      FontTextView cardPlayerStatsAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsAgeValue == null) {
        break missingId;
      }

      id = R.id.card_player_stats_college_label;
      FontTextView cardPlayerStatsCollegeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsCollegeLabel == null) {
        break missingId;
      }

      id = R.id.card_player_stats_college_value;
      FontTextView cardPlayerStatsCollegeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsCollegeValue == null) {
        break missingId;
      }

      id = R.id.card_player_stats_height_label;
      FontTextView cardPlayerStatsHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsHeightLabel == null) {
        break missingId;
      }

      id = R.id.card_player_stats_height_value;
      FontTextView cardPlayerStatsHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsHeightValue == null) {
        break missingId;
      }

      id = R.id.card_player_stats_separator;
      View cardPlayerStatsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsSeparator == null) {
        break missingId;
      }

      id = R.id.card_player_stats_title;
      FontTextView cardPlayerStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsTitle == null) {
        break missingId;
      }

      id = R.id.card_player_stats_weight_label;
      FontTextView cardPlayerStatsWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsWeightLabel == null) {
        break missingId;
      }

      id = R.id.card_player_stats_weight_value;
      FontTextView cardPlayerStatsWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsWeightValue == null) {
        break missingId;
      }

      id = R.id.vguideline;
      Guideline vguideline = ViewBindings.findChildViewById(rootView, id);
      if (vguideline == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not an AnalyticsReportingCardView.
      return new CardPlayerStatsF18Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardPlayerStatsAgeLabel, cardPlayerStatsAgeValue,
          cardPlayerStatsCollegeLabel, cardPlayerStatsCollegeValue, cardPlayerStatsHeightLabel,
          cardPlayerStatsHeightValue, cardPlayerStatsSeparator, cardPlayerStatsTitle,
          cardPlayerStatsWeightLabel, cardPlayerStatsWeightValue, vguideline);
    }
    // getResourceName returns the full package:type/entry form, so for the example above the
    // message ends in id/card_player_stats_age_value, preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: any missing child ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
