/*
 * Wraps the card_custom_photo layout so callers reach its one ImageView through a typed field
 * instead of looking it up by ID. Both inflate overloads end in bind. bind finds the image among
 * the root's descendants, casts the root to FrameLayout and builds the immutable holder, whose
 * getRoot returns that FrameLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CardCustomPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView customPhoto;

  private CardCustomPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView customPhoto) {
    this.rootView = rootView;
    this.customPhoto = customPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCustomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.card_custom_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCustomPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_photo;
      ImageView customPhoto = ViewBindings.findChildViewById(rootView, id);
      if (customPhoto == null) {
        break missingId;
      }

      return new CardCustomPhotoBinding((FrameLayout) rootView, customPhoto);
    }
    // id still holds R.id.custom_photo here, because it is the only lookup, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
