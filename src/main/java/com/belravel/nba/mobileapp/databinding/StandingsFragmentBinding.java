/*
 * Binds the standings_fragment layout, a ScrollView root holding four LinearLayout containers.
 * Instances come from inflate, which creates the view and optionally attaches it to a parent, or
 * from bind on a view already inflated from this layout. bind resolves the four containers in a
 * fixed order and builds the binding only when all of them are present; the first absent one stops
 * it with an exception naming that ID. The fields are final and set once, so a binding always
 * refers to the view tree it was built from.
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

public final class StandingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout conferenceFrame;

  @NonNull
  public final LinearLayout divisionFrame;

  @NonNull
  public final LinearLayout leagueFrame;

  @NonNull
  public final LinearLayout playoffsFrame;

  /**
   * Private, so the only way to get an instance is through the checks in bind.
   */
  private StandingsFragmentBinding(@NonNull final ScrollView rootView,
      @NonNull final LinearLayout conferenceFrame, @NonNull final LinearLayout divisionFrame,
      @NonNull final LinearLayout leagueFrame, @NonNull final LinearLayout playoffsFrame) {
    this.rootView = rootView;
    this.conferenceFrame = conferenceFrame;
    this.divisionFrame = divisionFrame;
    this.leagueFrame = leagueFrame;
    this.playoffsFrame = playoffsFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.standings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsFragmentBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.conference_frame;
      // Each step stores its ID in id before searching, so after a break, id names exactly the
      // view that was not found.
      final LinearLayout conferenceFrame = ViewBindings.findChildViewById(rootView, id);
      if (conferenceFrame == null) {
        break missingId;
      }

      id = R.id.division_frame;
      final LinearLayout divisionFrame = ViewBindings.findChildViewById(rootView, id);
      if (divisionFrame == null) {
        break missingId;
      }

      id = R.id.league_frame;
      final LinearLayout leagueFrame = ViewBindings.findChildViewById(rootView, id);
      if (leagueFrame == null) {
        break missingId;
      }

      id = R.id.playoffs_frame;
      final LinearLayout playoffsFrame = ViewBindings.findChildViewById(rootView, id);
      if (playoffsFrame == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with a different root type fails here even
      // when all four containers exist.
      return new StandingsFragmentBinding((ScrollView) rootView, conferenceFrame, divisionFrame,
          leagueFrame, playoffsFrame);
    }
    // For example, if only division_frame is missing, conference_frame has already been found, id
    // holds division_frame when the block is left, and league_frame and playoffs_frame are never
    // searched.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
