/*
 * Binds photo_grid_thumbs_redesign_activity, a ConstraintLayout root with five image views, five
 * text views and a RecyclerView, which gives eleven fields plus the root. Either inflate overload
 * creates the layout and passes it to bind. bind resolves every child once and returns the binding
 * only when all of them were found, so callers can use each field without null checks.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PhotoGridThumbsRedesignActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonGridStyle;

  @NonNull
  public final ImageView buttonListStyle;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final FontTextView galleryDatetime;

  @NonNull
  public final FontTextView galleryDescription;

  @NonNull
  public final FontTextView galleryTitle;

  @NonNull
  public final ImageView photoThumbsBanner;

  @NonNull
  public final ImageView sponsorAdImage;

  @NonNull
  public final FontTextView sponsorAdText;

  /**
   * Bound from the ID named textView, the only ID here that is not written in lower case with
   * underscores.
   */
  @NonNull
  public final FontTextView textView;

  @NonNull
  public final RecyclerView thumbsRecyclerView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PhotoGridThumbsRedesignActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonGridStyle, @NonNull ImageView buttonListStyle,
      @NonNull ImageView buttonShare, @NonNull FontTextView galleryDatetime,
      @NonNull FontTextView galleryDescription, @NonNull FontTextView galleryTitle,
      @NonNull ImageView photoThumbsBanner, @NonNull ImageView sponsorAdImage,
      @NonNull FontTextView sponsorAdText, @NonNull FontTextView textView,
      @NonNull RecyclerView thumbsRecyclerView) {
    this.rootView = rootView;
    this.buttonGridStyle = buttonGridStyle;
    this.buttonListStyle = buttonListStyle;
    this.buttonShare = buttonShare;
    this.galleryDatetime = galleryDatetime;
    this.galleryDescription = galleryDescription;
    this.galleryTitle = galleryTitle;
    this.photoThumbsBanner = photoThumbsBanner;
    this.sponsorAdImage = sponsorAdImage;
    this.sponsorAdText = sponsorAdText;
    this.textView = textView;
    this.thumbsRecyclerView = thumbsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGridThumbsRedesignActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridThumbsRedesignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.photo_grid_thumbs_redesign_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridThumbsRedesignActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the block, it identifies the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in order of ID name. When several views are absent, only the first one in this
      // sequence is reported, for example button_list_style before gallery_title.
      id = R.id.button_grid_style;
      // The search covers the root's descendants but not the root itself. A matching view of
      // another type fails with ClassCastException here rather than later, when it is used.
      ImageView buttonGridStyle = ViewBindings.findChildViewById(rootView, id);
      if (buttonGridStyle == null) {
        break missingId;
      }

      id = R.id.button_list_style;
      ImageView buttonListStyle = ViewBindings.findChildViewById(rootView, id);
      if (buttonListStyle == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.gallery_datetime;
      FontTextView galleryDatetime = ViewBindings.findChildViewById(rootView, id);
      if (galleryDatetime == null) {
        break missingId;
      }

      id = R.id.gallery_description;
      FontTextView galleryDescription = ViewBindings.findChildViewById(rootView, id);
      if (galleryDescription == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      FontTextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.photo_thumbs_banner;
      ImageView photoThumbsBanner = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbsBanner == null) {
        break missingId;
      }

      id = R.id.sponsor_ad_image;
      ImageView sponsorAdImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorAdImage == null) {
        break missingId;
      }

      id = R.id.sponsor_ad_text;
      FontTextView sponsorAdText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorAdText == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thumbs_recycler_view;
      RecyclerView thumbsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRecyclerView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups passed. Casting the root assumes the layout's top
      // element is a ConstraintLayout.
      return new PhotoGridThumbsRedesignActivityBinding((ConstraintLayout) rootView, buttonGridStyle,
          buttonListStyle, buttonShare, galleryDatetime, galleryDescription, galleryTitle,
          photoThumbsBanner, sponsorAdImage, sponsorAdText, textView, thumbsRecyclerView);
    }
    // getResourceName turns the numeric id back into its package:id/name form. For example, the
    // name ends in id/sponsor_ad_text when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException keeps every field of the returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
