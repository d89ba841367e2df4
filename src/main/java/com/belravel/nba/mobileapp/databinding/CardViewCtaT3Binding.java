/*
 * Gives typed access to the fifteen views of the card_view_cta_t3 layout, whose root must be an
 * AnalyticsReportingCardView. Callers either inflate the layout through an inflate overload or
 * pass an existing root to bind. Both routes end in bind, which looks up every child by id, stops
 * at the first one that is absent, and otherwise passes all fifteen to the private constructor.
 * The resulting object only exposes its final fields, so it holds no state beyond the views found
 * at bind time.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardViewCtaT3Binding implements ViewBinding {
  /**
   * Kept as the concrete card type that bind casts to, so callers of getRoot need no further cast.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * None of the fifteen public view fields below is ever null: only the private constructor
   * assigns them, and bind reaches it only after every lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout cardCtaCenterAlignedContainer;

  @NonNull
  public final LinearLayout cardCtaLeftAlignedContainer;

  @NonNull
  public final ConstraintLayout cardCtaLeftAlignedInfoContainer;

  @NonNull
  public final LinearLayout cardCtaLeftAlignedTitleInfoContainer;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ImageView cardThumbCenterClickThroughButton;

  @NonNull
  public final ImageView cardThumbCenterImage;

  @NonNull
  public final LinearLayout cardThumbCenterInfoContainer;

  @NonNull
  public final FontTextView cardThumbCenterSubTitle;

  @NonNull
  public final FontTextView cardThumbCenterTitle;

  @NonNull
  public final ImageView cardThumbClickThroughButton;

  @NonNull
  public final FontTextView cardThumbClickThroughLabel;

  @NonNull
  public final ImageView cardThumbImage;

  @NonNull
  public final FontTextView cardThumbSubTitle;

  @NonNull
  public final FontTextView cardThumbTitle;

  /**
   * Several parameters share a type (three ConstraintLayouts, three LinearLayouts, four
   * ImageViews, five FontTextViews), so their order here must match the argument order in bind; a
   * swap would still compile yet store the wrong view in a field.
   */
  private CardViewCtaT3Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardCtaCenterAlignedContainer,
      @NonNull LinearLayout cardCtaLeftAlignedContainer,
      @NonNull ConstraintLayout cardCtaLeftAlignedInfoContainer,
      @NonNull LinearLayout cardCtaLeftAlignedTitleInfoContainer,
      @NonNull ConstraintLayout cardParentContainer, @NonNull ImageView cardThumbCenterClickThroughButton,
      @NonNull ImageView cardThumbCenterImage, @NonNull LinearLayout cardThumbCenterInfoContainer,
      @NonNull FontTextView cardThumbCenterSubTitle, @NonNull FontTextView cardThumbCenterTitle,
      @NonNull ImageView cardThumbClickThroughButton, @NonNull FontTextView cardThumbClickThroughLabel,
      @NonNull ImageView cardThumbImage, @NonNull FontTextView cardThumbSubTitle,
      @NonNull FontTextView cardThumbTitle) {
    this.rootView = rootView;
    this.cardCtaCenterAlignedContainer = cardCtaCenterAlignedContainer;
    this.cardCtaLeftAlignedContainer = cardCtaLeftAlignedContainer;
    this.cardCtaLeftAlignedInfoContainer = cardCtaLeftAlignedInfoContainer;
    this.cardCtaLeftAlignedTitleInfoContainer = cardCtaLeftAlignedTitleInfoContainer;
    this.cardParentContainer = cardParentContainer;
    this.cardThumbCenterClickThroughButton = cardThumbCenterClickThroughButton;
    this.cardThumbCenterImage = cardThumbCenterImage;
    this.cardThumbCenterInfoContainer = cardThumbCenterInfoContainer;
    this.cardThumbCenterSubTitle = cardThumbCenterSubTitle;
    this.cardThumbCenterTitle = cardThumbCenterTitle;
    this.cardThumbClickThroughButton = cardThumbClickThroughButton;
    this.cardThumbClickThroughLabel = cardThumbClickThroughLabel;
    this.cardThumbImage = cardThumbImage;
    this.cardThumbSubTitle = cardThumbSubTitle;
    this.cardThumbTitle = cardThumbTitle;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    // Returns the view bind received rather than searching again, so it is the same instance whose
    // children the fields hold.
    return rootView;
  }

  @NonNull
  public static CardViewCtaT3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so layout
    // attributes on the layout's root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewCtaT3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-derived layout params
    // and leaves attaching to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_cta_t3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewCtaT3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches under rootView by id alone, so a view can move between containers in
      // the layout without affecting bind, as long as its id and class stay the same.
      id = R.id.card_cta_center_aligned_container;
      // The declared local type is checked when the found view is assigned, so a view with the
      // right id but another class fails with ClassCastException instead of the missing-view
      // error.
      ConstraintLayout cardCtaCenterAlignedContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCtaCenterAlignedContainer == null) {
        break missingId;
      }

      id = R.id.card_cta_left_aligned_container;
      LinearLayout cardCtaLeftAlignedContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCtaLeftAlignedContainer == null) {
        break missingId;
      }

      id = R.id.card_cta_left_aligned_info_container;
      ConstraintLayout cardCtaLeftAlignedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCtaLeftAlignedInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_cta_left_aligned_title_info_container;
      LinearLayout cardCtaLeftAlignedTitleInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCtaLeftAlignedTitleInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_thumb_center_click_through_button;
      ImageView cardThumbCenterClickThroughButton = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbCenterClickThroughButton == null) {
        break missingId;
      }

      id = R.id.card_thumb_center_image;
      ImageView cardThumbCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbCenterImage == null) {
        break missingId;
      }

      id = R.id.card_thumb_center_info_container;
      LinearLayout cardThumbCenterInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbCenterInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_thumb_center_sub_title;
      FontTextView cardThumbCenterSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbCenterSubTitle == null) {
        break missingId;
      }

      id = R.id.card_thumb_center_title;
      FontTextView cardThumbCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbCenterTitle == null) {
        break missingId;
      }

      id = R.id.card_thumb_click_through_button;
      ImageView cardThumbClickThroughButton = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbClickThroughButton == null) {
        break missingId;
      }

      id = R.id.card_thumb_click_through_label;
      FontTextView cardThumbClickThroughLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbClickThroughLabel == null) {
        break missingId;
      }

      id = R.id.card_thumb_image;
      ImageView cardThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbImage == null) {
        break missingId;
      }

      id = R.id.card_thumb_sub_title;
      FontTextView cardThumbSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbSubTitle == null) {
        break missingId;
      }

      id = R.id.card_thumb_title;
      FontTextView cardThumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbTitle == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass, so a root of the wrong type surfaces
      // as ClassCastException even when every child is present.
      return new CardViewCtaT3Binding((AnalyticsReportingCardView) rootView,
          cardCtaCenterAlignedContainer, cardCtaLeftAlignedContainer,
          cardCtaLeftAlignedInfoContainer, cardCtaLeftAlignedTitleInfoContainer,
          cardParentContainer, cardThumbCenterClickThroughButton, cardThumbCenterImage,
          cardThumbCenterInfoContainer, cardThumbCenterSubTitle, cardThumbCenterTitle,
          cardThumbClickThroughButton, cardThumbClickThroughLabel, cardThumbImage, cardThumbSubTitle,
          cardThumbTitle);
    }
    // Example: if card_cta_center_aligned_container is present but card_cta_left_aligned_container
    // is not, id keeps the second lookup's value, the message names that resource, and no later
    // lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
