/*
 * Gives typed access to the standings_cell layout: a LinearLayout root holding an ImageView and a
 * FontTextView. inflate builds the layout, optionally adds it to the given parent and passes the
 * root to bind. bind finds the image first and then the text, and stops at the first one that is
 * missing.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class StandingsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView standingsCellImage;

  @NonNull
  public final FontTextView standingsCellText;

  /**
   * Called only by bind, and only after both child lookups have succeeded.
   */
  private StandingsCellBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView standingsCellImage, @NonNull final FontTextView standingsCellText) {
    this.rootView = rootView;
    this.standingsCellImage = standingsCellImage;
    this.standingsCellText = standingsCellText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsCellBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsCellBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the root first gets the
    // parent's layout params and is then attached exactly once by addView.
    final View root = inflater.inflate(R.layout.standings_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsCellBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.standings_cell_image;
      // Lookup order decides which ID the error names: if both children are missing, the message
      // names standings_cell_image because it is checked first.
      final ImageView standingsCellImage = ViewBindings.findChildViewById(rootView, id);
      if (standingsCellImage == null) {
        break missingId;
      }

      id = R.id.standings_cell_text;
      final FontTextView standingsCellText = ViewBindings.findChildViewById(rootView, id);
      if (standingsCellText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new StandingsCellBinding((LinearLayout) rootView, standingsCellImage,
          standingsCellText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
