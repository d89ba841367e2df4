/*
 * View binding for card_category_select_list_f65, whose root is an AnalyticsReportingCardView. It
 * exposes the card's title and button text views, a sponsor image, a ConstraintLayout parent
 * container and the horizontally scrolling list: a HorizontalScrollView wrapping the LinearLayout
 * that holds the items. inflate creates the view detached, adds it to a parent on request and
 * passes it to bind. bind resolves all six children by id before building the binding, or throws
 * naming the first one that is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardCategorySelectListF65Binding implements ViewBinding {
  /**
   * Typed as AnalyticsReportingCardView, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final TextView cardButton;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ImageView cardSponsorImage;

  @NonNull
  public final TextView cardTitle;

  /**
   * The layout for displaying items in the list
   */
  @NonNull
  public final LinearLayout categoryListContainer;

  /**
   * The scrollview that enables horizontal scrolling
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Private; bind is the only caller, so every instance has all six child views non-null.
   */
  private CardCategorySelectListF65Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull TextView cardButton, @NonNull ConstraintLayout cardParentContainer,
      @NonNull ImageView cardSponsorImage, @NonNull TextView cardTitle,
      @NonNull LinearLayout categoryListContainer, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.cardParentContainer = cardParentContainer;
    this.cardSponsorImage = cardSponsorImage;
    this.cardTitle = cardTitle;
    this.categoryListContainer = categoryListContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCategorySelectListF65Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategorySelectListF65Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the card itself, whichever parent is given.
    View root = inflater.inflate(R.layout.card_category_select_list_f65, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategorySelectListF65Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, card_button first and scroll_view last, and the first null
    // breaks out with id still naming it.
    missingId: {
      id = R.id.card_button;
      TextView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_sponsor_image;
      ImageView cardSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSponsorImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.category_list_container;
      // The list container is looked up independently of the scroll view; findChildViewById finds
      // it at any depth under the root.
      LinearLayout categoryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryListContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AnalyticsReportingCardView.
      return new CardCategorySelectListF65Binding((AnalyticsReportingCardView) rootView, cardButton,
          cardParentContainer, cardSponsorImage, cardTitle, categoryListContainer, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
