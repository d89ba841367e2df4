/*
 * Binds the views of the card_coach_detail_f42 layout to typed final fields, so callers can use
 * them without doing their own id lookups. Both inflate overloads end in bind. bind looks up nine
 * child views in a fixed order and either builds the binding or throws on the first id it cannot
 * find. The root must be an AnalyticsReportingCardView, and getRoot returns it. The other fields
 * form two parallel sets of container, image, name and title views, one set named for the head
 * coach, plus a single parent container.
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

/**
 * Every field is final and assigned once by the private constructor, so an instance stays tied to
 * the view tree it was bound from.
 */
public final class CardCoachDetailF42Binding implements ViewBinding {
  /**
   * Kept private and typed as the card view, so getRoot can return the narrower type instead of a
   * plain View.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardCoachDetailCoachContainer;

  @NonNull
  public final ConstraintLayout cardCoachDetailHeadCoachContainer;

  @NonNull
  public final ImageView cardCoachDetailImage;

  @NonNull
  public final FontTextView cardCoachDetailName;

  @NonNull
  public final FontTextView cardCoachDetailTitle;

  @NonNull
  public final ImageView cardHeadCoachDetailImage;

  @NonNull
  public final FontTextView cardHeadCoachDetailName;

  @NonNull
  public final FontTextView cardHeadCoachDetailTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private CardCoachDetailF42Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardCoachDetailCoachContainer,
      @NonNull ConstraintLayout cardCoachDetailHeadCoachContainer,
      @NonNull ImageView cardCoachDetailImage, @NonNull FontTextView cardCoachDetailName,
      @NonNull FontTextView cardCoachDetailTitle, @NonNull ImageView cardHeadCoachDetailImage,
      @NonNull FontTextView cardHeadCoachDetailName, @NonNull FontTextView cardHeadCoachDetailTitle,
      @NonNull LinearLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardCoachDetailCoachContainer = cardCoachDetailCoachContainer;
    this.cardCoachDetailHeadCoachContainer = cardCoachDetailHeadCoachContainer;
    this.cardCoachDetailImage = cardCoachDetailImage;
    this.cardCoachDetailName = cardCoachDetailName;
    this.cardCoachDetailTitle = cardCoachDetailTitle;
    this.cardHeadCoachDetailImage = cardHeadCoachDetailImage;
    this.cardHeadCoachDetailName = cardHeadCoachDetailName;
    this.cardHeadCoachDetailTitle = cardHeadCoachDetailTitle;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCoachDetailF42Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCoachDetailF42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false means the parent, when given, only supplies layout params for the root.
    // Attaching is left to addView below, so bind always receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.card_coach_detail_f42, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCoachDetailF42Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block. That skips the return and falls through to
    // the throw, with id still holding the id that was not found. Lookups run in field order, so
    // if several views are absent, only the earliest one is reported.
    missingId: {
      id = R.id.card_coach_detail_coach_container;
      ConstraintLayout cardCoachDetailCoachContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailCoachContainer == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_head_coach_container;
      ConstraintLayout cardCoachDetailHeadCoachContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailHeadCoachContainer == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_image;
      ImageView cardCoachDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailImage == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_name;
      FontTextView cardCoachDetailName = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailName == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_title;
      FontTextView cardCoachDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailTitle == null) {
        break missingId;
      }

      id = R.id.card_head_coach_detail_image;
      ImageView cardHeadCoachDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadCoachDetailImage == null) {
        break missingId;
      }

      id = R.id.card_head_coach_detail_name;
      FontTextView cardHeadCoachDetailName = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadCoachDetailName == null) {
        break missingId;
      }

      id = R.id.card_head_coach_detail_title;
      FontTextView cardHeadCoachDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadCoachDetailTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      // Other card bindings here type this same id as a FrameLayout. Because the lookup result is
      // cast to LinearLayout on assignment, a view of another class under this id throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not an
      // AnalyticsReportingCardView, so bind only accepts roots with this layout's root class.
      return new CardCoachDetailF42Binding((AnalyticsReportingCardView) rootView,
          cardCoachDetailCoachContainer, cardCoachDetailHeadCoachContainer, cardCoachDetailImage,
          cardCoachDetailName, cardCoachDetailTitle, cardHeadCoachDetailImage,
          cardHeadCoachDetailName, cardHeadCoachDetailTitle, cardParentContainer);
    }
    // getResourceName returns the package:type/entry form, so a missing card_parent_container
    // produces a message ending in id/card_parent_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
