/*
 * Binds the carousel card layout to typed fields so callers can reach its six child views without
 * looking them up themselves. Either inflate overload builds the layout and passes the new root to
 * bind, and bind can also take a root inflated elsewhere. bind finds each child by id, casts the
 * root to AnalyticsReportingCardView and hands everything to the private constructor, so an
 * instance exists only once every lookup has succeeded. A missing child ends the call with a
 * NullPointerException that names its resource.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.nba.mobile.home.cards.carousel.ReactiveHorizontalScrollView;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardViewCarouselBinding implements ViewBinding {
  /**
   * Held as the card view type because bind casts the root to it; getRoot returns this same object
   * rather than looking it up again.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Each view field is written once by the constructor and cannot be null afterwards, since bind
   * throws before construction if any lookup comes back null.
   */
  @NonNull
  public final LinearLayout cardViewButtonFrame;

  @NonNull
  public final ImageView cardViewCarouselBgImage;

  @NonNull
  public final LinearLayout cardViewCarouselFrame;

  @NonNull
  public final ViewPager cardViewPagerHolder;

  @NonNull
  public final PageControl detailDots;

  @NonNull
  public final ReactiveHorizontalScrollView scrollView;

  private CardViewCarouselBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardViewButtonFrame, @NonNull ImageView cardViewCarouselBgImage,
      @NonNull LinearLayout cardViewCarouselFrame, @NonNull ViewPager cardViewPagerHolder,
      @NonNull PageControl detailDots, @NonNull ReactiveHorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.cardViewButtonFrame = cardViewButtonFrame;
    this.cardViewCarouselBgImage = cardViewCarouselBgImage;
    this.cardViewCarouselFrame = cardViewCarouselFrame;
    this.cardViewPagerHolder = cardViewPagerHolder;
    this.detailDots = detailDots;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; the addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several views are missing only the first one
      // reached is reported.
      id = R.id.card_view_button_frame;
      LinearLayout cardViewButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButtonFrame == null) {
        break missingId;
      }

      id = R.id.card_view_carousel_bg_image;
      ImageView cardViewCarouselBgImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCarouselBgImage == null) {
        break missingId;
      }

      id = R.id.card_view_carousel_frame;
      LinearLayout cardViewCarouselFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCarouselFrame == null) {
        break missingId;
      }

      id = R.id.card_view_pager_holder;
      ViewPager cardViewPagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPagerHolder == null) {
        break missingId;
      }

      id = R.id.detail_dots;
      PageControl detailDots = ViewBindings.findChildViewById(rootView, id);
      if (detailDots == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ReactiveHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new CardViewCarouselBinding((AnalyticsReportingCardView) rootView,
          cardViewButtonFrame, cardViewCarouselBgImage, cardViewCarouselFrame, cardViewPagerHolder,
          detailDots, scrollView);
    }
    // Example: if only detail_dots is absent, the first four checks pass, id ends as
    // R.id.detail_dots, scroll_view is never searched, and the message carries detail_dots' full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
