/*
 * Gives typed access to the views of the layout resource video_item_view_large. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up each required child in a
 * fixed order and builds the binding only when none is missing. A missing view makes it throw
 * NullPointerException naming the first id not found. The root must be a FrameLayout, because bind
 * casts it after the lookups.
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
import com.belravel.nba.mobileapp.R;

/**
 * Instances come only from bind through the private constructor, and every field is final, so a
 * binding always refers to the one tree it was bound to.
 */
public final class VideoItemViewLargeBinding implements ViewBinding {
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

  @NonNull
  public final ImageView mediaItemImage;

  @NonNull
  public final ImageView mediaItemImageTrueSize;

  /**
   * Found among the root's descendants rather than taken from the root, so it is a different view
   * from the FrameLayout returned by getRoot even though both have the same type.
   */
  @NonNull
  public final FrameLayout mediaItemLayout;

  @NonNull
  public final ImageView mediaItemReplayPhotos;

  @NonNull
  public final ImageView mediaItemSponsorBadge;

  @NonNull
  public final ImageView mediaItemThumbOverlay;

  @NonNull
  public final FontTextView mediaItemTitle;

  private VideoItemViewLargeBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView mediaItemDate, @NonNull ImageView mediaItemExclusiveCarrierBadge,
      @NonNull ImageView mediaItemIconLive, @NonNull ImageView mediaItemIconLiveActive,
      @NonNull ImageView mediaItemImage, @NonNull ImageView mediaItemImageTrueSize,
      @NonNull FrameLayout mediaItemLayout, @NonNull ImageView mediaItemReplayPhotos,
      @NonNull ImageView mediaItemSponsorBadge, @NonNull ImageView mediaItemThumbOverlay,
      @NonNull FontTextView mediaItemTitle) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemViewLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no layout params and the view is not
    // attached; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemViewLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back. A given parent
    // still shapes the root's layout params, and the manual addView below throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.video_item_view_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemViewLargeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw, skipping the return; id keeps the value of that lookup,
    // so the first absent view in the order below is the one named.
    missingId: {
      id = R.id.media_item_date;
      // The result type comes from the variable, so a view with this id but of a class other than
      // FontTextView fails with ClassCastException at the assignment rather than at the null
      // check.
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
      ImageView mediaItemImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImage == null) {
        break missingId;
      }

      id = R.id.media_item_image_true_size;
      ImageView mediaItemImageTrueSize = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImageTrueSize == null) {
        break missingId;
      }

      id = R.id.media_item_layout;
      // Unlike the root, this FrameLayout has to exist as a child with its own id, and its absence
      // is reported like any other missing view.
      FrameLayout mediaItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemLayout == null) {
        break missingId;
      }

      id = R.id.media_item_replay_photos;
      ImageView mediaItemReplayPhotos = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemReplayPhotos == null) {
        break missingId;
      }

      id = R.id.media_item_sponsor_badge;
      ImageView mediaItemSponsorBadge = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemSponsorBadge == null) {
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

      // The root cast happens only after all lookups pass, so a root that is some other ViewGroup
      // but has every child fails here with ClassCastException instead of the missing-view error.
      return new VideoItemViewLargeBinding((FrameLayout) rootView, mediaItemDate,
          mediaItemExclusiveCarrierBadge, mediaItemIconLive, mediaItemIconLiveActive, mediaItemImage,
          mediaItemImageTrueSize, mediaItemLayout, mediaItemReplayPhotos, mediaItemSponsorBadge,
          mediaItemThumbOverlay, mediaItemTitle);
    }
    // Example: if media_item_sponsor_badge is absent but all earlier views exist, id equals
    // R.id.media_item_sponsor_badge at the break. getResourceName expands it to the
    // package-qualified name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-built binding; code
    // that must cope with a reduced layout has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
