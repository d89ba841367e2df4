/*
 * Binds the card_media_carousel layout, which pairs a horizontal scroll view and a pager container
 * with a page control and a background image. inflate builds the layout and hands its root to
 * bind. bind finds six required children by id in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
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

import com.belravel.nba.mobile.home.cards.carousel.ReactiveHorizontalScrollView;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Instances are immutable and come only from bind, through the private constructor.
 */
public final class CardMediaCarouselBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final PageControl cardMediaCarouselViewpagerPageControl;

  @NonNull
  public final ReactiveHorizontalScrollView cardNewCarouselScrollView;

  @NonNull
  public final LinearLayout cardNewCarouselScrollViewContainer;

  @NonNull
  public final LinearLayout cardNewCarouselViewpagerContainer;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ImageView cardViewCarouselBgImage;

  /**
   * Every argument has already been null-checked by bind, so each public field is non-null for the
   * binding's lifetime.
   */
  private CardMediaCarouselBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull PageControl cardMediaCarouselViewpagerPageControl,
      @NonNull ReactiveHorizontalScrollView cardNewCarouselScrollView,
      @NonNull LinearLayout cardNewCarouselScrollViewContainer,
      @NonNull LinearLayout cardNewCarouselViewpagerContainer,
      @NonNull LinearLayout cardParentContainer, @NonNull ImageView cardViewCarouselBgImage) {
    this.rootView = rootView;
    this.cardMediaCarouselViewpagerPageControl = cardMediaCarouselViewpagerPageControl;
    this.cardNewCarouselScrollView = cardNewCarouselScrollView;
    this.cardNewCarouselScrollViewContainer = cardNewCarouselScrollViewContainer;
    this.cardNewCarouselViewpagerContainer = cardNewCarouselViewpagerContainer;
    this.cardParentContainer = cardParentContainer;
    this.cardViewCarouselBgImage = cardViewCarouselBgImage;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done separately so the returned view
    // is the card, not the parent.
    View root = inflater.inflate(R.layout.card_media_carousel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaCarouselBinding bind(@NonNull View rootView) {
    // Keeps the current id so the error after the block names the lookup that failed.
    int id;
    missingId: {
      // Six lookups in fixed order: with both the page control and the background image absent,
      // only card_media_carousel_viewpager_page_control is reported.
      id = R.id.card_media_carousel_viewpager_page_control;
      // Searches the root's children only; a view of the wrong class under this id throws
      // ClassCastException rather than returning null.
      PageControl cardMediaCarouselViewpagerPageControl = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaCarouselViewpagerPageControl == null) {
        break missingId;
      }

      id = R.id.card_new_carousel_scroll_view;
      ReactiveHorizontalScrollView cardNewCarouselScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cardNewCarouselScrollView == null) {
        break missingId;
      }

      id = R.id.card_new_carousel_scroll_view_container;
      LinearLayout cardNewCarouselScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNewCarouselScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.card_new_carousel_viewpager_container;
      LinearLayout cardNewCarouselViewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNewCarouselViewpagerContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_view_carousel_bg_image;
      ImageView cardViewCarouselBgImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCarouselBgImage == null) {
        break missingId;
      }

      // The cast runs after all six lookups, so a root of the wrong class fails only once every
      // child has been found.
      return new CardMediaCarouselBinding((AnalyticsReportingCardView) rootView,
          cardMediaCarouselViewpagerPageControl, cardNewCarouselScrollView,
          cardNewCarouselScrollViewContainer, cardNewCarouselViewpagerContainer, cardParentContainer,
          cardViewCarouselBgImage);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
