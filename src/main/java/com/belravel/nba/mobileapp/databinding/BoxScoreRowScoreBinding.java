/*
 * Gives typed access to the 28 views of the box_score_row_score layout that carry ids: two team
 * names, five column labels, home and away texts per column, three overtime frames, a state text,
 * and two buttons with icons. The inflate overloads build the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and creates the object only after every lookup
 * succeeds. At the first absent view it throws, naming that resource. Callers then read the public
 * final fields or getRoot, and none of these references change after construction.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BoxScoreRowScoreBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout. It stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView boxScoreRowScoreAwayTeam;

  /**
   * Each button is paired with the ImageView declared just after it. They are separate views
   * looked up by separate ids, so changing one does not touch the other.
   */
  @NonNull
  public final FontButton boxScoreRowScoreButtonLeft;

  @NonNull
  public final ImageView boxScoreRowScoreButtonLeftIcon;

  @NonNull
  public final FontButton boxScoreRowScoreButtonRight;

  @NonNull
  public final ImageView boxScoreRowScoreButtonRightIcon;

  @NonNull
  public final FontTextView boxScoreRowScoreHomeTeam;

  @NonNull
  public final FontTextView boxScoreRowScoreLabelFour;

  @NonNull
  public final FontTextView boxScoreRowScoreLabelOne;

  @NonNull
  public final FontTextView boxScoreRowScoreLabelOt;

  /**
   * The overtime label has its own RelativeLayout frame, found under its own id, separate from the
   * FontTextView inside it. The away and home overtime scores below follow the same
   * text-plus-frame pattern.
   */
  @NonNull
  public final RelativeLayout boxScoreRowScoreLabelOtFrame;

  @NonNull
  public final FontTextView boxScoreRowScoreLabelThree;

  @NonNull
  public final FontTextView boxScoreRowScoreLabelTotal;

  @NonNull
  public final FontTextView boxScoreRowScoreLabelTwo;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodFourAway;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodFourHome;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodOneAway;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodOneHome;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodOtAway;

  @NonNull
  public final RelativeLayout boxScoreRowScorePeriodOtAwayFrame;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodOtHome;

  @NonNull
  public final RelativeLayout boxScoreRowScorePeriodOtHomeFrame;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodThreeAway;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodThreeHome;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodTotalAway;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodTotalHome;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodTwoAway;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodTwoHome;

  @NonNull
  public final FontTextView boxScoreRowScoreState;

  /**
   * This constructor only stores its arguments. Most parameters share the type FontTextView, so
   * swapping two arguments in the call from bind would still compile while wiring fields to the
   * wrong views. The argument order there must match this parameter list exactly.
   */
  private BoxScoreRowScoreBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView boxScoreRowScoreAwayTeam,
      @NonNull FontButton boxScoreRowScoreButtonLeft,
      @NonNull ImageView boxScoreRowScoreButtonLeftIcon,
      @NonNull FontButton boxScoreRowScoreButtonRight,
      @NonNull ImageView boxScoreRowScoreButtonRightIcon,
      @NonNull FontTextView boxScoreRowScoreHomeTeam,
      @NonNull FontTextView boxScoreRowScoreLabelFour,
      @NonNull FontTextView boxScoreRowScoreLabelOne, @NonNull FontTextView boxScoreRowScoreLabelOt,
      @NonNull RelativeLayout boxScoreRowScoreLabelOtFrame,
      @NonNull FontTextView boxScoreRowScoreLabelThree,
      @NonNull FontTextView boxScoreRowScoreLabelTotal,
      @NonNull FontTextView boxScoreRowScoreLabelTwo,
      @NonNull FontTextView boxScoreRowScorePeriodFourAway,
      @NonNull FontTextView boxScoreRowScorePeriodFourHome,
      @NonNull FontTextView boxScoreRowScorePeriodOneAway,
      @NonNull FontTextView boxScoreRowScorePeriodOneHome,
      @NonNull FontTextView boxScoreRowScorePeriodOtAway,
      @NonNull RelativeLayout boxScoreRowScorePeriodOtAwayFrame,
      @NonNull FontTextView boxScoreRowScorePeriodOtHome,
      @NonNull RelativeLayout boxScoreRowScorePeriodOtHomeFrame,
      @NonNull FontTextView boxScoreRowScorePeriodThreeAway,
      @NonNull FontTextView boxScoreRowScorePeriodThreeHome,
      @NonNull FontTextView boxScoreRowScorePeriodTotalAway,
      @NonNull FontTextView boxScoreRowScorePeriodTotalHome,
      @NonNull FontTextView boxScoreRowScorePeriodTwoAway,
      @NonNull FontTextView boxScoreRowScorePeriodTwoHome,
      @NonNull FontTextView boxScoreRowScoreState) {
    this.rootView = rootView;
    this.boxScoreRowScoreAwayTeam = boxScoreRowScoreAwayTeam;
    this.boxScoreRowScoreButtonLeft = boxScoreRowScoreButtonLeft;
    this.boxScoreRowScoreButtonLeftIcon = boxScoreRowScoreButtonLeftIcon;
    this.boxScoreRowScoreButtonRight = boxScoreRowScoreButtonRight;
    this.boxScoreRowScoreButtonRightIcon = boxScoreRowScoreButtonRightIcon;
    this.boxScoreRowScoreHomeTeam = boxScoreRowScoreHomeTeam;
    this.boxScoreRowScoreLabelFour = boxScoreRowScoreLabelFour;
    this.boxScoreRowScoreLabelOne = boxScoreRowScoreLabelOne;
    this.boxScoreRowScoreLabelOt = boxScoreRowScoreLabelOt;
    this.boxScoreRowScoreLabelOtFrame = boxScoreRowScoreLabelOtFrame;
    this.boxScoreRowScoreLabelThree = boxScoreRowScoreLabelThree;
    this.boxScoreRowScoreLabelTotal = boxScoreRowScoreLabelTotal;
    this.boxScoreRowScoreLabelTwo = boxScoreRowScoreLabelTwo;
    this.boxScoreRowScorePeriodFourAway = boxScoreRowScorePeriodFourAway;
    this.boxScoreRowScorePeriodFourHome = boxScoreRowScorePeriodFourHome;
    this.boxScoreRowScorePeriodOneAway = boxScoreRowScorePeriodOneAway;
    this.boxScoreRowScorePeriodOneHome = boxScoreRowScorePeriodOneHome;
    this.boxScoreRowScorePeriodOtAway = boxScoreRowScorePeriodOtAway;
    this.boxScoreRowScorePeriodOtAwayFrame = boxScoreRowScorePeriodOtAwayFrame;
    this.boxScoreRowScorePeriodOtHome = boxScoreRowScorePeriodOtHome;
    this.boxScoreRowScorePeriodOtHomeFrame = boxScoreRowScorePeriodOtHomeFrame;
    this.boxScoreRowScorePeriodThreeAway = boxScoreRowScorePeriodThreeAway;
    this.boxScoreRowScorePeriodThreeHome = boxScoreRowScorePeriodThreeHome;
    this.boxScoreRowScorePeriodTotalAway = boxScoreRowScorePeriodTotalAway;
    this.boxScoreRowScorePeriodTotalHome = boxScoreRowScorePeriodTotalHome;
    this.boxScoreRowScorePeriodTwoAway = boxScoreRowScorePeriodTwoAway;
    this.boxScoreRowScorePeriodTwoHome = boxScoreRowScorePeriodTwoHome;
    this.boxScoreRowScoreState = boxScoreRowScoreState;
  }

  /**
   * This returns the stored root, so repeated calls give the same LinearLayout instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and no attachment. With no parent, the inflater cannot turn the
   * root's layout_ attributes into LayoutParams, so the caller must supply them when adding the
   * root somewhere.
   */
  @NonNull
  public static BoxScoreRowScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to create the root's LayoutParams. It is only added to when attachToParent
   * is true. If attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static BoxScoreRowScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to attach. With
    // attachment on, LayoutInflater returns the parent instead of the layout root, and bind would
    // then search and cast the wrong view. Attaching happens separately below.
    View root = inflater.inflate(R.layout.box_score_row_score, parent, false);
    if (attachToParent) {
      // The root is added after inflation with the LayoutParams the inflater generated from the
      // parent. It is therefore a child of parent by the time bind runs.
      parent.addView(root);
    }
    // bind does all the lookups, so a layout missing any required view fails here with the
    // NullPointerException from bind.
    return bind(root);
  }

  /**
   * The caller must pass the root of a box_score_row_score layout. Passing a different view would
   * fail at the first id that view does not contain.
   */
  @NonNull
  public static BoxScoreRowScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw below. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.box_score_row_score_away_team;
      // The result type is inferred from the variable, so a view found under this id but of
      // another class causes a ClassCastException here. That case does not take the break path and
      // the missing-view report.
      FontTextView boxScoreRowScoreAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreAwayTeam == null) {
        // Execution stops at the first absent view. For example, if the layout lacks
        // box_score_row_score_label_ot, the first eight lookups succeed, id then holds the
        // label_ot id, and the views after it are never looked up.
        break missingId;
      }

      id = R.id.box_score_row_score_button_left;
      FontButton boxScoreRowScoreButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreButtonLeft == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_button_left_icon;
      ImageView boxScoreRowScoreButtonLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreButtonLeftIcon == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_button_right;
      FontButton boxScoreRowScoreButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreButtonRight == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_button_right_icon;
      ImageView boxScoreRowScoreButtonRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreButtonRightIcon == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_home_team;
      FontTextView boxScoreRowScoreHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreHomeTeam == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_label_four;
      FontTextView boxScoreRowScoreLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreLabelFour == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_label_one;
      FontTextView boxScoreRowScoreLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreLabelOne == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_label_ot;
      FontTextView boxScoreRowScoreLabelOt = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreLabelOt == null) {
        break missingId;
      }

      // The overtime label frame is looked up right after the label it surrounds. When only the
      // frame is missing, the label lookup has already succeeded and the error names the frame's
      // id.
      id = R.id.box_score_row_score_label_ot_frame;
      RelativeLayout boxScoreRowScoreLabelOtFrame = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreLabelOtFrame == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_label_three;
      FontTextView boxScoreRowScoreLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreLabelThree == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_label_total;
      FontTextView boxScoreRowScoreLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreLabelTotal == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_label_two;
      FontTextView boxScoreRowScoreLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreLabelTwo == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_four_away;
      FontTextView boxScoreRowScorePeriodFourAway = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodFourAway == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_four_home;
      FontTextView boxScoreRowScorePeriodFourHome = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodFourHome == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_one_away;
      FontTextView boxScoreRowScorePeriodOneAway = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodOneAway == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_one_home;
      FontTextView boxScoreRowScorePeriodOneHome = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodOneHome == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_ot_away;
      FontTextView boxScoreRowScorePeriodOtAway = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodOtAway == null) {
        break missingId;
      }

      // The away overtime frame follows the away overtime text in the same way. Adding a new view
      // means adding its lookup, constructor parameter and field in matching positions.
      id = R.id.box_score_row_score_period_ot_away_frame;
      RelativeLayout boxScoreRowScorePeriodOtAwayFrame = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodOtAwayFrame == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_ot_home;
      FontTextView boxScoreRowScorePeriodOtHome = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodOtHome == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_ot_home_frame;
      RelativeLayout boxScoreRowScorePeriodOtHomeFrame = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodOtHomeFrame == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_three_away;
      FontTextView boxScoreRowScorePeriodThreeAway = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodThreeAway == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_three_home;
      FontTextView boxScoreRowScorePeriodThreeHome = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodThreeHome == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_total_away;
      FontTextView boxScoreRowScorePeriodTotalAway = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodTotalAway == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_total_home;
      FontTextView boxScoreRowScorePeriodTotalHome = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodTotalHome == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_two_away;
      FontTextView boxScoreRowScorePeriodTwoAway = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodTwoAway == null) {
        break missingId;
      }

      id = R.id.box_score_row_score_period_two_home;
      FontTextView boxScoreRowScorePeriodTwoHome = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScorePeriodTwoHome == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 28 ids resolved under
      // rootView.
      id = R.id.box_score_row_score_state;
      FontTextView boxScoreRowScoreState = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. If rootView is another
      // ViewGroup, the children can all resolve and the cast still throws a ClassCastException.
      return new BoxScoreRowScoreBinding((LinearLayout) rootView, boxScoreRowScoreAwayTeam,
          boxScoreRowScoreButtonLeft, boxScoreRowScoreButtonLeftIcon, boxScoreRowScoreButtonRight,
          boxScoreRowScoreButtonRightIcon, boxScoreRowScoreHomeTeam, boxScoreRowScoreLabelFour,
          boxScoreRowScoreLabelOne, boxScoreRowScoreLabelOt, boxScoreRowScoreLabelOtFrame,
          boxScoreRowScoreLabelThree, boxScoreRowScoreLabelTotal, boxScoreRowScoreLabelTwo,
          boxScoreRowScorePeriodFourAway, boxScoreRowScorePeriodFourHome,
          boxScoreRowScorePeriodOneAway, boxScoreRowScorePeriodOneHome,
          boxScoreRowScorePeriodOtAway, boxScoreRowScorePeriodOtAwayFrame,
          boxScoreRowScorePeriodOtHome, boxScoreRowScorePeriodOtHomeFrame,
          boxScoreRowScorePeriodThreeAway, boxScoreRowScorePeriodThreeHome,
          boxScoreRowScorePeriodTotalAway, boxScoreRowScorePeriodTotalHome,
          boxScoreRowScorePeriodTwoAway, boxScoreRowScorePeriodTwoHome, boxScoreRowScoreState);
    }
    // The int id held by the last failed lookup is turned into its full resource name, such as the
    // package, the id type and the entry name. The message can then point at the XML id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries that name, for example "Missing required view with
    // ID: " followed by the label_ot resource name in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
