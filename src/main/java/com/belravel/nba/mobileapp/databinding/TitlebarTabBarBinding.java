/*
 * Wraps the titlebar_tab_bar layout, a RelativeLayout holding one TabBar, and exposes the TabBar
 * as a field. bind makes a single required lookup and throws if it fails. Both inflate overloads
 * lead to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.tabs.TabBar;
import com.belravel.nba.mobileapp.R;

public final class TitlebarTabBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabBar titlebarTabBarTabBar;

  private TitlebarTabBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TabBar titlebarTabBarTabBar) {
    this.rootView = rootView;
    this.titlebarTabBarTabBar = titlebarTabBarTabBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the RelativeLayout root, which bind needs for the lookup and cast; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.titlebar_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarTabBarBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id equal to R.id.titlebar_tab_bar_tab_bar, so
    // that is the only name the error below can report.
    missingId: {
      id = R.id.titlebar_tab_bar_tab_bar;
      TabBar titlebarTabBarTabBar = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTabBarTabBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException.
      return new TitlebarTabBarBinding((RelativeLayout) rootView, titlebarTabBarTabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
