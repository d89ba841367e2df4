/*
 * Binds the side-menu header row layout, a LinearLayout root holding an ImageView icon and a
 * FontTextView name, to typed final fields. Both inflate overloads inflate the layout and pass its
 * root to bind; a caller that already has the inflated view can call bind directly. bind looks up
 * every child by resource id before the constructor runs, so an instance never holds a null view,
 * and a missing child ends in an exception naming that id.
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

public final class NavigationSideMenuItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navMenuListItemHeaderIcon;

  @NonNull
  public final FontTextView navMenuListItemHeaderName;

  private NavigationSideMenuItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navMenuListItemHeaderIcon,
      @NonNull FontTextView navMenuListItemHeaderName) {
    this.rootView = rootView;
    this.navMenuListItemHeaderIcon = navMenuListItemHeaderIcon;
    this.navMenuListItemHeaderName = navMenuListItemHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSideMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSideMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflate with attach set to true returns
    // the parent instead of the layout root. The parent is still passed so the root's layout
    // params are built for that container.
    View root = inflater.inflate(R.layout.navigation_side_menu_item_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSideMenuItemHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that failed.
    int id;
    missingId: {
      id = R.id.nav_menu_list_item_header_icon;
      ImageView navMenuListItemHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuListItemHeaderIcon == null) {
        break missingId;
      }

      id = R.id.nav_menu_list_item_header_name;
      FontTextView navMenuListItemHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (navMenuListItemHeaderName == null) {
        break missingId;
      }

      return new NavigationSideMenuItemHeaderBinding((LinearLayout) rootView,
          navMenuListItemHeaderIcon, navMenuListItemHeaderName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
