/*
 * Binds the photo_thumbs_row layout, a RelativeLayout holding exactly four thumbnail image views
 * exposed as photoThumbsRowThumb0 through photoThumbsRowThumb3. inflate builds the row and passes
 * its root to bind. bind looks up the four thumbnails in index order and throws with the resource
 * name of the first absent one. The thumbnails are separate fields rather than an array, so code
 * that fills a row by index must map 0 to 3 onto these fields itself.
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

import com.belravel.nba.mobileapp.R;

 public final class PhotoThumbsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photoThumbsRowThumb0;

  @NonNull
  public final ImageView photoThumbsRowThumb1;

  @NonNull
  public final ImageView photoThumbsRowThumb2;

  @NonNull
  public final ImageView photoThumbsRowThumb3;

  /**
   * Receives views already checked by bind; each thumbnail field keeps the index of the id it was
   * found by.
   */
  private PhotoThumbsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photoThumbsRowThumb0, @NonNull ImageView photoThumbsRowThumb1,
      @NonNull ImageView photoThumbsRowThumb2, @NonNull ImageView photoThumbsRowThumb3) {
    this.rootView = rootView;
    this.photoThumbsRowThumb0 = photoThumbsRowThumb0;
    this.photoThumbsRowThumb1 = photoThumbsRowThumb1;
    this.photoThumbsRowThumb2 = photoThumbsRowThumb2;
    this.photoThumbsRowThumb3 = photoThumbsRowThumb3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoThumbsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoThumbsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the RelativeLayout root that bind casts; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.photo_thumbs_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoThumbsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in index order 0, 1, 2, 3; for example, if thumbs 2 and 3 are both absent, the
      // exception names photo_thumbs_row_thumb_2.
      id = R.id.photo_thumbs_row_thumb_0;
      ImageView photoThumbsRowThumb0 = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbsRowThumb0 == null) {
        break missingId;
      }

      id = R.id.photo_thumbs_row_thumb_1;
      ImageView photoThumbsRowThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbsRowThumb1 == null) {
        break missingId;
      }

      id = R.id.photo_thumbs_row_thumb_2;
      ImageView photoThumbsRowThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbsRowThumb2 == null) {
        break missingId;
      }

      id = R.id.photo_thumbs_row_thumb_3;
      ImageView photoThumbsRowThumb3 = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbsRowThumb3 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even after all four lookups have
      // succeeded.
      return new PhotoThumbsRowBinding((RelativeLayout) rootView, photoThumbsRowThumb0,
          photoThumbsRowThumb1, photoThumbsRowThumb2, photoThumbsRowThumb3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
