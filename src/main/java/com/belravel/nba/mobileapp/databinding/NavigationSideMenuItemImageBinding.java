/*
 * Binds the side-menu image row layout, a LinearLayout root with one ImageView, to a binding that
 * exposes that image. Both inflate overloads inflate the layout, optionally add it to the parent,
 * and hand the root to bind. bind finds the image by id and throws a NullPointerException naming
 * nav_side_menu_image if the view lacks it.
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

public final class NavigationSideMenuItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navSideMenuImage;

  private NavigationSideMenuItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navSideMenuImage) {
    this.rootView = rootView;
    this.navSideMenuImage = navSideMenuImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSideMenuItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSideMenuItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned root is the layout's own LinearLayout and
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.navigation_side_menu_item_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSideMenuItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_side_menu_image;
      // With one required child, this lookup is the only check: a view without nav_side_menu_image
      // breaks straight out to the exception.
      ImageView navSideMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (navSideMenuImage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other view type that still has
      // the child throws ClassCastException here.
      return new NavigationSideMenuItemImageBinding((LinearLayout) rootView, navSideMenuImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
