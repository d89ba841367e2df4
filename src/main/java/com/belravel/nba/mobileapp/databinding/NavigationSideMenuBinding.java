/*
 * Binds the side menu layout's FrameLayout root to its single ListView, nav_menu_list. bind
 * resolves that one id and either returns the binding or throws a NullPointerException naming the
 * id. NavigationSideMenuExpandableBinding looks up the same id as an ExpandableListView, and each
 * lookup searches only below its own root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class NavigationSideMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView navMenuList;

  private NavigationSideMenuBinding(@NonNull FrameLayout rootView, @NonNull ListView navMenuList) {
    this.rootView = rootView;
    this.navMenuList = navMenuList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only if asked, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSideMenuBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // With one required view, the error path can only ever name nav_menu_list.
    missingId: {
      id = R.id.nav_menu_list;
      ListView navMenuList = ViewBindings.findChildViewById(rootView, id);
      if (navMenuList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new NavigationSideMenuBinding((FrameLayout) rootView, navMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
