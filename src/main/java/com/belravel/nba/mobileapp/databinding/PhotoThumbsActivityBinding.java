/*
 * Binds the photo_thumbs_activity layout, giving typed access to its banner image and to the
 * LinearLayout frame. The inflate methods produce the root view and pass it to bind. bind looks up
 * the banner first and the frame second, and throws with the resource name of the first one
 * absent. A view added to this binding therefore needs its lookup, its field and its constructor
 * argument added together.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

 public final class PhotoThumbsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoThumbsBanner;

  @NonNull
  public final LinearLayout photoThumbsFrame;

  private PhotoThumbsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoThumbsBanner, @NonNull LinearLayout photoThumbsFrame) {
    this.rootView = rootView;
    this.photoThumbsBanner = photoThumbsBanner;
    this.photoThumbsFrame = photoThumbsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoThumbsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoThumbsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_thumbs_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; with false,
    // the caller must place getRoot() in the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoThumbsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, the banner's id is the one reported, because it is checked
      // first.
      id = R.id.photo_thumbs_banner;
      ImageView photoThumbsBanner = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbsBanner == null) {
        break missingId;
      }

      id = R.id.photo_thumbs_frame;
      LinearLayout photoThumbsFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbsFrame == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PhotoThumbsActivityBinding((LinearLayout) rootView, photoThumbsBanner,
          photoThumbsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
