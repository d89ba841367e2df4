/*
 * Wraps the inflated headline box score layout, a LinearLayout root, and exposes its descendant
 * views as public final fields. Those views are FontTextView labels, ImageView logos and
 * LinearLayout or RelativeLayout groups, most of them in matching home and away pairs. The two
 * inflate overloads inflate the layout and hand its root to bind, which can also be called
 * directly on a root inflated elsewhere. bind resolves all 39 child IDs in a fixed order and calls
 * the private constructor only after every one is found, so every field of a returned binding is
 * non-null. The first absent ID aborts with a NullPointerException naming it, and no field changes
 * after construction.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HeadlineBoxscoreViewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it as LinearLayout rather than
   * the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The away and home sides each get exactly three numbered goal labels, found by IDs ending in
   * _1, _2 and _3; changing that count means adding or removing a field, a constructor parameter
   * and a lookup in bind together.
   */
  @NonNull
  public final FontTextView boxscoreAwayGoal1;

  @NonNull
  public final FontTextView boxscoreAwayGoal2;

  @NonNull
  public final FontTextView boxscoreAwayGoal3;

  @NonNull
  public final FontTextView boxscoreHomeGoal1;

  @NonNull
  public final FontTextView boxscoreHomeGoal2;

  @NonNull
  public final FontTextView boxscoreHomeGoal3;

  /**
   * Away leader group plus its name and stat labels; the home side mirrors these three fields
   * below, and bind looks up the container and its two labels independently from the root rather
   * than through one another.
   */
  @NonNull
  public final LinearLayout headlineAwayLeader;

  @NonNull
  public final FontTextView headlineAwayLeaderName;

  @NonNull
  public final FontTextView headlineAwayLeaderStat;

  @NonNull
  public final LinearLayout headlineBoxscoreLeadersParent;

  /**
   * Found under ID headline_boxscore_mls_goals; like every field here it is required, so a layout
   * that drops this group cannot be bound even if the caller never touches it.
   */
  @NonNull
  public final LinearLayout headlineBoxscoreMlsGoals;

  @NonNull
  public final LinearLayout headlineBoxscoreStatPickerParent;

  @NonNull
  public final LinearLayout headlineHomeLeader;

  @NonNull
  public final FontTextView headlineHomeLeaderName;

  @NonNull
  public final FontTextView headlineHomeLeaderStat;

  /**
   * Center group of the score bar; its description, line and matchup labels are separate fields,
   * each located from the root by its own ID.
   */
  @NonNull
  public final LinearLayout headlineScoreBarCenterGroup;

  @NonNull
  public final FontTextView headlineScoreBarDescription;

  @NonNull
  public final FontTextView headlineScoreBarLine;

  /**
   * Each side has a logo ImageView under a plain ID and another under an ID ending in _final; bind
   * requires both, and since a lookup finds a view whatever its visibility, hiding one in the
   * layout does not let it be left out.
   */
  @NonNull
  public final ImageView headlineScoreBarLogoAway;

  @NonNull
  public final ImageView headlineScoreBarLogoAwayFinal;

  @NonNull
  public final ImageView headlineScoreBarLogoHome;

  @NonNull
  public final ImageView headlineScoreBarLogoHomeFinal;

  @NonNull
  public final FontTextView headlineScoreBarMatchup;

  /**
   * Per side, a score label, a LinearLayout group and a RelativeLayout view are separate fields;
   * the group and view differ in class, so swapping their IDs in the layout would fail at the
   * typed assignment in bind rather than report a missing view.
   */
  @NonNull
  public final FontTextView headlineScoreBarScoreAway;

  @NonNull
  public final LinearLayout headlineScoreBarScoreAwayGroup;

  @NonNull
  public final RelativeLayout headlineScoreBarScoreAwayView;

  @NonNull
  public final FontTextView headlineScoreBarScoreHome;

  @NonNull
  public final LinearLayout headlineScoreBarScoreHomeGroup;

  @NonNull
  public final RelativeLayout headlineScoreBarScoreHomeView;

  @NonNull
  public final LinearLayout headlineScoreBarToAway;

  @NonNull
  public final LinearLayout headlineScoreBarToDotsAway;

  @NonNull
  public final LinearLayout headlineScoreBarToDotsHome;

  @NonNull
  public final LinearLayout headlineScoreBarToHome;

  @NonNull
  public final FontTextView headlineScoreBarToLabelAway;

  @NonNull
  public final FontTextView headlineScoreBarToLabelHome;

  /**
   * Left, center and right stat picker labels; bind requires all three alongside their parent
   * group headlineBoxscoreStatPickerParent.
   */
  @NonNull
  public final FontTextView headlineStatPickerCenter;

  @NonNull
  public final FontTextView headlineStatPickerLeft;

  @NonNull
  public final FontTextView headlineStatPickerRight;

  /**
   * Looked up last in bind, so score_bar is the ID reported only when every other view was found.
   */
  @NonNull
  public final LinearLayout scoreBar;

  /**
   * Receives every view positionally; many parameters share the FontTextView or LinearLayout type,
   * so reordering either this list or the argument list in bind still compiles but binds views to
   * the wrong fields. Only bind calls it, after all lookups succeed.
   */
  private HeadlineBoxscoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView boxscoreAwayGoal1, @NonNull FontTextView boxscoreAwayGoal2,
      @NonNull FontTextView boxscoreAwayGoal3, @NonNull FontTextView boxscoreHomeGoal1,
      @NonNull FontTextView boxscoreHomeGoal2, @NonNull FontTextView boxscoreHomeGoal3,
      @NonNull LinearLayout headlineAwayLeader, @NonNull FontTextView headlineAwayLeaderName,
      @NonNull FontTextView headlineAwayLeaderStat,
      @NonNull LinearLayout headlineBoxscoreLeadersParent,
      @NonNull LinearLayout headlineBoxscoreMlsGoals,
      @NonNull LinearLayout headlineBoxscoreStatPickerParent,
      @NonNull LinearLayout headlineHomeLeader, @NonNull FontTextView headlineHomeLeaderName,
      @NonNull FontTextView headlineHomeLeaderStat,
      @NonNull LinearLayout headlineScoreBarCenterGroup,
      @NonNull FontTextView headlineScoreBarDescription,
      @NonNull FontTextView headlineScoreBarLine, @NonNull ImageView headlineScoreBarLogoAway,
      @NonNull ImageView headlineScoreBarLogoAwayFinal,
      @NonNull ImageView headlineScoreBarLogoHome,
      @NonNull ImageView headlineScoreBarLogoHomeFinal,
      @NonNull FontTextView headlineScoreBarMatchup,
      @NonNull FontTextView headlineScoreBarScoreAway,
      @NonNull LinearLayout headlineScoreBarScoreAwayGroup,
      @NonNull RelativeLayout headlineScoreBarScoreAwayView,
      @NonNull FontTextView headlineScoreBarScoreHome,
      @NonNull LinearLayout headlineScoreBarScoreHomeGroup,
      @NonNull RelativeLayout headlineScoreBarScoreHomeView,
      @NonNull LinearLayout headlineScoreBarToAway,
      @NonNull LinearLayout headlineScoreBarToDotsAway,
      @NonNull LinearLayout headlineScoreBarToDotsHome,
      @NonNull LinearLayout headlineScoreBarToHome,
      @NonNull FontTextView headlineScoreBarToLabelAway,
      @NonNull FontTextView headlineScoreBarToLabelHome,
      @NonNull FontTextView headlineStatPickerCenter,
      @NonNull FontTextView headlineStatPickerLeft,
      @NonNull FontTextView headlineStatPickerRight, @NonNull LinearLayout scoreBar) {
    this.rootView = rootView;
    this.boxscoreAwayGoal1 = boxscoreAwayGoal1;
    this.boxscoreAwayGoal2 = boxscoreAwayGoal2;
    this.boxscoreAwayGoal3 = boxscoreAwayGoal3;
    this.boxscoreHomeGoal1 = boxscoreHomeGoal1;
    this.boxscoreHomeGoal2 = boxscoreHomeGoal2;
    this.boxscoreHomeGoal3 = boxscoreHomeGoal3;
    this.headlineAwayLeader = headlineAwayLeader;
    this.headlineAwayLeaderName = headlineAwayLeaderName;
    this.headlineAwayLeaderStat = headlineAwayLeaderStat;
    this.headlineBoxscoreLeadersParent = headlineBoxscoreLeadersParent;
    this.headlineBoxscoreMlsGoals = headlineBoxscoreMlsGoals;
    this.headlineBoxscoreStatPickerParent = headlineBoxscoreStatPickerParent;
    this.headlineHomeLeader = headlineHomeLeader;
    this.headlineHomeLeaderName = headlineHomeLeaderName;
    this.headlineHomeLeaderStat = headlineHomeLeaderStat;
    this.headlineScoreBarCenterGroup = headlineScoreBarCenterGroup;
    this.headlineScoreBarDescription = headlineScoreBarDescription;
    this.headlineScoreBarLine = headlineScoreBarLine;
    this.headlineScoreBarLogoAway = headlineScoreBarLogoAway;
    this.headlineScoreBarLogoAwayFinal = headlineScoreBarLogoAwayFinal;
    this.headlineScoreBarLogoHome = headlineScoreBarLogoHome;
    this.headlineScoreBarLogoHomeFinal = headlineScoreBarLogoHomeFinal;
    this.headlineScoreBarMatchup = headlineScoreBarMatchup;
    this.headlineScoreBarScoreAway = headlineScoreBarScoreAway;
    this.headlineScoreBarScoreAwayGroup = headlineScoreBarScoreAwayGroup;
    this.headlineScoreBarScoreAwayView = headlineScoreBarScoreAwayView;
    this.headlineScoreBarScoreHome = headlineScoreBarScoreHome;
    this.headlineScoreBarScoreHomeGroup = headlineScoreBarScoreHomeGroup;
    this.headlineScoreBarScoreHomeView = headlineScoreBarScoreHomeView;
    this.headlineScoreBarToAway = headlineScoreBarToAway;
    this.headlineScoreBarToDotsAway = headlineScoreBarToDotsAway;
    this.headlineScoreBarToDotsHome = headlineScoreBarToDotsHome;
    this.headlineScoreBarToHome = headlineScoreBarToHome;
    this.headlineScoreBarToLabelAway = headlineScoreBarToLabelAway;
    this.headlineScoreBarToLabelHome = headlineScoreBarToLabelHome;
    this.headlineStatPickerCenter = headlineStatPickerCenter;
    this.headlineStatPickerLeft = headlineStatPickerLeft;
    this.headlineStatPickerRight = headlineStatPickerRight;
    this.scoreBar = scoreBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so no parent builds layout parameters
   * for the root and the caller must add it to a hierarchy before it can be shown.
   */
  @NonNull
  public static HeadlineBoxscoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineBoxscoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout parameters from
    // parent without attaching it, so the caller's flag alone decides attachment on the next
    // lines.
    View root = inflater.inflate(R.layout.headline_boxscore_view, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so when attachToParent is true a missing view throws with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout from this layout, or one with the same IDs and view classes,
   * for all lookups and the final cast to succeed.
   */
  @NonNull
  public static HeadlineBoxscoreViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it is still in scope and still set
    // to the ID whose lookup failed.
    int id;
    // The labeled block lets each null check jump straight to the error path with break instead of
    // nesting 39 conditions; the only normal exit is the return inside it.
    missingId: {
      id = R.id.boxscore_away_goal_1;
      // findChildViewById searches the root's descendants, not the root itself, and its result is
      // cast to the declared local type, so a view with this ID but another class throws
      // ClassCastException here instead of reaching the missing-ID path.
      FontTextView boxscoreAwayGoal1 = ViewBindings.findChildViewById(rootView, id);
      if (boxscoreAwayGoal1 == null) {
        break missingId;
      }

      id = R.id.boxscore_away_goal_2;
      FontTextView boxscoreAwayGoal2 = ViewBindings.findChildViewById(rootView, id);
      if (boxscoreAwayGoal2 == null) {
        break missingId;
      }

      id = R.id.boxscore_away_goal_3;
      FontTextView boxscoreAwayGoal3 = ViewBindings.findChildViewById(rootView, id);
      if (boxscoreAwayGoal3 == null) {
        break missingId;
      }

      id = R.id.boxscore_home_goal_1;
      FontTextView boxscoreHomeGoal1 = ViewBindings.findChildViewById(rootView, id);
      if (boxscoreHomeGoal1 == null) {
        break missingId;
      }

      id = R.id.boxscore_home_goal_2;
      FontTextView boxscoreHomeGoal2 = ViewBindings.findChildViewById(rootView, id);
      if (boxscoreHomeGoal2 == null) {
        break missingId;
      }

      id = R.id.boxscore_home_goal_3;
      FontTextView boxscoreHomeGoal3 = ViewBindings.findChildViewById(rootView, id);
      if (boxscoreHomeGoal3 == null) {
        break missingId;
      }

      id = R.id.headline_away_leader;
      // LinearLayout and RelativeLayout fields use the same generic lookup; the declared local
      // type alone picks the cast, so the layout's view class must match the field type.
      LinearLayout headlineAwayLeader = ViewBindings.findChildViewById(rootView, id);
      if (headlineAwayLeader == null) {
        break missingId;
      }

      id = R.id.headline_away_leader_name;
      FontTextView headlineAwayLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (headlineAwayLeaderName == null) {
        break missingId;
      }

      id = R.id.headline_away_leader_stat;
      FontTextView headlineAwayLeaderStat = ViewBindings.findChildViewById(rootView, id);
      if (headlineAwayLeaderStat == null) {
        break missingId;
      }

      id = R.id.headline_boxscore_leaders_parent;
      LinearLayout headlineBoxscoreLeadersParent = ViewBindings.findChildViewById(rootView, id);
      if (headlineBoxscoreLeadersParent == null) {
        break missingId;
      }

      // Lookups run in ascending ID-name order, boxscore_away_goal_1 first and score_bar last; if
      // both headline_home_leader and score_bar were absent, the break at headline_home_leader
      // fires first and only that ID appears in the message.
      id = R.id.headline_boxscore_mls_goals;
      LinearLayout headlineBoxscoreMlsGoals = ViewBindings.findChildViewById(rootView, id);
      if (headlineBoxscoreMlsGoals == null) {
        break missingId;
      }

      id = R.id.headline_boxscore_stat_picker_parent;
      LinearLayout headlineBoxscoreStatPickerParent = ViewBindings.findChildViewById(rootView, id);
      if (headlineBoxscoreStatPickerParent == null) {
        break missingId;
      }

      id = R.id.headline_home_leader;
      LinearLayout headlineHomeLeader = ViewBindings.findChildViewById(rootView, id);
      if (headlineHomeLeader == null) {
        break missingId;
      }

      id = R.id.headline_home_leader_name;
      FontTextView headlineHomeLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (headlineHomeLeaderName == null) {
        break missingId;
      }

      id = R.id.headline_home_leader_stat;
      FontTextView headlineHomeLeaderStat = ViewBindings.findChildViewById(rootView, id);
      if (headlineHomeLeaderStat == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_center_group;
      LinearLayout headlineScoreBarCenterGroup = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarCenterGroup == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_description;
      FontTextView headlineScoreBarDescription = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarDescription == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_line;
      FontTextView headlineScoreBarLine = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarLine == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_logo_away;
      ImageView headlineScoreBarLogoAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarLogoAway == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_logo_away_final;
      ImageView headlineScoreBarLogoAwayFinal = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarLogoAwayFinal == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_logo_home;
      ImageView headlineScoreBarLogoHome = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarLogoHome == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_logo_home_final;
      ImageView headlineScoreBarLogoHomeFinal = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarLogoHomeFinal == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_matchup;
      FontTextView headlineScoreBarMatchup = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarMatchup == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_score_away;
      FontTextView headlineScoreBarScoreAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarScoreAway == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_score_away_group;
      LinearLayout headlineScoreBarScoreAwayGroup = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarScoreAwayGroup == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_score_away_view;
      // Resolved the same way as every other field; nothing here checks that this view contains
      // the score label looked up just above it.
      RelativeLayout headlineScoreBarScoreAwayView = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarScoreAwayView == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_score_home;
      FontTextView headlineScoreBarScoreHome = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarScoreHome == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_score_home_group;
      LinearLayout headlineScoreBarScoreHomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarScoreHomeGroup == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_score_home_view;
      RelativeLayout headlineScoreBarScoreHomeView = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarScoreHomeView == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_to_away;
      LinearLayout headlineScoreBarToAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarToAway == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_to_dots_away;
      LinearLayout headlineScoreBarToDotsAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarToDotsAway == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_to_dots_home;
      LinearLayout headlineScoreBarToDotsHome = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarToDotsHome == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_to_home;
      LinearLayout headlineScoreBarToHome = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarToHome == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_to_label_away;
      FontTextView headlineScoreBarToLabelAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarToLabelAway == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_to_label_home;
      FontTextView headlineScoreBarToLabelHome = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarToLabelHome == null) {
        break missingId;
      }

      id = R.id.headline_stat_picker_center;
      FontTextView headlineStatPickerCenter = ViewBindings.findChildViewById(rootView, id);
      if (headlineStatPickerCenter == null) {
        break missingId;
      }

      id = R.id.headline_stat_picker_left;
      FontTextView headlineStatPickerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headlineStatPickerLeft == null) {
        break missingId;
      }

      id = R.id.headline_stat_picker_right;
      FontTextView headlineStatPickerRight = ViewBindings.findChildViewById(rootView, id);
      if (headlineStatPickerRight == null) {
        break missingId;
      }

      id = R.id.score_bar;
      LinearLayout scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null; the cast of rootView to LinearLayout
      // happens here, after every lookup, so a root of the wrong class passes every check before
      // failing. Arguments follow the constructor's parameter order exactly.
      return new HeadlineBoxscoreViewBinding((LinearLayout) rootView, boxscoreAwayGoal1,
          boxscoreAwayGoal2, boxscoreAwayGoal3, boxscoreHomeGoal1, boxscoreHomeGoal2,
          boxscoreHomeGoal3, headlineAwayLeader, headlineAwayLeaderName, headlineAwayLeaderStat,
          headlineBoxscoreLeadersParent, headlineBoxscoreMlsGoals, headlineBoxscoreStatPickerParent,
          headlineHomeLeader, headlineHomeLeaderName, headlineHomeLeaderStat,
          headlineScoreBarCenterGroup, headlineScoreBarDescription, headlineScoreBarLine,
          headlineScoreBarLogoAway, headlineScoreBarLogoAwayFinal, headlineScoreBarLogoHome,
          headlineScoreBarLogoHomeFinal, headlineScoreBarMatchup, headlineScoreBarScoreAway,
          headlineScoreBarScoreAwayGroup, headlineScoreBarScoreAwayView, headlineScoreBarScoreHome,
          headlineScoreBarScoreHomeGroup, headlineScoreBarScoreHomeView, headlineScoreBarToAway,
          headlineScoreBarToDotsAway, headlineScoreBarToDotsHome, headlineScoreBarToHome,
          headlineScoreBarToLabelAway, headlineScoreBarToLabelHome, headlineStatPickerCenter,
          headlineStatPickerLeft, headlineStatPickerRight, scoreBar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view, for example ending in id/score_bar when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it, and no binding is
    // ever partly built because the constructor is not reached on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
