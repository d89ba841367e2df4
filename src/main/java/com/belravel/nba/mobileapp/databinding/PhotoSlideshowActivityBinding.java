/*
 * Binds photo_slideshow_activity, exposing its root as a plain View and one ViewPager found
 * beneath it. bind fails with the missing ID's name when the pager is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.nba.mobileapp.R;

public final class PhotoSlideshowActivityBinding implements ViewBinding {
  /**
   * Typed as View, so bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager photoSlideshowFlipper;

  private PhotoSlideshowActivityBinding(@NonNull View rootView,
      @NonNull ViewPager photoSlideshowFlipper) {
    this.rootView = rootView;
    this.photoSlideshowFlipper = photoSlideshowFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSlideshowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSlideshowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_slideshow_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSlideshowActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager must be a descendant of the root, because findChildViewById skips the root
      // itself and returns null when the root is not a ViewGroup. A pager used as the bare root
      // would therefore be reported missing.
      id = R.id.photo_slideshow_flipper;
      ViewPager photoSlideshowFlipper = ViewBindings.findChildViewById(rootView, id);
      if (photoSlideshowFlipper == null) {
        break missingId;
      }

      return new PhotoSlideshowActivityBinding(rootView, photoSlideshowFlipper);
    }
    // id can only be R.id.photo_slideshow_flipper here, since this is the single required lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
