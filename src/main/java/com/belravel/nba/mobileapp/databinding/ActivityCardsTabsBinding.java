/*
 * Gives typed access to the activity_cards_tabs layout: a CoordinatorLayout root holding a
 * ConstraintLayout container, a CustomTabLayout and a ViewPager. inflate passes the inflated root
 * to bind, which looks up the three views in a fixed order. It either returns a binding holding
 * all of them or throws, naming the first id it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.customtabs.CustomTabLayout;
import com.belravel.nba.mobileapp.R;

public final class ActivityCardsTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout aboveWaistbandContainer;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCardsTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout aboveWaistbandContainer, @NonNull CustomTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.aboveWaistbandContainer = aboveWaistbandContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardsTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_cards_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardsTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run container, then tab layout, then pager. If both the tab layout and the pager
      // are missing, only tab_layout is reported, because the block is left at the first failure.
      id = R.id.above_waistband_container;
      ConstraintLayout aboveWaistbandContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboveWaistbandContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded; the root itself must be a
      // CoordinatorLayout or the cast throws ClassCastException.
      return new ActivityCardsTabsBinding((CoordinatorLayout) rootView, aboveWaistbandContainer,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
