/*
 * Binds the card_cheerleader_g11 layout, which holds an image, a name, four label/value pairs of
 * FontTextViews, a ConstraintLayout container and a Guideline, all under an
 * AnalyticsReportingCardView root. inflate builds the tree and passes it to bind, which finds
 * every child id before the private constructor runs; bind can also wrap a tree that was inflated
 * elsewhere. An instance therefore exists only when all twelve children were found with the
 * expected types, and every public field is final and non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardCheerleaderG11Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as
   * AnalyticsReportingCardView so callers need no cast.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardCheerleaderCollegeLabel;

  @NonNull
  public final FontTextView cardCheerleaderCollegeValue;

  @NonNull
  public final FontTextView cardCheerleaderExpLabel;

  @NonNull
  public final FontTextView cardCheerleaderExpValue;

  @NonNull
  public final FontTextView cardCheerleaderHometownLabel;

  @NonNull
  public final FontTextView cardCheerleaderHometownValue;

  @NonNull
  public final ImageView cardCheerleaderImage;

  @NonNull
  public final FontTextView cardCheerleaderName;

  @NonNull
  public final FontTextView cardCheerleaderOccupationLabel;

  @NonNull
  public final FontTextView cardCheerleaderOccupationValue;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final Guideline guideline;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores the references
   * it is given and does no lookup of its own.
   */
  private CardCheerleaderG11Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardCheerleaderCollegeLabel,
      @NonNull FontTextView cardCheerleaderCollegeValue,
      @NonNull FontTextView cardCheerleaderExpLabel, @NonNull FontTextView cardCheerleaderExpValue,
      @NonNull FontTextView cardCheerleaderHometownLabel,
      @NonNull FontTextView cardCheerleaderHometownValue, @NonNull ImageView cardCheerleaderImage,
      @NonNull FontTextView cardCheerleaderName,
      @NonNull FontTextView cardCheerleaderOccupationLabel,
      @NonNull FontTextView cardCheerleaderOccupationValue,
      @NonNull ConstraintLayout cardParentContainer, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cardCheerleaderCollegeLabel = cardCheerleaderCollegeLabel;
    this.cardCheerleaderCollegeValue = cardCheerleaderCollegeValue;
    this.cardCheerleaderExpLabel = cardCheerleaderExpLabel;
    this.cardCheerleaderExpValue = cardCheerleaderExpValue;
    this.cardCheerleaderHometownLabel = cardCheerleaderHometownLabel;
    this.cardCheerleaderHometownValue = cardCheerleaderHometownValue;
    this.cardCheerleaderImage = cardCheerleaderImage;
    this.cardCheerleaderName = cardCheerleaderName;
    this.cardCheerleaderOccupationLabel = cardCheerleaderOccupationLabel;
    this.cardCheerleaderOccupationValue = cardCheerleaderOccupationValue;
    this.cardParentContainer = cardParentContainer;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller decides where the returned root ends up.
   */
  @NonNull
  public static CardCheerleaderG11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated with attachToRoot false and, when attachToParent is true, added with
   * addView afterwards, so parent must then be non-null. A parent passed with attachToParent false
   * still lets the inflater build layout params for the root from it.
   */
  @NonNull
  public static CardCheerleaderG11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_cheerleader_g11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twelve ids is looked up in the order below and checked before the next one. id
   * always holds the most recent one tried, so a break leaves it naming the first id that was not
   * found. If the six label/value views resolve but card_cheerleader_image does not, the lookups
   * stop there and the message names card_cheerleader_image, even if later ids are missing too.
   */
  @NonNull
  public static CardCheerleaderG11Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_cheerleader_college_label;
      // A view that has this id but is not a FontTextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      FontTextView cardCheerleaderCollegeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderCollegeLabel == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_college_value;
      FontTextView cardCheerleaderCollegeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderCollegeValue == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_exp_label;
      FontTextView cardCheerleaderExpLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderExpLabel == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_exp_value;
      FontTextView cardCheerleaderExpValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderExpValue == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_hometown_label;
      FontTextView cardCheerleaderHometownLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderHometownLabel == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_hometown_value;
      FontTextView cardCheerleaderHometownValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderHometownValue == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_image;
      ImageView cardCheerleaderImage = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderImage == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_name;
      FontTextView cardCheerleaderName = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderName == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_occupation_label;
      FontTextView cardCheerleaderOccupationLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderOccupationLabel == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_occupation_value;
      FontTextView cardCheerleaderOccupationValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderOccupationValue == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast to AnalyticsReportingCardView only now, after every child has been found.
      return new CardCheerleaderG11Binding((AnalyticsReportingCardView) rootView,
          cardCheerleaderCollegeLabel, cardCheerleaderCollegeValue, cardCheerleaderExpLabel,
          cardCheerleaderExpValue, cardCheerleaderHometownLabel, cardCheerleaderHometownValue,
          cardCheerleaderImage, cardCheerleaderName, cardCheerleaderOccupationLabel,
          cardCheerleaderOccupationValue, cardParentContainer, guideline);
    }
    // getResourceName yields the full package:type/entry name, so when only the guideline is
    // absent the message ends with id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
