/*
 * Binds the headline_media_view layout, a LinearLayout with a headline image, a logo image and a
 * nested LinearLayout frame for media content. bind looks the three children up by id in turn. The
 * root itself is exposed twice, as rootView and as headlineMediaView. A missing child ends the
 * lookups at once and produces a NullPointerException naming its id.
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

public final class HeadlineMediaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headlineImage;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout headlineMediaView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout mediaContentFrame;

  private HeadlineMediaViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headlineImage, @NonNull LinearLayout headlineMediaView,
      @NonNull ImageView logoImage, @NonNull LinearLayout mediaContentFrame) {
    this.rootView = rootView;
    this.headlineImage = headlineImage;
    this.headlineMediaView = headlineMediaView;
    this.logoImage = logoImage;
    this.mediaContentFrame = mediaContentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headline_media_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineMediaViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headline_image;
      ImageView headlineImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineImage == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, since findChildViewById only looks
      // below the root. id is left unchanged here because this step cannot fail the lookup.
      LinearLayout headlineMediaView = (LinearLayout) rootView;

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Reached only if both images were found. A missing media_content_frame leaves id at that
      // value for the message.
      id = R.id.media_content_frame;
      LinearLayout mediaContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (mediaContentFrame == null) {
        break missingId;
      }

      // Arguments follow the constructor order; the first and third refer to the same view.
      return new HeadlineMediaViewBinding((LinearLayout) rootView, headlineImage,
          headlineMediaView, logoImage, mediaContentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
