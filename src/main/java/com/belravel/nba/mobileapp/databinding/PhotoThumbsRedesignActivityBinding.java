/*
 * Binds the photo_thumbs_redesign_activity layout: a LinearLayout root with a banner image and a
 * RecyclerView for the thumbnails. inflate creates the tree and hands its root to bind. bind
 * resolves the banner and then the RecyclerView by id. It returns a binding only when both exist,
 * and otherwise throws with the name of the first missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

 public final class PhotoThumbsRedesignActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoThumbsBanner;

  @NonNull
  public final RecyclerView thumbsRecyclerView;

  private PhotoThumbsRedesignActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoThumbsBanner, @NonNull RecyclerView thumbsRecyclerView) {
    this.rootView = rootView;
    this.photoThumbsBanner = photoThumbsBanner;
    this.thumbsRecyclerView = thumbsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoThumbsRedesignActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoThumbsRedesignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the layout root, not parent, is returned and passed to
    // bind; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.photo_thumbs_redesign_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoThumbsRedesignActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_thumbs_banner;
      ImageView photoThumbsBanner = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbsBanner == null) {
        break missingId;
      }

      id = R.id.thumbs_recycler_view;
      // The result is assigned to a RecyclerView, so a view with this id of another class fails
      // with ClassCastException rather than being reported as missing.
      RecyclerView thumbsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRecyclerView == null) {
        break missingId;
      }

      return new PhotoThumbsRedesignActivityBinding((LinearLayout) rootView, photoThumbsBanner,
          thumbsRecyclerView);
    }
    // If the banner is absent, id still equals R.id.photo_thumbs_banner here, so the message names
    // the banner even when the RecyclerView is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
