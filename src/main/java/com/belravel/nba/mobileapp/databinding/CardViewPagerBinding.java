/*
 * Wraps the card_view_pager layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up eight required children by ID in a fixed order and throws a NullPointerException naming
 * the first one that is absent. bind also casts the root to AnalyticsReportingCardView without
 * checking its type first. Every field is final and set once by the private constructor, which
 * only bind calls.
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

import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobile.home.cards.pager.RatioViewPager;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.home.view.CurrentGamesView;
import com.belravel.nba.mobile.home.view.MediaItemGridView;
import com.belravel.nba.mobile.home.view.MediaItemListView;
import com.belravel.nba.mobileapp.R;

public final class CardViewPagerBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardViewButtonFrame;

  @NonNull
  public final ImageView cardViewCarouselBgImage;

  @NonNull
  public final RatioViewPager cardViewPagerHolder;

  /**
   * A second pager, separate from cardViewPagerHolder and typed as the plain ViewPager; bind fails
   * unless both exist.
   */
  @NonNull
  public final ViewPager cardViewPagerHolder255;

  @NonNull
  public final PageControl detailDots;

  @NonNull
  public final MediaItemGridView mediaItemGridView;

  @NonNull
  public final MediaItemListView mediaItemListView;

  @NonNull
  public final CurrentGamesView todayGamesView;

  private CardViewPagerBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardViewButtonFrame, @NonNull ImageView cardViewCarouselBgImage,
      @NonNull RatioViewPager cardViewPagerHolder, @NonNull ViewPager cardViewPagerHolder255,
      @NonNull PageControl detailDots, @NonNull MediaItemGridView mediaItemGridView,
      @NonNull MediaItemListView mediaItemListView, @NonNull CurrentGamesView todayGamesView) {
    this.rootView = rootView;
    this.cardViewButtonFrame = cardViewButtonFrame;
    this.cardViewCarouselBgImage = cardViewCarouselBgImage;
    this.cardViewPagerHolder = cardViewPagerHolder;
    this.cardViewPagerHolder255 = cardViewPagerHolder255;
    this.detailDots = detailDots;
    this.mediaItemGridView = mediaItemGridView;
    this.mediaItemListView = mediaItemListView;
    this.todayGamesView = todayGamesView;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs for its root cast. The parent is still passed so the root's layout params are
    // generated for that container.
    View root = inflater.inflate(R.layout.card_view_pager, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the
    // missing view, and later views go unchecked. If detail_dots and today_games_view are both
    // absent, only detail_dots is reported.
    missingId: {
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

      id = R.id.card_view_pager_holder;
      RatioViewPager cardViewPagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPagerHolder == null) {
        break missingId;
      }

      id = R.id.card_view_pager_holder_255;
      ViewPager cardViewPagerHolder255 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPagerHolder255 == null) {
        break missingId;
      }

      id = R.id.detail_dots;
      PageControl detailDots = ViewBindings.findChildViewById(rootView, id);
      if (detailDots == null) {
        break missingId;
      }

      id = R.id.media_item_grid_view;
      MediaItemGridView mediaItemGridView = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemGridView == null) {
        break missingId;
      }

      id = R.id.media_item_list_view;
      MediaItemListView mediaItemListView = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemListView == null) {
        break missingId;
      }

      id = R.id.today_games_view;
      CurrentGamesView todayGamesView = ViewBindings.findChildViewById(rootView, id);
      if (todayGamesView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws a ClassCastException if the
      // layout's root is another view class.
      return new CardViewPagerBinding((AnalyticsReportingCardView) rootView, cardViewButtonFrame,
          cardViewCarouselBgImage, cardViewPagerHolder, cardViewPagerHolder255, detailDots,
          mediaItemGridView, mediaItemListView, todayGamesView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message ends in
    // "...:id/detail_dots" rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
