/*
 * Binds the stats_group_stat_view layout: under a root LinearLayout it finds primary_frame
 * (LinearLayout), scroll_view (HorizontalScrollView) and stats_frame (LinearLayout) and exposes
 * them as final fields. inflate creates the tree and calls bind; bind checks the three IDs in that
 * order and throws a NullPointerException naming the first one not found, so a returned binding
 * has every field non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class StatsGroupStatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout primaryFrame;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout statsFrame;

  private StatsGroupStatViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout primaryFrame, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout statsFrame) {
    this.rootView = rootView;
    this.primaryFrame = primaryFrame;
    this.scrollView = scrollView;
    this.statsFrame = statsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsGroupStatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsGroupStatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root; whether it is attached is
    // decided by the following check, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stats_group_stat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsGroupStatViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.primary_frame;
      LinearLayout primaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (primaryFrame == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stats_frame;
      LinearLayout statsFrame = ViewBindings.findChildViewById(rootView, id);
      if (statsFrame == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all three children are found, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-ID message.
      return new StatsGroupStatViewBinding((LinearLayout) rootView, primaryFrame, scrollView,
          statsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
