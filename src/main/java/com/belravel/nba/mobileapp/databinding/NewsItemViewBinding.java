/*
 * Binds the five named child views of the news_item_view layout, whose root is a FrameLayout: two
 * FontTextView fields, two image views and a LinearLayout. inflate inflates that layout and hands
 * the result to bind. bind resolves the five IDs in order and returns a fully populated holder.
 * Otherwise it throws a NullPointerException naming the first ID that is missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class NewsItemViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FontTextView mediaItemDescription;

  public final ImageView mediaItemExclusiveCarrierBadge;

  public final ImageView mediaItemImage;

  public final FontTextView mediaItemTitle;

  public final LinearLayout mediaItemTitleLayout;

  private NewsItemViewBinding(FrameLayout rootView, FontTextView mediaItemDescription,
      ImageView mediaItemExclusiveCarrierBadge, ImageView mediaItemImage, FontTextView mediaItemTitle,
      LinearLayout mediaItemTitleLayout) {
    this.rootView = rootView;
    this.mediaItemDescription = mediaItemDescription;
    this.mediaItemExclusiveCarrierBadge = mediaItemExclusiveCarrierBadge;
    this.mediaItemImage = mediaItemImage;
    this.mediaItemTitle = mediaItemTitle;
    this.mediaItemTitleLayout = mediaItemTitleLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NewsItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked. parent may be null
   * only when attachToParent is false, since otherwise addView is called on it.
   */
  public static NewsItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsItemViewBinding bind(View rootView) {
    int id;
    // Any null lookup leaves this block with id naming the view that was not found. For example, a
    // layout missing only media_item_title passes the first three checks and reports
    // media_item_title, skipping the last lookup.
    missingId: {
      id = R.id.media_item_description;
      FontTextView mediaItemDescription = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemDescription == null) {
        break missingId;
      }

      id = R.id.media_item_exclusive_carrier_badge;
      ImageView mediaItemExclusiveCarrierBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemExclusiveCarrierBadge == null) {
        break missingId;
      }

      id = R.id.media_item_image;
      ImageView mediaItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImage == null) {
        break missingId;
      }

      id = R.id.media_item_title;
      FontTextView mediaItemTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemTitle == null) {
        break missingId;
      }

      id = R.id.media_item_title_layout;
      LinearLayout mediaItemTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaItemTitleLayout == null) {
        break missingId;
      }

      // Only reached with all five views found. The FrameLayout cast means a different root type
      // fails with ClassCastException rather than the missing-view error.
      return new NewsItemViewBinding((FrameLayout) rootView, mediaItemDescription,
          mediaItemExclusiveCarrierBadge, mediaItemImage, mediaItemTitle, mediaItemTitleLayout);
    }
    // The integer ID is turned back into its resource name, so the exception message reads as a
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
