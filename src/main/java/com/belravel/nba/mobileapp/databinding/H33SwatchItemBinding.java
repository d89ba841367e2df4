/*
 * Gives typed access to a swatch item: an image plus a separate view for its selected background,
 * both under a ConstraintLayout root. bind resolves the two children by ID in that order and
 * throws with the name of the first absent one. inflate creates the layout and delegates to bind.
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

import com.belravel.nba.mobileapp.R;

public final class H33SwatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant of the root and non-null once bind succeeds.
   */
  @NonNull
  public final ImageView swatchImage;

  /**
   * Declared as a plain View, so the lookup accepts whatever widget type carries this ID.
   */
  @NonNull
  public final View swatchSelectedBackground;

  private H33SwatchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView swatchImage,
      @NonNull View swatchSelectedBackground) {
    this.rootView = rootView;
    this.swatchImage = swatchImage;
    this.swatchSelectedBackground = swatchSelectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H33SwatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H33SwatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.h33_swatch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H33SwatchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swatch_image;
      ImageView swatchImage = ViewBindings.findChildViewById(rootView, id);
      if (swatchImage == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the error path name the right view.
      id = R.id.swatch_selected_background;
      View swatchSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (swatchSelectedBackground == null) {
        break missingId;
      }

      return new H33SwatchItemBinding((ConstraintLayout) rootView, swatchImage,
          swatchSelectedBackground);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
