/*
 * Binds photo_item_view, a FrameLayout that holds five image views and two text views, into final
 * fields. The inflate overloads create the layout and pass it to bind. bind resolves each child
 * once, stops at the first ID that is not present and reports it by resource name. All seven
 * fields are non-null after construction, so callers can use them directly.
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

public final class PhotoItemViewBinding implements ViewBinding {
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
  public final ImageView mediaItemThumbOverlay;

  @NonNull
  public final FontTextView mediaItemTitle;

  /**
   * Private; bind is the only caller and supplies views it has already checked.
   */
  private PhotoItemViewBinding(@NonNull FrameLayout rootView, @NonNull FontTextView mediaItemDate,
      @NonNull ImageView mediaItemExclusiveCarrierBadge, @NonNull ImageView mediaItemIconLive,
      @NonNull ImageView mediaItemIconLiveActive, @NonNull ImageView mediaItemImage,
      @NonNull ImageView mediaItemThumbOverlay, @NonNull FontTextView mediaItemTitle) {
    this.rootView = rootView;
    this.mediaItemDate = mediaItemDate;
    this.mediaItemExclusiveCarrierBadge = mediaItemExclusiveCarrierBadge;
    this.mediaItemIconLive = mediaItemIconLive;
    this.mediaItemIconLiveActive = mediaItemIconLiveActive;
    this.mediaItemImage = mediaItemImage;
    this.mediaItemThumbOverlay = mediaItemThumbOverlay;
    this.mediaItemTitle = mediaItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attachToParent then decides whether parent receives
    // it through addView. A null parent is therefore only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.photo_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; a break from the labeled block leaves it on the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.media_item_date;
      // findChildViewById looks below the root and never at the root itself. A found view of the
      // wrong class throws ClassCastException when it is assigned.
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

      // icon_live and icon_live_active are separate IDs, and both must be present for the binding
      // to be built.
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

      // Every lookup has passed at this point. The root must be a FrameLayout, or this cast
      // throws.
      return new PhotoItemViewBinding((FrameLayout) rootView, mediaItemDate,
          mediaItemExclusiveCarrierBadge, mediaItemIconLive, mediaItemIconLiveActive, mediaItemImage,
          mediaItemThumbOverlay, mediaItemTitle);
    }
    // Worked example: with media_item_image absent, the first four lookups succeed and the fifth
    // breaks with id set to R.id.media_item_image, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
