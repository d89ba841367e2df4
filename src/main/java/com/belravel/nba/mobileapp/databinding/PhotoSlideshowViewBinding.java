/*
 * Binds photo_slideshow_view, a RelativeLayout with one required image view plus a purchase button
 * and a purchase group that may be absent. bind resolves the optional views first and leaves them
 * null when they are not found. It then requires the photo view and throws, naming it, if that
 * view is missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class PhotoSlideshowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the layout has no button_purchase, so callers must check it before use.
   */
  @Nullable
  public final FontButton buttonPurchase;

  /**
   * Likewise null when button_purchase_group is absent. It is looked up independently of
   * buttonPurchase, so either one may be present on its own.
   */
  @Nullable
  public final RelativeLayout buttonPurchaseGroup;

  @NonNull
  public final ImageView photoSlideshowViewPhoto;

  private PhotoSlideshowViewBinding(@NonNull RelativeLayout rootView,
      @Nullable FontButton buttonPurchase, @Nullable RelativeLayout buttonPurchaseGroup,
      @NonNull ImageView photoSlideshowViewPhoto) {
    this.rootView = rootView;
    this.buttonPurchase = buttonPurchase;
    this.buttonPurchaseGroup = buttonPurchaseGroup;
    this.photoSlideshowViewPhoto = photoSlideshowViewPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSlideshowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSlideshowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_slideshow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSlideshowViewBinding bind(@NonNull View rootView) {
    // The purchase button and its group are optional in this layout.
    FontButton buttonPurchase = ViewBindings.findChildViewById(rootView, R.id.button_purchase);

    // Resolved before the required lookup, so a wrong-typed view under this ID throws
    // ClassCastException even when the photo view is fine.
    RelativeLayout buttonPurchaseGroup = ViewBindings.findChildViewById(rootView,
        R.id.button_purchase_group);

    // id is first set inside the block, so the error path can only report
    // R.id.photo_slideshow_view_photo; absent optional views never reach it.
    int id;
    missingId: {
      id = R.id.photo_slideshow_view_photo;
      ImageView photoSlideshowViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoSlideshowViewPhoto == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout top element, and the two optional arguments may be
      // null here.
      return new PhotoSlideshowViewBinding((RelativeLayout) rootView, buttonPurchase,
          buttonPurchaseGroup, photoSlideshowViewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
