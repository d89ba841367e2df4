/*
 * Gives typed access to a content item that holds both an image and a video view. Its LinearLayout
 * root contains a ConstraintLayout container, an ImageView, a selection text view and an ExoPlayer
 * PlayerView. The inflate overloads create the tree and hand it to bind, which resolves the four
 * children by ID in that order. The first absent one aborts construction with a
 * NullPointerException naming it, so a returned instance has all four fields set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class H49ContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final FontTextView contentSelection;

  /**
   * ExoPlayer UI view. The view with this ID must be a PlayerView or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView contentVideo;

  private H49ContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView contentImage,
      @NonNull FontTextView contentSelection, @NonNull PlayerView contentVideo) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentImage = contentImage;
    this.contentSelection = contentSelection;
    this.contentVideo = contentVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H49ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H49ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view gets parent's layout parameters without being attached. The addView below attaches
    // it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.h49_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H49ContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_selection;
      FontTextView contentSelection = ViewBindings.findChildViewById(rootView, id);
      if (contentSelection == null) {
        break missingId;
      }

      // Checked last, so when several IDs are absent the error names an earlier one rather than
      // this.
      id = R.id.content_video;
      PlayerView contentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentVideo == null) {
        break missingId;
      }

      return new H49ContentItemBinding((LinearLayout) rootView, contentContainer, contentImage,
          contentSelection, contentVideo);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
