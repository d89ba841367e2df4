/*
 * Binds the news navigation layout, which nests two button layouts. bind finds each one by ID and
 * passes it to NewsNavigationButtonBinding.bind, so the inner button views are checked as well.
 * The previous link is required and the next link is optional.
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

import com.belravel.nba.mobileapp.R;

public final class NewsNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no view with ID next_link, so callers must check before use.
   */
  @Nullable
  public final NewsNavigationButtonBinding nextLink;

  @NonNull
  public final NewsNavigationButtonBinding previousLink;

  private NewsNavigationBinding(@NonNull LinearLayout rootView,
      @Nullable NewsNavigationButtonBinding nextLink,
      @NonNull NewsNavigationButtonBinding previousLink) {
    this.rootView = rootView;
    this.nextLink = nextLink;
    this.previousLink = previousLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_link;
      View nextLink = ViewBindings.findChildViewById(rootView, id);
      NewsNavigationButtonBinding nextLinkBinding;
      // A missing next link is not an error and causes no break, so lookup moves on with
      // nextLinkBinding null; a next link that is present but incomplete still throws from its own
      // bind.
      if (nextLink != null) {
        nextLinkBinding = NewsNavigationButtonBinding.bind(nextLink);
      }
      else {
        nextLinkBinding = null;
      }

      id = R.id.previous_link;
      View previousLink = ViewBindings.findChildViewById(rootView, id);
      // Only the previous link can end this block, so at this level the error message can only
      // name previous_link.
      if (previousLink == null) {
        break missingId;
      }
      NewsNavigationButtonBinding previousLinkBinding = NewsNavigationButtonBinding.bind(previousLink);

      return new NewsNavigationBinding((LinearLayout) rootView, nextLinkBinding, previousLinkBinding
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
