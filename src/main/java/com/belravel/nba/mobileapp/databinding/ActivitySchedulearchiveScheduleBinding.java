/*
 * Gives typed access to a tab layout paired with a ViewPager under a LinearLayout root. inflate
 * builds the tree and calls bind, which looks up the tab layout first and the pager second. bind
 * returns a binding only if both exist and otherwise throws with the first missing ID.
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

public final class ActivitySchedulearchiveScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySchedulearchiveScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull FontTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulearchiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulearchiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedulearchive_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulearchiveScheduleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to be a LinearLayout, or a
      // ClassCastException follows.
      return new ActivitySchedulearchiveScheduleBinding((LinearLayout) rootView, tabLayout,
          viewPager);
    }
    // id holds the lookup that failed. With no tab layout it is the tab layout's ID even if the
    // pager exists, because the pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
