/*
 * Binds the photo_thumb_layout layout, a LinearLayout root holding one square image view, and
 * exposes that image through a typed field. inflate builds the tree, optionally attaches it to a
 * parent, and passes the layout's own root to bind. bind then finds the image by id or throws,
 * naming the missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.media.photos.view.SquareImageView;
import com.belravel.nba.mobileapp.R;

 public final class PhotoThumbLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView photoThumbImageView;

  private PhotoThumbLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView photoThumbImageView) {
    this.rootView = rootView;
    this.photoThumbImageView = photoThumbImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoThumbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoThumbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the view returned here is always the layout root
    // that bind needs, not parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.photo_thumb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoThumbLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either succeeds or leaves id at photo_thumb_image_view for the message
    // below.
    missingId: {
      id = R.id.photo_thumb_image_view;
      SquareImageView photoThumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbImageView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails this cast.
      return new PhotoThumbLayoutBinding((LinearLayout) rootView, photoThumbImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
