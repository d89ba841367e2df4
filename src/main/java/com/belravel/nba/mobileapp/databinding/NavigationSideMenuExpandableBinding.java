/*
 * Binds the expandable side menu layout's FrameLayout root to an ExpandableListView found by
 * nav_menu_list. Apart from the list's type it matches NavigationSideMenuBinding, which looks up
 * the same id as a plain ListView, so callers pick the binding that fits the layout they inflate.
 * A missing list makes bind throw a NullPointerException naming the id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class NavigationSideMenuExpandableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView navMenuList;

  private NavigationSideMenuExpandableBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView navMenuList) {
    this.rootView = rootView;
    this.navMenuList = navMenuList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSideMenuExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSideMenuExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_side_menu_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSideMenuExpandableBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.nav_menu_list;
      // The assignment casts the found view to ExpandableListView, so a plain ListView under this
      // id throws ClassCastException instead of reaching the missing-view error.
      ExpandableListView navMenuList = ViewBindings.findChildViewById(rootView, id);
      if (navMenuList == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new NavigationSideMenuExpandableBinding((FrameLayout) rootView, navMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
