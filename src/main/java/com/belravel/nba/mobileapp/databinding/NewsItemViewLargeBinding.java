/*
 * Binds the eleven named child views of the news_item_view_large layout under a FrameLayout root:
 * two FontTextView fields, eight image views and an inner FrameLayout. It uses three IDs that
 * NewsItemViewBinding also uses: media_item_exclusive_carrier_badge, media_item_image and
 * media_item_title. Each binding searches only the tree it is given. inflate always finishes in
 * bind, which checks all eleven IDs in order before constructing the holder, so every field of a
 * returned instance is non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class NewsItemViewLargeBinding implements ViewBinding {
  /**
   * This is the view passed to bind itself, not a child found by ID. It is therefore a different
   * object from mediaItemLayout, which is located by ID lookup inside it.
   */
  private final FrameLayout rootView;

  public final FontTextView mediaItemDate;

  public final ImageView mediaItemExclusiveCarrierBadge;

  public final ImageView mediaItemIconLive;

  public final ImageView mediaItemIconLiveActive;

  public final ImageView mediaItemImage;

  public final ImageView mediaItemImageTrueSize;

  public final FrameLayout mediaItemLayout;

  public final ImageView mediaItemReplayPhotos;

  public final ImageView mediaItemSponsorBadge;

  public final ImageView mediaItemThumbOverlay;

  public final FontTextView mediaItemTitle;

  private NewsItemViewLargeBinding(FrameLayout rootView, FontTextView mediaItemDate,
      ImageView mediaItemExclusiveCarrierBadge, ImageView mediaItemIconLive,
      ImageView mediaItemIconLiveActive, ImageView mediaItemImage, ImageView mediaItemImageTrueSize,
      FrameLayout mediaItemLayout, ImageView mediaItemReplayPhotos, ImageView mediaItemSponsorBadge,
      ImageView mediaItemThumbOverlay, FontTextView mediaItemTitle) {
    this.rootView = rootView;
    this.mediaItemDate = mediaItemDate;
    this.mediaItemExclusiveCarrierBadge = mediaItemExclusiveCarrierBadge;
    this.mediaItemIconLive = mediaItemIconLive;
    this.mediaItemIconLiveActive = mediaItemIconLiveActive;
    this.mediaItemImage = mediaItemImage;
    this.mediaItemImageTrueSize = mediaItemImageTrueSize;
    this.mediaItemLayout = mediaItemLayout;
    this.mediaItemReplayPhotos = mediaItemReplayPhotos;
    this.mediaItemSponsorBadge = mediaItemSponsorBadge;
    this.mediaItemThumbOverlay = mediaItemThumbOverlay;
    this.mediaItemTitle = mediaItemTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NewsItemViewLargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root is added to parent only when attachToParent is
   * true, which then requires a non-null parent.
   */
  public static NewsItemViewLargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_view_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsItemViewLargeBinding bind(View rootView) {
    int id;
    // Each step records the ID before its lookup, so a break leaves id pointing at the failed
    // lookup. For example, if media_item_sponsor_badge is absent, the first eight checks pass and
    // the message names media_item_sponsor_badge, while the last two lookups are skipped.
    missingId: {
      id = R.id.media_item_date;
      FontTextView mediaItemDate = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemDate == null) {
        break missingId;
      }

      id = R.id.media_item_exclusive_carrier_badge;
      ImageView mediaItemExclusiveCarrierBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemExclusiveCarrierBadge == null) {
        break missingId;
      }

      id = R.id.media_item_icon_live;
      ImageView mediaItemIconLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemIconLive == null) {
        break missingId;
      }

      id = R.id.media_item_icon_live_active;
      ImageView mediaItemIconLiveActive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemIconLiveActive == null) {
        break missingId;
      }

      id = R.id.media_item_image;
      ImageView mediaItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImage == null) {
        break missingId;
      }

      id = R.id.media_item_image_true_size;
      ImageView mediaItemImageTrueSize = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImageTrueSize == null) {
        break missingId;
      }

      id = R.id.media_item_layout;
      // Cast to FrameLayout like the root. A different container type at this ID fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout mediaItemLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemLayout == null) {
        break missingId;
      }

      id = R.id.media_item_replay_photos;
      ImageView mediaItemReplayPhotos = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemReplayPhotos == null) {
        break missingId;
      }

      id = R.id.media_item_sponsor_badge;
      ImageView mediaItemSponsorBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemSponsorBadge == null) {
        break missingId;
      }

      id = R.id.media_item_thumb_overlay;
      ImageView mediaItemThumbOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemThumbOverlay == null) {
        break missingId;
      }

      id = R.id.media_item_title;
      FontTextView mediaItemTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemTitle == null) {
        break missingId;
      }

      // All eleven views are non-null here. The arguments must stay in the constructor's parameter
      // order, because several adjacent parameters share the ImageView type and a swapped pair
      // would still compile.
      return new NewsItemViewLargeBinding((FrameLayout) rootView, mediaItemDate,
          mediaItemExclusiveCarrierBadge, mediaItemIconLive, mediaItemIconLiveActive, mediaItemImage,
          mediaItemImageTrueSize, mediaItemLayout, mediaItemReplayPhotos, mediaItemSponsorBadge,
          mediaItemThumbOverlay, mediaItemTitle);
    }
    // The NullPointerException carries the full resource name of the missing ID, so the failing
    // layout entry can be found without mapping the integer back by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
