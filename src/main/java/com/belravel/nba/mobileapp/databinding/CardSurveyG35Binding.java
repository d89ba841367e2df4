/*
 * Wraps the card_survey_g35 layout, whose root is an AnalyticsReportingCardView, as a set of typed
 * view references. Card code can then reach the title, description, logos, divider, feedback
 * containers and spinner without doing its own lookups. Callers either inflate the layout with one
 * of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which resolves every child id and only then runs the private constructor. Once built, the
 * binding holds fixed references and does no further work, so every view it exposes belongs to the
 * tree returned by getRoot.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.carousel.ReactiveHorizontalScrollView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Generated binding class for survey g35 card layout.
 *
 * This file was generated from the layout card_survey_g35.xml
 */
public final class CardSurveyG35Binding implements ViewBinding {
  /**
   * Kept private and typed as AnalyticsReportingCardView so getRoot can return that narrower type
   * instead of a plain View; bind casts the passed root to this type.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardDescription;

  @NonNull
  public final View cardDivider;

  @NonNull
  public final LinearLayout cardFeedbackCarouselContainer;

  @NonNull
  public final FlexboxLayout cardFeedbackHorizontalContainer;

  /**
   * All three feedback views, the carousel container, the horizontal FlexboxLayout and this scroll
   * view, are resolved on every bind, whichever of them card code later fills.
   */
  @NonNull
  public final ReactiveHorizontalScrollView cardFeedbackScrollView;

  @NonNull
  public final LinearLayout cardFeedbackVerticalContainer;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * The spinner and its frame are held as separate references, so the frame's visibility and the
   * spinner itself can be set independently.
   */
  @NonNull
  public final ProgressSpinner cardSurveySpinner;

  @NonNull
  public final RelativeLayout cardSurveySpinnerFrame;

  @NonNull
  public final FontTextView cardTitle;

  @NonNull
  public final RelativeLayout cardTopContainer;

  @NonNull
  public final ImageView cardTopLeftLogo;

  @NonNull
  public final ImageView cardTopRightLogo;

  /**
   * Private, so a binding can only come from bind, which guarantees that every argument was found
   * and is non-null.
   */
  private CardSurveyG35Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardDescription, @NonNull View cardDivider,
      @NonNull LinearLayout cardFeedbackCarouselContainer,
      @NonNull FlexboxLayout cardFeedbackHorizontalContainer,
      @NonNull ReactiveHorizontalScrollView cardFeedbackScrollView,
      @NonNull LinearLayout cardFeedbackVerticalContainer,
      @NonNull ConstraintLayout cardParentContainer, @NonNull ProgressSpinner cardSurveySpinner,
      @NonNull RelativeLayout cardSurveySpinnerFrame, @NonNull FontTextView cardTitle,
      @NonNull RelativeLayout cardTopContainer, @NonNull ImageView cardTopLeftLogo,
      @NonNull ImageView cardTopRightLogo) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
    this.cardDivider = cardDivider;
    this.cardFeedbackCarouselContainer = cardFeedbackCarouselContainer;
    this.cardFeedbackHorizontalContainer = cardFeedbackHorizontalContainer;
    this.cardFeedbackScrollView = cardFeedbackScrollView;
    this.cardFeedbackVerticalContainer = cardFeedbackVerticalContainer;
    this.cardParentContainer = cardParentContainer;
    this.cardSurveySpinner = cardSurveySpinner;
    this.cardSurveySpinnerFrame = cardSurveySpinnerFrame;
    this.cardTitle = cardTitle;
    this.cardTopContainer = cardTopContainer;
    this.cardTopLeftLogo = cardTopLeftLogo;
    this.cardTopRightLogo = cardTopRightLogo;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveyG35Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater has no container to build layout params
    // from and the root's layout_ attributes from the XML are not applied; the caller must add the
    // view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveyG35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the inflated root rather than
    // parent, which bind needs; parent still supplies the layout params, and attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.card_survey_g35, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child id throws even though the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from card_survey_g35. Lookups run in field order and stop at
   * the first missing id; a root that is not an AnalyticsReportingCardView passes the lookups but
   * fails the cast at the end with a ClassCastException.
   */
  @NonNull
  public static CardSurveyG35Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_description;
      // findChildViewById searches only below rootView, never rootView itself, and returns null
      // when nothing matches; a null here ends the whole bind.
      FontTextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.card_feedback_carousel_container;
      LinearLayout cardFeedbackCarouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFeedbackCarouselContainer == null) {
        break missingId;
      }

      id = R.id.card_feedback_horizontal_container;
      FlexboxLayout cardFeedbackHorizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFeedbackHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.card_feedback_scroll_view;
      ReactiveHorizontalScrollView cardFeedbackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cardFeedbackScrollView == null) {
        break missingId;
      }

      id = R.id.card_feedback_vertical_container;
      LinearLayout cardFeedbackVerticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFeedbackVerticalContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_survey_spinner;
      ProgressSpinner cardSurveySpinner = ViewBindings.findChildViewById(rootView, id);
      if (cardSurveySpinner == null) {
        break missingId;
      }

      id = R.id.card_survey_spinner_frame;
      RelativeLayout cardSurveySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardSurveySpinnerFrame == null) {
        break missingId;
      }

      id = R.id.card_title;
      FontTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_top_container;
      RelativeLayout cardTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTopContainer == null) {
        break missingId;
      }

      id = R.id.card_top_left_logo;
      ImageView cardTopLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardTopLeftLogo == null) {
        break missingId;
      }

      id = R.id.card_top_right_logo;
      ImageView cardTopRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardTopRightLogo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so every @NonNull field of the
      // binding is set.
      return new CardSurveyG35Binding((AnalyticsReportingCardView) rootView, cardDescription,
          cardDivider, cardFeedbackCarouselContainer, cardFeedbackHorizontalContainer,
          cardFeedbackScrollView, cardFeedbackVerticalContainer, cardParentContainer,
          cardSurveySpinner, cardSurveySpinnerFrame, cardTitle, cardTopContainer, cardTopLeftLogo,
          cardTopRightLogo);
    }
    // id still holds the lookup that failed, because each step assigns id before searching;
    // getResourceName gives the full package:id/entry name, so a missing divider reports a name
    // ending in id/card_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding when the
    // layout lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
