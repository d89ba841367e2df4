/*
 * Binds the card_loyalty_h47 card layout to fields for a completed-status text, a group title, a
 * parent container, a horizontal carousel with its container, and a page control. The two inflate
 * overloads create the view tree and delegate to bind, which is also the entry point when the tree
 * already exists. bind resolves all six children or throws, so a returned binding never holds a
 * missing view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.carousel.ReactiveHorizontalScrollView;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardLoyaltyH47Binding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root element to be an
   * AnalyticsReportingCardView.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView achievementCompletedStatus;

  @NonNull
  public final FontTextView achievementGroupTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * The scrolling carousel itself. carouselScrollViewContainer is a separate lookup, so both ids
   * must be present in the layout.
   */
  @NonNull
  public final ReactiveHorizontalScrollView carouselScrollView;

  @NonNull
  public final LinearLayout carouselScrollViewContainer;

  /**
   * Page indicator typed with its own class, so callers need no cast.
   */
  @NonNull
  public final PageControl carouselViewpagerPageControl;

  private CardLoyaltyH47Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView achievementCompletedStatus,
      @NonNull FontTextView achievementGroupTitle, @NonNull LinearLayout cardParentContainer,
      @NonNull ReactiveHorizontalScrollView carouselScrollView,
      @NonNull LinearLayout carouselScrollViewContainer,
      @NonNull PageControl carouselViewpagerPageControl) {
    this.rootView = rootView;
    this.achievementCompletedStatus = achievementCompletedStatus;
    this.achievementGroupTitle = achievementGroupTitle;
    this.cardParentContainer = cardParentContainer;
    this.carouselScrollView = carouselScrollView;
    this.carouselScrollViewContainer = carouselScrollViewContainer;
    this.carouselViewpagerPageControl = carouselViewpagerPageControl;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLoyaltyH47Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLoyaltyH47Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the returned view is the card itself; it is then added
    // to parent only when requested.
    View root = inflater.inflate(R.layout.card_loyalty_h47, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoyaltyH47Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are tried in the written order, and the first null lookup breaks out with id still set
    // to that view.
    missingId: {
      id = R.id.achievement_completed_status;
      FontTextView achievementCompletedStatus = ViewBindings.findChildViewById(rootView, id);
      if (achievementCompletedStatus == null) {
        break missingId;
      }

      id = R.id.achievement_group_title;
      FontTextView achievementGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementGroupTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.carousel_scroll_view;
      // If the carousel is missing, the title, status and parent container found above are
      // dropped, and the error names carousel_scroll_view.
      ReactiveHorizontalScrollView carouselScrollView = ViewBindings.findChildViewById(rootView, id);
      if (carouselScrollView == null) {
        break missingId;
      }

      id = R.id.carousel_scroll_view_container;
      LinearLayout carouselScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (carouselScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.carousel_viewpager_page_control;
      PageControl carouselViewpagerPageControl = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewpagerPageControl == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new CardLoyaltyH47Binding((AnalyticsReportingCardView) rootView,
          achievementCompletedStatus, achievementGroupTitle, cardParentContainer, carouselScrollView,
          carouselScrollViewContainer, carouselViewpagerPageControl);
    }
    // Resolves the failing id to its full resource name, which the next line appends to a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
