/*
 * Binds the photos_item_view layout, a FrameLayout root holding a media item's image, overlay,
 * exclusive badge, title and date views. inflate builds the item and passes its root to bind, or
 * bind can be called on an item view that already exists. bind looks up the five children in a
 * fixed order, date first and title last. It throws with the resource name of the first one
 * missing, so every returned binding has all five views.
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
  * Final, with a private constructor, so instances exist only through bind and always hold all
  * five child views.
  */
 public final class PhotosItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView mediaItemDate;

  @NonNull
  public final ImageView mediaItemExclusiveCarrierBadge;

  @NonNull
  public final ImageView mediaItemImage;

  @NonNull
  public final ImageView mediaItemThumbOverlay;

  @NonNull
  public final FontTextView mediaItemTitle;

  private PhotosItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView mediaItemDate, @NonNull ImageView mediaItemExclusiveCarrierBadge,
      @NonNull ImageView mediaItemImage, @NonNull ImageView mediaItemThumbOverlay,
      @NonNull FontTextView mediaItemTitle) {
    this.rootView = rootView;
    this.mediaItemDate = mediaItemDate;
    this.mediaItemExclusiveCarrierBadge = mediaItemExclusiveCarrierBadge;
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
  public static PhotosItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means the returned view is always this layout's FrameLayout
    // root. A non-null parent still supplies layout params, and attachToParent true then adds the
    // root via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.photos_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is typed by the variable it is assigned to; for example, the view with id
      // media_item_date must be a FontTextView, or the assignment throws ClassCastException.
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

      // The root must be a FrameLayout, or this cast throws even though every child was found.
      return new PhotosItemViewBinding((FrameLayout) rootView, mediaItemDate,
          mediaItemExclusiveCarrierBadge, mediaItemImage, mediaItemThumbOverlay, mediaItemTitle);
    }
    // For a missing title, id still equals R.id.media_item_title here, and getResourceName turns
    // it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
