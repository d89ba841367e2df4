/*
 * Gives typed access to the wallpaper_activity layout: a RelativeLayout root holding an
 * empty-state label and a RecyclerView. bind finds both children by ID and builds the binding only
 * when both exist. The inflate overloads create the tree, attach it only on request, and delegate
 * to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class WallpaperActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView noWallpapers;

  @NonNull
  public final RecyclerView wallpaperRecyclerView;

  private WallpaperActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView noWallpapers, @NonNull RecyclerView wallpaperRecyclerView) {
    this.rootView = rootView;
    this.noWallpapers = noWallpapers;
    this.wallpaperRecyclerView = wallpaperRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching; attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.wallpaper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label first, then list; if the label is missing, id is R.id.no_wallpapers at the
    // throw and the list is never looked up.
    missingId: {
      id = R.id.no_wallpapers;
      FontTextView noWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (noWallpapers == null) {
        break missingId;
      }

      id = R.id.wallpaper_recycler_view;
      RecyclerView wallpaperRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperRecyclerView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new WallpaperActivityBinding((RelativeLayout) rootView, noWallpapers,
          wallpaperRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
