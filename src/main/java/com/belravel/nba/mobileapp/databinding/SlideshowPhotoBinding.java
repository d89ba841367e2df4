/*
 * Binds the slideshow_photo layout, rooted at a RelativeLayout, to typed fields for a share image
 * view, a photo image view, a description text view and a detail LinearLayout. inflate creates the
 * tree and passes its root to bind, which finds the four children by id and either builds one
 * immutable instance or throws, naming the first id it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SlideshowPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final FontTextView photoSlideshowDetailDescription;

  @NonNull
  public final LinearLayout photoSlideshowDetailView;

  @NonNull
  public final ImageView slideshowPhotoImage;

  /**
   * Private and reached only from bind after every lookup succeeds, so none of the four fields can
   * be null.
   */
  private SlideshowPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonShare,
      @NonNull FontTextView photoSlideshowDetailDescription,
      @NonNull LinearLayout photoSlideshowDetailView, @NonNull ImageView slideshowPhotoImage) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.photoSlideshowDetailDescription = photoSlideshowDetailDescription;
    this.photoSlideshowDetailView = photoSlideshowDetailView;
    this.slideshowPhotoImage = slideshowPhotoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideshowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideshowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind casts;
    // attaching, if requested, is done once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.slideshow_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideshowPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.photo_slideshow_detail_description;
      FontTextView photoSlideshowDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (photoSlideshowDetailDescription == null) {
        break missingId;
      }

      id = R.id.photo_slideshow_detail_view;
      LinearLayout photoSlideshowDetailView = ViewBindings.findChildViewById(rootView, id);
      if (photoSlideshowDetailView == null) {
        break missingId;
      }

      id = R.id.slideshow_photo_image;
      ImageView slideshowPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (slideshowPhotoImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new SlideshowPhotoBinding((RelativeLayout) rootView, buttonShare,
          photoSlideshowDetailDescription, photoSlideshowDetailView, slideshowPhotoImage);
    }
    // If button_share is found but photo_slideshow_detail_description is not, id still holds the
    // description id here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
