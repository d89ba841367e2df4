/*
 * Binds the card_coach_detail_f18c layout: a title, college and experience label/value
 * FontTextViews, a ConstraintLayout container and a Guideline held in vguideline, all under an
 * AnalyticsReportingCardView root. The inflate overloads turn the layout into a view tree and hand
 * it to bind, and bind may also be given a tree from elsewhere. bind finds each of the seven
 * children before the private constructor runs, so a returned binding never has a null field.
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

public final class CardCoachDetailF18cBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardCoachDetailCollegeLabel;

  @NonNull
  public final FontTextView cardCoachDetailCollegeValue;

  @NonNull
  public final FontTextView cardCoachDetailExperienceLabel;

  @NonNull
  public final FontTextView cardCoachDetailExperienceValue;

  @NonNull
  public final FontTextView cardCoachDetailTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final Guideline vguideline;

  private CardCoachDetailF18cBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardCoachDetailCollegeLabel,
      @NonNull FontTextView cardCoachDetailCollegeValue,
      @NonNull FontTextView cardCoachDetailExperienceLabel,
      @NonNull FontTextView cardCoachDetailExperienceValue,
      @NonNull FontTextView cardCoachDetailTitle, @NonNull ConstraintLayout cardParentContainer,
      @NonNull Guideline vguideline) {
    this.rootView = rootView;
    this.cardCoachDetailCollegeLabel = cardCoachDetailCollegeLabel;
    this.cardCoachDetailCollegeValue = cardCoachDetailCollegeValue;
    this.cardCoachDetailExperienceLabel = cardCoachDetailExperienceLabel;
    this.cardCoachDetailExperienceValue = cardCoachDetailExperienceValue;
    this.cardCoachDetailTitle = cardCoachDetailTitle;
    this.cardParentContainer = cardParentContainer;
    this.vguideline = vguideline;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static CardCoachDetailF18cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true the root is added with
   * addView, which needs a non-null parent, and bind then runs on the root that is already
   * attached.
   */
  @NonNull
  public static CardCoachDetailF18cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_coach_detail_f18c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run top to bottom, and the labeled block is left at the first null. The id
   * variable, set just before each lookup, then names that child for the exception. For instance,
   * if card_coach_detail_title is absent, the four college and experience views are found, the
   * fifth lookup breaks out, and the message names card_coach_detail_title; card_parent_container
   * and vguideline are never searched.
   */
  @NonNull
  public static CardCoachDetailF18cBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_coach_detail_college_label;
      FontTextView cardCoachDetailCollegeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailCollegeLabel == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_college_value;
      FontTextView cardCoachDetailCollegeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailCollegeValue == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_experience_label;
      FontTextView cardCoachDetailExperienceLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailExperienceLabel == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_experience_value;
      FontTextView cardCoachDetailExperienceValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailExperienceValue == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_title;
      FontTextView cardCoachDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.vguideline;
      Guideline vguideline = ViewBindings.findChildViewById(rootView, id);
      if (vguideline == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type shows up as ClassCastException after
      // all seven lookups succeed.
      return new CardCoachDetailF18cBinding((AnalyticsReportingCardView) rootView,
          cardCoachDetailCollegeLabel, cardCoachDetailCollegeValue, cardCoachDetailExperienceLabel,
          cardCoachDetailExperienceValue, cardCoachDetailTitle, cardParentContainer, vguideline);
    }
    // Reached only through a break, so id is always one of the seven R.id values tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
