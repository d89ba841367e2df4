/*
 * Gives typed access to the ten child views of percent_circle_dual_stat_layout under a
 * LinearLayout root: two arc views, two frames, one LinearLayout and five text views. The inflate
 * overloads create the layout and hand it to bind. bind looks up every child once, fails on the
 * first ID it cannot find, and otherwise stores every reference in a final field. Callers then
 * read the fields directly and nothing is looked up again, so the binding only describes the view
 * tree it was built from.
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

import com.belravel.common.android.ui.PercentArcView;
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PercentCircleDualStatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PercentArcView percentArcTeamOne;

  @NonNull
  public final PercentArcView percentArcTeamTwo;

  @NonNull
  public final FrameLayout percentCircleStatsLeft;

  @NonNull
  public final FrameLayout percentCircleStatsRight;

  @NonNull
  public final FontTextView percentCircleTitle;

  @NonNull
  public final AutoResizeFontTextView serveValueTeamOne;

  @NonNull
  public final AutoResizeFontTextView serveValueTeamTwo;

  @NonNull
  public final LinearLayout statDetails;

  @NonNull
  public final FontTextView teamOneDetail;

  @NonNull
  public final FontTextView teamTwoDetail;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private PercentCircleDualStatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PercentArcView percentArcTeamOne, @NonNull PercentArcView percentArcTeamTwo,
      @NonNull FrameLayout percentCircleStatsLeft, @NonNull FrameLayout percentCircleStatsRight,
      @NonNull FontTextView percentCircleTitle, @NonNull AutoResizeFontTextView serveValueTeamOne,
      @NonNull AutoResizeFontTextView serveValueTeamTwo, @NonNull LinearLayout statDetails,
      @NonNull FontTextView teamOneDetail, @NonNull FontTextView teamTwoDetail) {
    this.rootView = rootView;
    this.percentArcTeamOne = percentArcTeamOne;
    this.percentArcTeamTwo = percentArcTeamTwo;
    this.percentCircleStatsLeft = percentCircleStatsLeft;
    this.percentCircleStatsRight = percentCircleStatsRight;
    this.percentCircleTitle = percentCircleTitle;
    this.serveValueTeamOne = serveValueTeamOne;
    this.serveValueTeamTwo = serveValueTeamTwo;
    this.statDetails = statDetails;
    this.teamOneDetail = teamOneDetail;
    this.teamTwoDetail = teamTwoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentCircleDualStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentCircleDualStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without attaching the view. The addView below attaches it when asked, and parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.percent_circle_dual_stat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentCircleDualStatLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when the labeled block is left by break it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.percent_arc_team_one;
      // findChildViewById searches the root's descendants but not the root itself, and it returns
      // null when the root is not a ViewGroup. A view found with this ID but of another type
      // throws ClassCastException on assignment.
      PercentArcView percentArcTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (percentArcTeamOne == null) {
        break missingId;
      }

      id = R.id.percent_arc_team_two;
      PercentArcView percentArcTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (percentArcTeamTwo == null) {
        break missingId;
      }

      id = R.id.percent_circle_stats_left;
      FrameLayout percentCircleStatsLeft = ViewBindings.findChildViewById(rootView, id);
      if (percentCircleStatsLeft == null) {
        break missingId;
      }

      id = R.id.percent_circle_stats_right;
      FrameLayout percentCircleStatsRight = ViewBindings.findChildViewById(rootView, id);
      if (percentCircleStatsRight == null) {
        break missingId;
      }

      id = R.id.percent_circle_title;
      FontTextView percentCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (percentCircleTitle == null) {
        break missingId;
      }

      id = R.id.serve_value_team_one;
      AutoResizeFontTextView serveValueTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (serveValueTeamOne == null) {
        break missingId;
      }

      id = R.id.serve_value_team_two;
      AutoResizeFontTextView serveValueTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (serveValueTeamTwo == null) {
        break missingId;
      }

      id = R.id.stat_details;
      LinearLayout statDetails = ViewBindings.findChildViewById(rootView, id);
      if (statDetails == null) {
        break missingId;
      }

      id = R.id.team_one_detail;
      FontTextView teamOneDetail = ViewBindings.findChildViewById(rootView, id);
      if (teamOneDetail == null) {
        break missingId;
      }

      id = R.id.team_two_detail;
      FontTextView teamTwoDetail = ViewBindings.findChildViewById(rootView, id);
      if (teamTwoDetail == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast assumes that the layout's top
      // element is a LinearLayout.
      return new PercentCircleDualStatLayoutBinding((LinearLayout) rootView, percentArcTeamOne,
          percentArcTeamTwo, percentCircleStatsLeft, percentCircleStatsRight, percentCircleTitle,
          serveValueTeamOne, serveValueTeamTwo, statDetails, teamOneDetail, teamTwoDetail);
    }
    // Worked example: if only team_two_detail is absent, nine lookups pass and id equals
    // R.id.team_two_detail. getResourceName then gives its full package:id/team_two_detail name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means callers never receive a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
