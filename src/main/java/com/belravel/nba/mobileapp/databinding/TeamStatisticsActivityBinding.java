/*
 * Binds the team_statistics_activity layout, whose root is a ScrollView that must contain a
 * LinearLayout with id stats_frame. The inflate methods hand the inflated root to bind, which
 * checks that one child and throws a NullPointerException if it is absent. The root is exposed
 * both through getRoot and through the public field root, and both refer to the same view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class TeamStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout statsFrame;

  private TeamStatisticsActivityBinding(@NonNull ScrollView rootView, @NonNull ScrollView root,
      @NonNull LinearLayout statsFrame) {
    this.rootView = rootView;
    this.root = root;
    this.statsFrame = statsFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStatisticsActivityBinding bind(@NonNull View rootView) {
    // root and rootView end up as the same ScrollView object; this cast fails with
    // ClassCastException before any lookup if the layout root is not a ScrollView.
    ScrollView root = (ScrollView) rootView;

    // With one required child, the missing-view case is handled inline here.
    int id = R.id.stats_frame;
    LinearLayout statsFrame = ViewBindings.findChildViewById(rootView, id);
    if (statsFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The constructor receives the same ScrollView twice, once for getRoot and once for the public
    // root field.
    return new TeamStatisticsActivityBinding((ScrollView) rootView, root, statsFrame);
  }
}
