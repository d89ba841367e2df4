/*
 * Binds a row holding two leader panels, one away and one home, each wrapped as a
 * LeaderViewBinding. bind finds the two included views by id and delegates each to
 * LeaderViewBinding.bind before building the row.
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

public final class LeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeaderViewBinding leaderAway;

  @NonNull
  public final LeaderViewBinding leaderHome;

  private LeaderRowBinding(@NonNull LinearLayout rootView, @NonNull LeaderViewBinding leaderAway,
      @NonNull LeaderViewBinding leaderHome) {
    this.rootView = rootView;
    this.leaderAway = leaderAway;
    this.leaderHome = leaderHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the row itself; attaching by hand then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.leader_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // The away panel is bound fully before the home panel is looked up, so an error inside away
    // stops the call before leader_home is checked.
    missingId: {
      id = R.id.leader_away;
      View leaderAway = ViewBindings.findChildViewById(rootView, id);
      if (leaderAway == null) {
        break missingId;
      }
      // LeaderViewBinding.bind throws its own exception when the included view lacks any of its
      // children, so a failure can come from this nested call rather than from the message below.
      LeaderViewBinding binding_leaderAway = LeaderViewBinding.bind(leaderAway);

      id = R.id.leader_home;
      View leaderHome = ViewBindings.findChildViewById(rootView, id);
      if (leaderHome == null) {
        break missingId;
      }
      LeaderViewBinding binding_leaderHome = LeaderViewBinding.bind(leaderHome);

      return new LeaderRowBinding((LinearLayout) rootView, binding_leaderAway, binding_leaderHome);
    }
    // Only leader_away or leader_home can appear in this message, since the block checks no other
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
