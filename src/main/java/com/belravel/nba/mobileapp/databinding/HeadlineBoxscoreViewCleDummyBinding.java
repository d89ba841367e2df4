/*
 * Binds the views of the headline_boxscore_view_cle_dummy layout to typed final fields, so callers
 * can reach each child without repeating ID lookups. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind, or through bind directly with a
 * root that is already inflated. bind fetches every required child by ID in a fixed order. It
 * stops and throws at the first child that is absent; otherwise it passes all of them to the
 * private constructor. The resulting object holds only references into that view tree and keeps no
 * other state.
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

/**
 * Holds the root LinearLayout and all 50 named children the layout must contain. Because the
 * constructor is private and is reached only from bind, each field refers to a view that was found
 * under the root at bind time, so callers need no null checks on these fields.
 */
public final class HeadlineBoxscoreViewCleDummyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View that was passed to bind, cast to
   * LinearLayout, so the layout's top element must be a LinearLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order of their names. bind looks the views up, and passes
   * them to the constructor, in that same order; keeping the three lists in step makes a missing
   * or misplaced entry easy to spot.
   */
  @NonNull
  public final FontTextView awayFouls;

  @NonNull
  public final LinearLayout awayGroup;

  @NonNull
  public final FontTextView awayRecord;

  @NonNull
  public final LinearLayout awayReset;

  @NonNull
  public final FontTextView awayScore;

  @NonNull
  public final FontTextView awayTo;

  @NonNull
  public final FontTextView awayTricode;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final FontTextView detailLabel;

  @NonNull
  public final FontTextView detailValue;

  @NonNull
  public final LinearLayout gameDetail;

  @NonNull
  public final LinearLayout headlineAwayLeader;

  @NonNull
  public final FontTextView headlineAwayLeaderName;

  @NonNull
  public final FontTextView headlineAwayLeaderStat;

  @NonNull
  public final LinearLayout headlineHomeLeader;

  @NonNull
  public final FontTextView headlineHomeLeaderName;

  @NonNull
  public final FontTextView headlineHomeLeaderStat;

  @NonNull
  public final LinearLayout headlineScoreBarCenterGroup;

  @NonNull
  public final FontTextView headlineScoreBarDescription;

  @NonNull
  public final FontTextView headlineScoreBarLine;

  /**
   * Typed as ImageView rather than FontTextView. The declared type of each field must match the
   * class of the view in the layout, because the lookup result in bind is cast to that type on
   * assignment, and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final ImageView headlineScoreBarLogoAway;

  @NonNull
  public final ImageView headlineScoreBarLogoHome;

  @NonNull
  public final FontTextView headlineScoreBarMatchup;

  @NonNull
  public final FontTextView headlineScoreBarScoreAway;

  @NonNull
  public final LinearLayout headlineScoreBarScoreAwayGroup;

  /**
   * One of only two RelativeLayout fields, paired with headlineScoreBarScoreHomeView. Changing
   * either view's class in the layout means changing this type, the constructor parameter and the
   * local variable in bind together.
   */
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

  @NonNull
  public final FontTextView headlineStatPickerCenter;

  @NonNull
  public final FontTextView headlineStatPickerLeft;

  @NonNull
  public final FontTextView headlineStatPickerRight;

  @NonNull
  public final FontTextView homeFouls;

  @NonNull
  public final LinearLayout homeGroup;

  @NonNull
  public final FontTextView homeRecord;

  @NonNull
  public final LinearLayout homeReset;

  @NonNull
  public final FontTextView homeScore;

  @NonNull
  public final FontTextView homeTo;

  @NonNull
  public final FontTextView homeTricode;

  @NonNull
  public final FontTextView location;

  @NonNull
  public final LinearLayout middleGroup;

  /**
   * Like the other LinearLayout fields, this is looked up by R.id.score_bar beneath the root. It
   * is not taken to be the root itself, which is held separately in rootView.
   */
  @NonNull
  public final LinearLayout scoreBar;

  @NonNull
  public final FontTextView tapForStats;

  /**
   * Last field, last lookup in bind and last constructor argument. A new field added after it must
   * be added in all three places, in the same position.
   */
  @NonNull
  public final FontTextView time;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them and relies on bind having rejected any null first.
   */
  private HeadlineBoxscoreViewCleDummyBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView awayFouls, @NonNull LinearLayout awayGroup,
      @NonNull FontTextView awayRecord, @NonNull LinearLayout awayReset,
      @NonNull FontTextView awayScore, @NonNull FontTextView awayTo,
      @NonNull FontTextView awayTricode, @NonNull FontTextView date, @NonNull FontTextView detailLabel,
      @NonNull FontTextView detailValue, @NonNull LinearLayout gameDetail,
      @NonNull LinearLayout headlineAwayLeader, @NonNull FontTextView headlineAwayLeaderName,
      @NonNull FontTextView headlineAwayLeaderStat, @NonNull LinearLayout headlineHomeLeader,
      @NonNull FontTextView headlineHomeLeaderName, @NonNull FontTextView headlineHomeLeaderStat,
      @NonNull LinearLayout headlineScoreBarCenterGroup,
      @NonNull FontTextView headlineScoreBarDescription, @NonNull FontTextView headlineScoreBarLine,
      @NonNull ImageView headlineScoreBarLogoAway, @NonNull ImageView headlineScoreBarLogoHome,
      @NonNull FontTextView headlineScoreBarMatchup, @NonNull FontTextView headlineScoreBarScoreAway,
      @NonNull LinearLayout headlineScoreBarScoreAwayGroup,
      @NonNull RelativeLayout headlineScoreBarScoreAwayView,
      @NonNull FontTextView headlineScoreBarScoreHome,
      @NonNull LinearLayout headlineScoreBarScoreHomeGroup,
      @NonNull RelativeLayout headlineScoreBarScoreHomeView,
      @NonNull LinearLayout headlineScoreBarToAway, @NonNull LinearLayout headlineScoreBarToDotsAway,
      @NonNull LinearLayout headlineScoreBarToDotsHome, @NonNull LinearLayout headlineScoreBarToHome,
      @NonNull FontTextView headlineScoreBarToLabelAway,
      @NonNull FontTextView headlineScoreBarToLabelHome,
      @NonNull FontTextView headlineStatPickerCenter,
      @NonNull FontTextView headlineStatPickerLeft,
      @NonNull FontTextView headlineStatPickerRight, @NonNull FontTextView homeFouls,
      @NonNull LinearLayout homeGroup, @NonNull FontTextView homeRecord,
      @NonNull LinearLayout homeReset, @NonNull FontTextView homeScore, @NonNull FontTextView homeTo,
      @NonNull FontTextView homeTricode, @NonNull FontTextView location,
      @NonNull LinearLayout middleGroup, @NonNull LinearLayout scoreBar,
      @NonNull FontTextView tapForStats, @NonNull FontTextView time) {
    // Many parameters share the type FontTextView or LinearLayout, so the compiler cannot catch
    // two of them passed in swapped order. The argument order in bind decides which view ends up
    // in which field.
    this.rootView = rootView;
    this.awayFouls = awayFouls;
    this.awayGroup = awayGroup;
    this.awayRecord = awayRecord;
    this.awayReset = awayReset;
    this.awayScore = awayScore;
    this.awayTo = awayTo;
    this.awayTricode = awayTricode;
    this.date = date;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.gameDetail = gameDetail;
    this.headlineAwayLeader = headlineAwayLeader;
    this.headlineAwayLeaderName = headlineAwayLeaderName;
    this.headlineAwayLeaderStat = headlineAwayLeaderStat;
    this.headlineHomeLeader = headlineHomeLeader;
    this.headlineHomeLeaderName = headlineHomeLeaderName;
    this.headlineHomeLeaderStat = headlineHomeLeaderStat;
    this.headlineScoreBarCenterGroup = headlineScoreBarCenterGroup;
    this.headlineScoreBarDescription = headlineScoreBarDescription;
    this.headlineScoreBarLine = headlineScoreBarLine;
    this.headlineScoreBarLogoAway = headlineScoreBarLogoAway;
    this.headlineScoreBarLogoHome = headlineScoreBarLogoHome;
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
    this.homeFouls = homeFouls;
    this.homeGroup = homeGroup;
    this.homeRecord = homeRecord;
    this.homeReset = homeReset;
    this.homeScore = homeScore;
    this.homeTo = homeTo;
    this.homeTricode = homeTricode;
    this.location = location;
    this.middleGroup = middleGroup;
    this.scoreBar = scoreBar;
    this.tapForStats = tapForStats;
    this.time = time;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use the
   * root's LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without parent layout params and is left detached
   * for the caller to add.
   */
  @NonNull
  public static HeadlineBoxscoreViewCleDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static HeadlineBoxscoreViewCleDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while still letting a
    // non-null parent supply layout params for it. As a result, root is always the inflated
    // layout's top view rather than the parent, and attachment happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.headline_boxscore_view_cle_dummy, parent, false);
    if (attachToParent) {
      // Adds the root at the end of parent's children, before binding. bind behaves the same
      // either way, because its lookups start at root, not at parent.
      parent.addView(root);
    }
    // If a child is missing, bind throws here, even when root has already been added to parent
    // above.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view. rootView must be the layout's LinearLayout
   * root and must contain all 50 required children. Otherwise bind throws a NullPointerException
   * naming the first missing ID, or a ClassCastException for a view of the wrong type.
   */
  @NonNull
  public static HeadlineBoxscoreViewCleDummyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup share one error path. A break missingId skips the
    // constructor call and falls through to the throw below, and id still holds the ID that was
    // being looked up when the break happened. That is why id is assigned before each lookup.
    missingId: {
      // For example, if away_fouls is found but away_group is not, the second check breaks with id
      // equal to R.id.away_group, and none of the remaining 48 lookups run.
      id = R.id.away_fouls;
      FontTextView awayFouls = ViewBindings.findChildViewById(rootView, id);
      if (awayFouls == null) {
        break missingId;
      }

      id = R.id.away_group;
      LinearLayout awayGroup = ViewBindings.findChildViewById(rootView, id);
      if (awayGroup == null) {
        break missingId;
      }

      id = R.id.away_record;
      FontTextView awayRecord = ViewBindings.findChildViewById(rootView, id);
      if (awayRecord == null) {
        break missingId;
      }

      id = R.id.away_reset;
      LinearLayout awayReset = ViewBindings.findChildViewById(rootView, id);
      if (awayReset == null) {
        break missingId;
      }

      id = R.id.away_score;
      FontTextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.away_to;
      FontTextView awayTo = ViewBindings.findChildViewById(rootView, id);
      if (awayTo == null) {
        break missingId;
      }

      id = R.id.away_tricode;
      FontTextView awayTricode = ViewBindings.findChildViewById(rootView, id);
      if (awayTricode == null) {
        break missingId;
      }

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.detail_label;
      FontTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.detail_value;
      FontTextView detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = R.id.game_detail;
      LinearLayout gameDetail = ViewBindings.findChildViewById(rootView, id);
      if (gameDetail == null) {
        break missingId;
      }

      id = R.id.headline_away_leader;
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

      // The lookup is generic and returns whatever view carries this ID. Assigning it to an
      // ImageView local is where a type mismatch would surface as a ClassCastException.
      id = R.id.headline_score_bar_logo_away;
      ImageView headlineScoreBarLogoAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarLogoAway == null) {
        break missingId;
      }

      id = R.id.headline_score_bar_logo_home;
      ImageView headlineScoreBarLogoHome = ViewBindings.findChildViewById(rootView, id);
      if (headlineScoreBarLogoHome == null) {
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

      // Lookup order only affects which ID is reported when several are missing. It has no effect
      // on the result when all of them are present.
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

      id = R.id.home_fouls;
      FontTextView homeFouls = ViewBindings.findChildViewById(rootView, id);
      if (homeFouls == null) {
        break missingId;
      }

      id = R.id.home_group;
      LinearLayout homeGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeGroup == null) {
        break missingId;
      }

      id = R.id.home_record;
      FontTextView homeRecord = ViewBindings.findChildViewById(rootView, id);
      if (homeRecord == null) {
        break missingId;
      }

      id = R.id.home_reset;
      LinearLayout homeReset = ViewBindings.findChildViewById(rootView, id);
      if (homeReset == null) {
        break missingId;
      }

      id = R.id.home_score;
      FontTextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.home_to;
      FontTextView homeTo = ViewBindings.findChildViewById(rootView, id);
      if (homeTo == null) {
        break missingId;
      }

      id = R.id.home_tricode;
      FontTextView homeTricode = ViewBindings.findChildViewById(rootView, id);
      if (homeTricode == null) {
        break missingId;
      }

      id = R.id.location;
      FontTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.middle_group;
      LinearLayout middleGroup = ViewBindings.findChildViewById(rootView, id);
      if (middleGroup == null) {
        break missingId;
      }

      id = R.id.score_bar;
      LinearLayout scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.tap_for_stats;
      FontTextView tapForStats = ViewBindings.findChildViewById(rootView, id);
      if (tapForStats == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all 50 children were found and are
      // non-null.
      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, even after every child was found.
      return new HeadlineBoxscoreViewCleDummyBinding((LinearLayout) rootView, awayFouls, awayGroup,
          awayRecord, awayReset, awayScore, awayTo, awayTricode, date, detailLabel, detailValue,
          gameDetail, headlineAwayLeader, headlineAwayLeaderName, headlineAwayLeaderStat,
          headlineHomeLeader, headlineHomeLeaderName, headlineHomeLeaderStat,
          headlineScoreBarCenterGroup, headlineScoreBarDescription, headlineScoreBarLine,
          headlineScoreBarLogoAway, headlineScoreBarLogoHome, headlineScoreBarMatchup,
          headlineScoreBarScoreAway, headlineScoreBarScoreAwayGroup, headlineScoreBarScoreAwayView,
          headlineScoreBarScoreHome, headlineScoreBarScoreHomeGroup, headlineScoreBarScoreHomeView,
          headlineScoreBarToAway, headlineScoreBarToDotsAway, headlineScoreBarToDotsHome,
          headlineScoreBarToHome, headlineScoreBarToLabelAway, headlineScoreBarToLabelHome,
          headlineStatPickerCenter, headlineStatPickerLeft, headlineStatPickerRight, homeFouls,
          homeGroup, homeRecord, homeReset, homeScore, homeTo, homeTricode, location, middleGroup,
          scoreBar, tapForStats, time);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry. The message then
    // ends in, for example, :id/away_group rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The message names only the first missing view, so after that
    // one is restored, the next absent view is reported on a later call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
