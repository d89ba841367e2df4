/*
 * Binds the large top-cropped news item layout: inflate builds the view tree from
 * R.layout.news_item_view_large_top_crop and passes its root to bind. bind looks up nine required
 * child views by ID and stores them in final fields next to the FrameLayout root. A caller can use
 * either inflate overload, or pass an already inflated view straight to bind. Either way, a
 * binding exists only when every required view was found; otherwise bind throws a
 * NullPointerException naming the first absent ID in lookup order.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.util.TopCropImageView;
import com.belravel.nba.mobileapp.R;

/**
 * Only bind calls the private constructor, and only after every lookup returned a view, so no
 * field of a live instance is null.
 */
public final class NewsItemViewLargeTopCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView mediaItemDate;

  @NonNull
  public final ImageView mediaItemExclusiveCarrierBadge;

  @NonNull
  public final ImageView mediaItemIconLive;

  @NonNull
  public final ImageView mediaItemIconLiveActive;

  /**
   * The lookup result is cast to TopCropImageView when it is assigned in bind, so a view of
   * another class at this ID throws ClassCastException instead of reaching the missing-ID message.
   */
  @NonNull
  public final TopCropImageView mediaItemImage;

  @NonNull
  public final FrameLayout mediaItemLayout;

  @NonNull
  public final ImageView mediaItemReplayPhotos;

  @NonNull
  public final ImageView mediaItemThumbOverlay;

  @NonNull
  public final FontTextView mediaItemTitle;

  private NewsItemViewLargeTopCropBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView mediaItemDate, @NonNull ImageView mediaItemExclusiveCarrierBadge,
      @NonNull ImageView mediaItemIconLive, @NonNull ImageView mediaItemIconLiveActive,
      @NonNull TopCropImageView mediaItemImage, @NonNull FrameLayout mediaItemLayout,
      @NonNull ImageView mediaItemReplayPhotos, @NonNull ImageView mediaItemThumbOverlay,
      @NonNull FontTextView mediaItemTitle) {
    this.rootView = rootView;
    this.mediaItemDate = mediaItemDate;
    this.mediaItemExclusiveCarrierBadge = mediaItemExclusiveCarrierBadge;
    this.mediaItemIconLive = mediaItemIconLive;
    this.mediaItemIconLiveActive = mediaItemIconLiveActive;
    this.mediaItemImage = mediaItemImage;
    this.mediaItemLayout = mediaItemLayout;
    this.mediaItemReplayPhotos = mediaItemReplayPhotos;
    this.mediaItemThumbOverlay = mediaItemThumbOverlay;
    this.mediaItemTitle = mediaItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemViewLargeTopCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemViewLargeTopCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only to build the root's
    // layout params and returns the layout's own root; with true it would return parent, which
    // bind could not cast.
    View root = inflater.inflate(R.layout.news_item_view_large_top_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemViewLargeTopCropBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Every null check breaks out of this labeled block; the success path returns from inside, so
    // code after the block runs only when a view is missing.
    missingId: {
      id = R.id.media_item_date;
      FontTextView mediaItemDate = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemDate == null) {
        break missingId;
      }

      id = R.id.media_item_exclusive_carrier_badge;
      ImageView mediaItemExclusiveCarrierBadge = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemExclusiveCarrierBadge == null) {
        break missingId;
      }

      id = R.id.media_item_icon_live;
      ImageView mediaItemIconLive = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemIconLive == null) {
        break missingId;
      }

      id = R.id.media_item_icon_live_active;
      ImageView mediaItemIconLiveActive = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemIconLiveActive == null) {
        break missingId;
      }

      id = R.id.media_item_image;
      TopCropImageView mediaItemImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImage == null) {
        break missingId;
      }

      id = R.id.media_item_layout;
      FrameLayout mediaItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemLayout == null) {
        break missingId;
      }

      id = R.id.media_item_replay_photos;
      ImageView mediaItemReplayPhotos = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemReplayPhotos == null) {
        break missingId;
      }

      id = R.id.media_item_thumb_overlay;
      ImageView mediaItemThumbOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemThumbOverlay == null) {
        break missingId;
      }

      id = R.id.media_item_title;
      FontTextView mediaItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a view of another type passed to
      // bind fails here with ClassCastException.
      return new NewsItemViewLargeTopCropBinding((FrameLayout) rootView, mediaItemDate,
          mediaItemExclusiveCarrierBadge, mediaItemIconLive, mediaItemIconLiveActive, mediaItemImage,
          mediaItemLayout, mediaItemReplayPhotos, mediaItemThumbOverlay, mediaItemTitle);
    }
    // Example: if media_item_icon_live is absent, id still holds R.id.media_item_icon_live, and
    // the message ends with its resource name in package:type/entry form; later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
