/*
 * Binds the favorite_player_list_activity layout: a LinearLayout root holding a ViewPager for
 * content and a FontTabLayout for tabs. Both inflate overloads delegate to bind. bind finds the
 * two views by ID, pager first, and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.ui.fonts.FontTabLayout;
import com.belravel.nba.mobileapp.R;

public final class FavoritePlayerListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The pager and the tab layout are stored separately; nothing in this class links the tabs to
   * the pager, so the caller has to do it.
   */
  @NonNull
  public final ViewPager favPlayerContentArea;

  @NonNull
  public final FontTabLayout favPlayerTabs;

  private FavoritePlayerListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager favPlayerContentArea, @NonNull FontTabLayout favPlayerTabs) {
    this.rootView = rootView;
    this.favPlayerContentArea = favPlayerContentArea;
    this.favPlayerTabs = favPlayerTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritePlayerListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. With false it may be null, and the root
   * is returned unattached.
   */
  @NonNull
  public static FavoritePlayerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_player_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritePlayerListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fav_player_content_area;
      ViewPager favPlayerContentArea = ViewBindings.findChildViewById(rootView, id);
      if (favPlayerContentArea == null) {
        break missingId;
      }

      // Reached only after the pager was found. If the tabs are missing, id now holds
      // fav_player_tabs, and that is the name reported.
      id = R.id.fav_player_tabs;
      FontTabLayout favPlayerTabs = ViewBindings.findChildViewById(rootView, id);
      if (favPlayerTabs == null) {
        break missingId;
      }

      return new FavoritePlayerListActivityBinding((LinearLayout) rootView, favPlayerContentArea,
          favPlayerTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
