/*
 * Binds the widget_postgame layout: a LinearLayout root holding home and away logo ImageViews plus
 * twelve FontTextView score cells, six per side (one, two, three, four, ot, total). inflate builds
 * the hierarchy and passes the root to bind. bind resolves each child by id and takes the root
 * itself by cast as widgetGameRoot. It hands every reference to the private constructor. If any
 * child is absent, bind stops at the first one in its lookup order and throws with that id's
 * resource name, so it returns no partly filled holder.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class WidgetPostgameBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as widgetGameRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView widgetGameAwayLogo;

  @NonNull
  public final ImageView widgetGameHomeLogo;

  @NonNull
  public final LinearLayout widgetGameRoot;

  /**
   * The away score cells are one, two, three, four, ot and total; the fields are declared in
   * alphabetical order, not in that slot order.
   */
  @NonNull
  public final FontTextView widgetPostgameAwayScoreFour;

  @NonNull
  public final FontTextView widgetPostgameAwayScoreOne;

  @NonNull
  public final FontTextView widgetPostgameAwayScoreOt;

  @NonNull
  public final FontTextView widgetPostgameAwayScoreThree;

  @NonNull
  public final FontTextView widgetPostgameAwayScoreTotal;

  @NonNull
  public final FontTextView widgetPostgameAwayScoreTwo;

  /**
   * Home cells mirror the away set field for field, with the same six suffixes.
   */
  @NonNull
  public final FontTextView widgetPostgameHomeScoreFour;

  @NonNull
  public final FontTextView widgetPostgameHomeScoreOne;

  @NonNull
  public final FontTextView widgetPostgameHomeScoreOt;

  @NonNull
  public final FontTextView widgetPostgameHomeScoreThree;

  @NonNull
  public final FontTextView widgetPostgameHomeScoreTotal;

  @NonNull
  public final FontTextView widgetPostgameHomeScoreTwo;

  /**
   * Parameter order must match the argument list in bind exactly; all twelve score parameters
   * share the FontTextView type, so a swapped pair would still compile and put values in the wrong
   * cell.
   */
  private WidgetPostgameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView widgetGameAwayLogo, @NonNull ImageView widgetGameHomeLogo,
      @NonNull LinearLayout widgetGameRoot, @NonNull FontTextView widgetPostgameAwayScoreFour,
      @NonNull FontTextView widgetPostgameAwayScoreOne,
      @NonNull FontTextView widgetPostgameAwayScoreOt,
      @NonNull FontTextView widgetPostgameAwayScoreThree,
      @NonNull FontTextView widgetPostgameAwayScoreTotal,
      @NonNull FontTextView widgetPostgameAwayScoreTwo,
      @NonNull FontTextView widgetPostgameHomeScoreFour,
      @NonNull FontTextView widgetPostgameHomeScoreOne,
      @NonNull FontTextView widgetPostgameHomeScoreOt,
      @NonNull FontTextView widgetPostgameHomeScoreThree,
      @NonNull FontTextView widgetPostgameHomeScoreTotal,
      @NonNull FontTextView widgetPostgameHomeScoreTwo) {
    this.rootView = rootView;
    this.widgetGameAwayLogo = widgetGameAwayLogo;
    this.widgetGameHomeLogo = widgetGameHomeLogo;
    this.widgetGameRoot = widgetGameRoot;
    this.widgetPostgameAwayScoreFour = widgetPostgameAwayScoreFour;
    this.widgetPostgameAwayScoreOne = widgetPostgameAwayScoreOne;
    this.widgetPostgameAwayScoreOt = widgetPostgameAwayScoreOt;
    this.widgetPostgameAwayScoreThree = widgetPostgameAwayScoreThree;
    this.widgetPostgameAwayScoreTotal = widgetPostgameAwayScoreTotal;
    this.widgetPostgameAwayScoreTwo = widgetPostgameAwayScoreTwo;
    this.widgetPostgameHomeScoreFour = widgetPostgameHomeScoreFour;
    this.widgetPostgameHomeScoreOne = widgetPostgameHomeScoreOne;
    this.widgetPostgameHomeScoreOt = widgetPostgameHomeScoreOt;
    this.widgetPostgameHomeScoreThree = widgetPostgameHomeScoreThree;
    this.widgetPostgameHomeScoreTotal = widgetPostgameHomeScoreTotal;
    this.widgetPostgameHomeScoreTwo = widgetPostgameHomeScoreTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPostgameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPostgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated LinearLayout rather than parent;
    // attaching happens below, and a true flag requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.widget_postgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPostgameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow alphabetical id order, not score order: with both away_score_three and
    // away_score_four absent, the message names widget_postgame_away_score_four, since four is
    // checked first.
    missingId: {
      id = R.id.widget_game_away_logo;
      ImageView widgetGameAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameAwayLogo == null) {
        break missingId;
      }

      id = R.id.widget_game_home_logo;
      ImageView widgetGameHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameHomeLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child-lookup helper searches only
      // beneath rootView. Coming after the two logo lookups, an absent logo is reported first. A
      // root that is not a LinearLayout then throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayout widgetGameRoot = (LinearLayout) rootView;

      // Every score cell is required, including both ot cells, so a layout must declare all twelve
      // score ids to bind.
      id = R.id.widget_postgame_away_score_four;
      FontTextView widgetPostgameAwayScoreFour = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameAwayScoreFour == null) {
        break missingId;
      }

      id = R.id.widget_postgame_away_score_one;
      FontTextView widgetPostgameAwayScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameAwayScoreOne == null) {
        break missingId;
      }

      id = R.id.widget_postgame_away_score_ot;
      FontTextView widgetPostgameAwayScoreOt = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameAwayScoreOt == null) {
        break missingId;
      }

      id = R.id.widget_postgame_away_score_three;
      FontTextView widgetPostgameAwayScoreThree = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameAwayScoreThree == null) {
        break missingId;
      }

      id = R.id.widget_postgame_away_score_total;
      FontTextView widgetPostgameAwayScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameAwayScoreTotal == null) {
        break missingId;
      }

      id = R.id.widget_postgame_away_score_two;
      FontTextView widgetPostgameAwayScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameAwayScoreTwo == null) {
        break missingId;
      }

      id = R.id.widget_postgame_home_score_four;
      FontTextView widgetPostgameHomeScoreFour = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameHomeScoreFour == null) {
        break missingId;
      }

      id = R.id.widget_postgame_home_score_one;
      FontTextView widgetPostgameHomeScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameHomeScoreOne == null) {
        break missingId;
      }

      id = R.id.widget_postgame_home_score_ot;
      FontTextView widgetPostgameHomeScoreOt = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameHomeScoreOt == null) {
        break missingId;
      }

      id = R.id.widget_postgame_home_score_three;
      FontTextView widgetPostgameHomeScoreThree = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameHomeScoreThree == null) {
        break missingId;
      }

      id = R.id.widget_postgame_home_score_total;
      FontTextView widgetPostgameHomeScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameHomeScoreTotal == null) {
        break missingId;
      }

      id = R.id.widget_postgame_home_score_two;
      FontTextView widgetPostgameHomeScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (widgetPostgameHomeScoreTwo == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups and the cast succeeded; the second cast of
      // rootView repeats the earlier one and cannot fail once that passed.
      return new WidgetPostgameBinding((LinearLayout) rootView, widgetGameAwayLogo,
          widgetGameHomeLogo, widgetGameRoot, widgetPostgameAwayScoreFour,
          widgetPostgameAwayScoreOne, widgetPostgameAwayScoreOt, widgetPostgameAwayScoreThree,
          widgetPostgameAwayScoreTotal, widgetPostgameAwayScoreTwo, widgetPostgameHomeScoreFour,
          widgetPostgameHomeScoreOne, widgetPostgameHomeScoreOt, widgetPostgameHomeScoreThree,
          widgetPostgameHomeScoreTotal, widgetPostgameHomeScoreTwo);
    }
    // Only reached by a break, so id holds the id of the first absent view; getResourceName gives
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
