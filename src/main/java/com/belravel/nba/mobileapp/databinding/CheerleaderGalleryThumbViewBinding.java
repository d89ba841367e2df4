/*
 * Gives typed access to the loading spinner and image of one gallery thumbnail cell from
 * R.layout.cheerleader_gallery_thumb_view. The inflate overloads inflate that layout and hand the
 * result to bind, which can also be used on an already inflated cell. bind finds both children by
 * id before constructing anything, and the private constructor stores them in final fields. A cell
 * missing either view gets a NullPointerException naming the id, so a returned binding never holds
 * a null view.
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

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobileapp.R;

public final class CheerleaderGalleryThumbViewBinding implements ViewBinding {
  /**
   * Holds the top view passed to bind, cast to RelativeLayout; getRoot hands it back for adding to
   * a list or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressSpinner cheerleaderGalleryThumbViewSpinner;

  @NonNull
  public final ImageView cheerleaderGalleryThumbViewThumb;

  private CheerleaderGalleryThumbViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressSpinner cheerleaderGalleryThumbViewSpinner,
      @NonNull ImageView cheerleaderGalleryThumbViewThumb) {
    this.rootView = rootView;
    this.cheerleaderGalleryThumbViewSpinner = cheerleaderGalleryThumbViewSpinner;
    this.cheerleaderGalleryThumbViewThumb = cheerleaderGalleryThumbViewThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderGalleryThumbViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the cell gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderGalleryThumbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done next by hand, and that step needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cheerleader_gallery_thumb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderGalleryThumbViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // The spinner is checked first, so a cell lacking both views reports
    // cheerleader_gallery_thumb_view_spinner, never the thumb id.
    missingId: {
      id = R.id.cheerleader_gallery_thumb_view_spinner;
      ProgressSpinner cheerleaderGalleryThumbViewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cheerleaderGalleryThumbViewSpinner == null) {
        break missingId;
      }

      id = R.id.cheerleader_gallery_thumb_view_thumb;
      ImageView cheerleaderGalleryThumbViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (cheerleaderGalleryThumbViewThumb == null) {
        break missingId;
      }

      // The cast requires the cell's top view to be a RelativeLayout; any other type throws
      // ClassCastException here, after both lookups have passed.
      return new CheerleaderGalleryThumbViewBinding((RelativeLayout) rootView,
          cheerleaderGalleryThumbViewSpinner, cheerleaderGalleryThumbViewThumb);
    }
    // id still holds whichever lookup failed, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
