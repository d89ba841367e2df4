/*
 * Gives typed access to the wallpaper_item layout: a RelativeLayout root with a ProgressSpinner,
 * the frame around it, and the wallpaper ImageView. bind resolves the three children by ID in
 * order (spinner, frame, image) and constructs the binding only if each is found, so no field of a
 * returned instance is null. The inflate overloads create the view tree and delegate to bind.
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

public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's ProgressSpinner; the view with this ID in the layout must be that class
   * or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final ProgressSpinner progressSpinner;

  @NonNull
  public final RelativeLayout spinnerFrame;

  @NonNull
  public final ImageView wallpaper;

  private WallpaperItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressSpinner progressSpinner, @NonNull RelativeLayout spinnerFrame,
      @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.spinnerFrame = spinnerFrame;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id naming it; with the spinner and frame present but no
    // wallpaper view, the message ends with the wallpaper entry name.
    missingId: {
      id = R.id.progress_spinner;
      ProgressSpinner progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_frame;
      RelativeLayout spinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrame == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      return new WallpaperItemBinding((RelativeLayout) rootView, progressSpinner, spinnerFrame,
          wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
