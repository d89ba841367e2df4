/*
 * Binds the side-menu team logo row layout, a LinearLayout root with a single ImageView, to a
 * binding that exposes that image. Both inflate overloads inflate the layout, attach it only if
 * asked, and pass the root to bind. bind finds the image under nav_menu_list_item_icon, the same
 * id the parent and radio rows use for their item icon, and throws naming it if the image is
 * absent.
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

public final class NavigationSideMenuItemTeamLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navMenuListItemIcon;

  private NavigationSideMenuItemTeamLogoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navMenuListItemIcon) {
    this.rootView = rootView;
    this.navMenuListItemIcon = navMenuListItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSideMenuItemTeamLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSideMenuItemTeamLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as bind's input while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.navigation_side_menu_item_team_logo, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSideMenuItemTeamLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_menu_list_item_icon;
      // This single lookup is the only check; a view without this id goes straight to the
      // exception below.
      ImageView navMenuListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuListItemIcon == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; another view type throws ClassCastException
      // here.
      return new NavigationSideMenuItemTeamLogoBinding((LinearLayout) rootView, navMenuListItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
