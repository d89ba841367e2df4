/*
 * Binds photo_grid_thumb_layout, a ConstraintLayout that holds an image view, two text views and
 * an included block whose views are bound through MediaInlineAdBinding. bind looks up each
 * required child once in a fixed order and throws, naming the first ID it cannot find. The inflate
 * overloads create the layout and delegate to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PhotoGridThumbLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout rather than a View; its own root and children are
   * reached through it.
   */
  @NonNull
  public final MediaInlineAdBinding inlineAd;

  @NonNull
  public final FontTextView photoDescription;

  @NonNull
  public final FontTextView photoNumber;

  @NonNull
  public final ImageView photoThumbImageView;

  private PhotoGridThumbLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaInlineAdBinding inlineAd, @NonNull FontTextView photoDescription,
      @NonNull FontTextView photoNumber, @NonNull ImageView photoThumbImageView) {
    this.rootView = rootView;
    this.inlineAd = inlineAd;
    this.photoDescription = photoDescription;
    this.photoNumber = photoNumber;
    this.photoThumbImageView = photoThumbImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGridThumbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridThumbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_grid_thumb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridThumbLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inline_ad;
      // Found as a plain View because it is only handed on to the nested bind, which decides how
      // to interpret it.
      View inlineAd = ViewBindings.findChildViewById(rootView, id);
      if (inlineAd == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is called even when a later ID
      // then turns out to be absent.
      MediaInlineAdBinding binding_inlineAd = MediaInlineAdBinding.bind(inlineAd);

      id = R.id.photo_description;
      FontTextView photoDescription = ViewBindings.findChildViewById(rootView, id);
      if (photoDescription == null) {
        break missingId;
      }

      id = R.id.photo_number;
      FontTextView photoNumber = ViewBindings.findChildViewById(rootView, id);
      if (photoNumber == null) {
        break missingId;
      }

      id = R.id.photo_thumb_image_view;
      ImageView photoThumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbImageView == null) {
        break missingId;
      }

      // The root cast requires the inflated top element to be a ConstraintLayout.
      return new PhotoGridThumbLayoutBinding((ConstraintLayout) rootView, binding_inlineAd,
          photoDescription, photoNumber, photoThumbImageView);
    }
    // id still holds the last ID tried. For example, it is R.id.photo_number when that view alone
    // is absent, so the message ends with its id/photo_number name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
