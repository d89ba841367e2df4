/*
 * Holds typed references to the two FrameLayout containers in the news_activity layout, checked
 * once so callers need no further lookups. Both inflate overloads end in bind. bind looks up the
 * two containers in a fixed order and builds the holder only when both are found. If one is
 * missing, it throws a NullPointerException naming the first missing ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class NewsActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout articleFragment;

  public final FrameLayout newsNavigationFragment;

  private NewsActivityBinding(FrameLayout rootView, FrameLayout articleFragment,
      FrameLayout newsNavigationFragment) {
    this.rootView = rootView;
    this.articleFragment = articleFragment;
    this.newsNavigationFragment = newsNavigationFragment;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NewsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. Attaching happens afterwards through addView, so attachToParent true needs a
   * non-null parent.
   */
  public static NewsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsActivityBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed. For
    // example, a layout lacking article_fragment reports article_fragment's full resource name,
    // and the second lookup never runs.
    missingId: {
      id = R.id.article_fragment;
      FrameLayout articleFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (articleFragment == null) {
        break missingId;
      }

      id = R.id.news_navigation_fragment;
      FrameLayout newsNavigationFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsNavigationFragment == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout, matching the return type of
      // getRoot.
      return new NewsActivityBinding((FrameLayout) rootView, articleFragment, newsNavigationFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
