/*
 * Binds the side-menu parent row layout, a LinearLayout root with an expand icon, an item icon and
 * a FontTextView name, to typed fields. The inflate overloads inflate the layout, optionally add
 * it to the parent, and pass the root to bind. bind resolves the three children in a fixed order
 * and only builds the binding once all three are found. If a child is missing, it throws with the
 * first missing id in that order.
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

public final class NavigationSideMenuItemParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navMenuExpandIcon;

  @NonNull
  public final ImageView navMenuListItemIcon;

  @NonNull
  public final FontTextView navMenuListItemName;

  private NavigationSideMenuItemParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navMenuExpandIcon, @NonNull ImageView navMenuListItemIcon,
      @NonNull FontTextView navMenuListItemName) {
    this.rootView = rootView;
    this.navMenuExpandIcon = navMenuExpandIcon;
    this.navMenuListItemIcon = navMenuListItemIcon;
    this.navMenuListItemName = navMenuListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSideMenuItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSideMenuItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind gets the layout root and not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.navigation_side_menu_item_parent, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSideMenuItemParentBinding bind(@NonNull View rootView) {
    // id tracks the lookup currently running so the exception after the block can report it.
    int id;
    missingId: {
      // Lookups run as expand icon, item icon, then name. For example, if both icons are absent,
      // the message names nav_menu_expand_icon and the name is never looked up.
      id = R.id.nav_menu_expand_icon;
      ImageView navMenuExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuExpandIcon == null) {
        break missingId;
      }

      id = R.id.nav_menu_list_item_icon;
      ImageView navMenuListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuListItemIcon == null) {
        break missingId;
      }

      id = R.id.nav_menu_list_item_name;
      FontTextView navMenuListItemName = ViewBindings.findChildViewById(rootView, id);
      if (navMenuListItemName == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; a bound view of another type throws ClassCastException
      // even when all three children are present.
      return new NavigationSideMenuItemParentBinding((LinearLayout) rootView, navMenuExpandIcon,
          navMenuListItemIcon, navMenuListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the full resource name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
