/*
 * Wraps the leaders_activity layout: inflate builds the view tree from that layout and hands its
 * root to bind, which looks up the sliding tabs, the leaders container, the pager and the
 * unavailable-text view by id. bind packs them with the FrameLayout root into one holder of final
 * fields, so callers reach each child without repeated lookups, and getRoot gives the top view to
 * attach or set as content. The first required view not found stops the lookup and raises an
 * exception naming that id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.tabs.SlidingTabLayout;
import com.belravel.nba.mobileapp.R;

public final class LeadersActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SlidingTabLayout fixtureSlidingTabs;

  @NonNull
  public final LinearLayout leadersView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FontTextView unavailableText;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LeadersActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SlidingTabLayout fixtureSlidingTabs, @NonNull LinearLayout leadersView,
      @NonNull ViewPager pager, @NonNull FontTextView unavailableText) {
    this.rootView = rootView;
    this.fixtureSlidingTabs = fixtureSlidingTabs;
    this.leadersView = leadersView;
    this.pager = pager;
    this.unavailableText = unavailableText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false keeps
    // the returned view the layout's own root rather than parent, which is what bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.leaders_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadersActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.fixture_sliding_tabs;
      SlidingTabLayout fixtureSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (fixtureSlidingTabs == null) {
        break missingId;
      }

      // Example: with the tabs present but leaders_view absent, the break happens here, and the
      // message names leaders_view even if pager or unavailable_text are also missing.
      id = R.id.leaders_view;
      LinearLayout leadersView = ViewBindings.findChildViewById(rootView, id);
      if (leadersView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.unavailable_text;
      FontTextView unavailableText = ViewBindings.findChildViewById(rootView, id);
      if (unavailableText == null) {
        break missingId;
      }

      return new LeadersActivityBinding((FrameLayout) rootView, fixtureSlidingTabs, leadersView,
          pager, unavailableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
