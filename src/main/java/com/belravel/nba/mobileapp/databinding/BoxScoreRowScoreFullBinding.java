/*
 * Holds typed references to the views of the box_score_row_score_full layout: a LinearLayout root
 * with away and home team cells, column labels for periods one to four plus OT and total, per-team
 * scores for each of those columns, OT frames and a state view. The inflate overloads build the
 * layout and hand its root to bind. bind looks up each child by id in a fixed order and fails on
 * the first one absent. Only when every lookup succeeds does it call the private constructor, so
 * an instance always has every field set, and it holds no other state.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BoxScoreRowScoreFullBinding implements ViewBinding {
  /**
   * The inflated or passed-in root, returned by getRoot. bind casts it to LinearLayout, so a root
   * of another class fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView boxScoreRowScoreAwayTeam;

  @NonNull
  public final FontTextView boxScoreRowScoreHomeTeam;

  @NonNull
  public final FontTextView boxScoreRowScoreLabelFour;

  @NonNull
  public final FontTextView boxScoreRowScoreLabelOne;

  /**
   * The OT column label text. Its RelativeLayout frame is bound from a separate id below, so the
   * frame and the text can be addressed on their own.
   */
  @NonNull
  public final FontTextView boxScoreRowScoreLabelOt;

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

  /**
   * Away and home OT scores each have their own RelativeLayout frame field, bound from separate
   * ids, the same way as the OT label.
   */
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

  /**
   * Total column scores, one view per team, parallel to the per-period score fields.
   */
  @NonNull
  public final FontTextView boxScoreRowScorePeriodTotalAway;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodTotalHome;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodTwoAway;

  @NonNull
  public final FontTextView boxScoreRowScorePeriodTwoHome;

  /**
   * The last id bind checks, so it is reported as missing only when all 23 other children are
   * present.
   */
  @NonNull
  public final FontTextView boxScoreRowScoreState;

  /**
   * Called only from bind, after every lookup has succeeded. It stores each view as given with no
   * checks, so the argument order in bind's call must match this parameter list.
   */
  private BoxScoreRowScoreFullBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView boxScoreRowScoreAwayTeam, @NonNull FontTextView boxScoreRowScoreHomeTeam,
      @NonNull FontTextView boxScoreRowScoreLabelFour, @NonNull FontTextView boxScoreRowScoreLabelOne,
      @NonNull FontTextView boxScoreRowScoreLabelOt,
      @NonNull RelativeLayout boxScoreRowScoreLabelOtFrame,
      @NonNull FontTextView boxScoreRowScoreLabelThree, @NonNull FontTextView boxScoreRowScoreLabelTotal,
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
      @NonNull FontTextView boxScoreRowScorePeriodTwoHome, @NonNull FontTextView boxScoreRowScoreState) {
    this.rootView = rootView;
    this.boxScoreRowScoreAwayTeam = boxScoreRowScoreAwayTeam;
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
   * Returns the same root on every call. The LinearLayout return type narrows the View type
   * declared by ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to derive the root's layout params from,
   * and the root is left unattached for the caller to add.
   */
  @NonNull
  public static BoxScoreRowScoreFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxScoreRowScoreFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. Passing parent lets
    // LayoutInflater build the root's layout params from it. Attaching by hand below means the
    // inflated root, not parent, is what gets passed to bind, since an attaching inflate returns
    // the parent instead.
    View root = inflater.inflate(R.layout.box_score_row_score_full, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's checks run after the root has already been added to parent, so a missing child
    // surfaces as an exception with the root still attached.
    return bind(root);
  }

  /**
   * Accepts any view inflated from a layout with these ids, not only one from inflate. It throws
   * NullPointerException naming the first absent id, in the order checked below.
   */
  @NonNull
  public static BoxScoreRowScoreFullBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Each block sets id before its lookup, so when a lookup returns null and break leaves the
    // labeled block, id still holds the id that failed. For example, if both team views are found
    // but label_four is not, id ends as R.id.box_score_row_score_label_four.
    missingId: {
      id = R.id.box_score_row_score_away_team;
      // ViewBindings.findChildViewById returns null when nothing under rootView has this id. A
      // match is assigned to the declared type unchecked, so a view with this id but of another
      // class throws ClassCastException here rather than the missing-view error.
      FontTextView boxScoreRowScoreAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreAwayTeam == null) {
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

      id = R.id.box_score_row_score_state;
      FontTextView boxScoreRowScoreState = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowScoreState == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views.
      return new BoxScoreRowScoreFullBinding((LinearLayout) rootView, boxScoreRowScoreAwayTeam,
          boxScoreRowScoreHomeTeam, boxScoreRowScoreLabelFour, boxScoreRowScoreLabelOne,
          boxScoreRowScoreLabelOt, boxScoreRowScoreLabelOtFrame, boxScoreRowScoreLabelThree,
          boxScoreRowScoreLabelTotal, boxScoreRowScoreLabelTwo, boxScoreRowScorePeriodFourAway,
          boxScoreRowScorePeriodFourHome, boxScoreRowScorePeriodOneAway, boxScoreRowScorePeriodOneHome,
          boxScoreRowScorePeriodOtAway, boxScoreRowScorePeriodOtAwayFrame, boxScoreRowScorePeriodOtHome,
          boxScoreRowScorePeriodOtHomeFrame, boxScoreRowScorePeriodThreeAway,
          boxScoreRowScorePeriodThreeHome, boxScoreRowScorePeriodTotalAway,
          boxScoreRowScorePeriodTotalHome, boxScoreRowScorePeriodTwoAway, boxScoreRowScorePeriodTwoHome,
          boxScoreRowScoreState);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/box_score_row_score_label_four, so the message names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no try block. The message is
    // the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
