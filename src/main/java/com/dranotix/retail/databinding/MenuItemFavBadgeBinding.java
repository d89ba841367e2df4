/*
 * Wraps the favourite badge layout, whose single ImageView is both its root and the favIcon
 * exposed to callers.
 */
package com.dranotix.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotix.retail.R;

public final class MenuItemFavBadgeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView favIcon;

  private MenuItemFavBadgeBinding(@NonNull ImageView rootView, @NonNull ImageView favIcon) {
    this.rootView = rootView;
    this.favIcon = favIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemFavBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemFavBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attaching is left to addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_item_fav_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemFavBadgeBinding bind(@NonNull View rootView) {
    // A null root throws with message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search: the root is the icon, so favIcon and getRoot return the same object.
    ImageView favIcon = (ImageView) rootView;

    return new MenuItemFavBadgeBinding((ImageView) rootView, favIcon);
  }
}
