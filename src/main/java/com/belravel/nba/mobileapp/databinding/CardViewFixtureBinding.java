/*
 * Gives typed access to the views of the card_view_fixture layout, so callers can reach each text,
 * logo, frame and button without looking up ids themselves. Both inflate overloads build the view
 * tree and hand it to bind, and a tree inflated elsewhere can go straight to bind. bind looks up
 * all twenty-one child views in a fixed order and stops at the first one that is absent, throwing
 * with that view's resource name. Only when every lookup succeeds is the private constructor
 * called, so every public field of a finished binding is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardViewFixtureBinding implements ViewBinding {
  /**
   * The top view of the layout, held as a CardView. bind casts the view it receives to this type
   * only after all children are found, so a root of another class fails with a ClassCastException
   * at that point.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup in bind that has already
   * been checked for null, so callers can use any of them without a null check.
   */
  @NonNull
  public final FontTextView fixtureBoldCenterText;

  @NonNull
  public final FontTextView fixtureBye;

  @NonNull
  public final FontTextView fixtureCenterLine1;

  @NonNull
  public final FontTextView fixtureCenterLine2;

  @NonNull
  public final LinearLayout fixtureCenterTwoLineFrame;

  @NonNull
  public final FontTextView fixtureCompleteIndicator;

  @NonNull
  public final FontTextView fixtureDate;

  @NonNull
  public final FontTextView fixtureLeftLadderPosition;

  @NonNull
  public final ImageView fixtureLeftLogo;

  @NonNull
  public final LinearLayout fixtureLeftScoreFrame;

  @NonNull
  public final FontTextView fixtureLeftScoreGoalsBehinds;

  @NonNull
  public final FontTextView fixtureLeftScoreTotal;

  @NonNull
  public final RelativeLayout fixtureNonByeFrame;

  @NonNull
  public final FontTextView fixtureRightLadderPosition;

  @NonNull
  public final ImageView fixtureRightLogo;

  @NonNull
  public final LinearLayout fixtureRightScoreFrame;

  @NonNull
  public final FontTextView fixtureRightScoreGoalsBehinds;

  @NonNull
  public final FontTextView fixtureRightScoreTotal;

  @NonNull
  public final FontTextView fixtureRound;

  @NonNull
  public final RelativeLayout fixtureRoundDateBar;

  @NonNull
  public final LinearLayout fixtureTicketsButton;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without checks
   * because bind has already rejected any missing view. The parameter order matches the field
   * order and the order of the lookups in bind.
   */
  private CardViewFixtureBinding(@NonNull CardView rootView,
      @NonNull FontTextView fixtureBoldCenterText, @NonNull FontTextView fixtureBye,
      @NonNull FontTextView fixtureCenterLine1, @NonNull FontTextView fixtureCenterLine2,
      @NonNull LinearLayout fixtureCenterTwoLineFrame,
      @NonNull FontTextView fixtureCompleteIndicator, @NonNull FontTextView fixtureDate,
      @NonNull FontTextView fixtureLeftLadderPosition, @NonNull ImageView fixtureLeftLogo,
      @NonNull LinearLayout fixtureLeftScoreFrame, @NonNull FontTextView fixtureLeftScoreGoalsBehinds,
      @NonNull FontTextView fixtureLeftScoreTotal, @NonNull RelativeLayout fixtureNonByeFrame,
      @NonNull FontTextView fixtureRightLadderPosition, @NonNull ImageView fixtureRightLogo,
      @NonNull LinearLayout fixtureRightScoreFrame,
      @NonNull FontTextView fixtureRightScoreGoalsBehinds,
      @NonNull FontTextView fixtureRightScoreTotal, @NonNull FontTextView fixtureRound,
      @NonNull RelativeLayout fixtureRoundDateBar, @NonNull LinearLayout fixtureTicketsButton) {
    this.rootView = rootView;
    this.fixtureBoldCenterText = fixtureBoldCenterText;
    this.fixtureBye = fixtureBye;
    this.fixtureCenterLine1 = fixtureCenterLine1;
    this.fixtureCenterLine2 = fixtureCenterLine2;
    this.fixtureCenterTwoLineFrame = fixtureCenterTwoLineFrame;
    this.fixtureCompleteIndicator = fixtureCompleteIndicator;
    this.fixtureDate = fixtureDate;
    this.fixtureLeftLadderPosition = fixtureLeftLadderPosition;
    this.fixtureLeftLogo = fixtureLeftLogo;
    this.fixtureLeftScoreFrame = fixtureLeftScoreFrame;
    this.fixtureLeftScoreGoalsBehinds = fixtureLeftScoreGoalsBehinds;
    this.fixtureLeftScoreTotal = fixtureLeftScoreTotal;
    this.fixtureNonByeFrame = fixtureNonByeFrame;
    this.fixtureRightLadderPosition = fixtureRightLadderPosition;
    this.fixtureRightLogo = fixtureRightLogo;
    this.fixtureRightScoreFrame = fixtureRightScoreFrame;
    this.fixtureRightScoreGoalsBehinds = fixtureRightScoreGoalsBehinds;
    this.fixtureRightScoreTotal = fixtureRightScoreTotal;
    this.fixtureRound = fixtureRound;
    this.fixtureRoundDateBar = fixtureRoundDateBar;
    this.fixtureTicketsButton = fixtureTicketsButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // This is the view bind received, which is the same view inflate produced, so the whole card
    // can be added to a container or shown through it.
    return rootView;
  }

  @NonNull
  public static CardViewFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from its XML layout_ attributes, so
    // whoever adds it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value, because LayoutInflater returns
    // the parent instead when asked to attach. The parent, if given, is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.card_view_fixture, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any tree built from card_view_fixture. The labelled block lets the first failed lookup
   * jump straight to the error path while id still holds the failing id. Control reaches the
   * return only when all twenty-one lookups succeed.
   */
  @NonNull
  public static CardViewFixtureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fixture_bold_center_text;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup. In that case this first lookup fails, and the error names
      // fixture_bold_center_text.
      FontTextView fixtureBoldCenterText = ViewBindings.findChildViewById(rootView, id);
      if (fixtureBoldCenterText == null) {
        break missingId;
      }

      id = R.id.fixture_bye;
      FontTextView fixtureBye = ViewBindings.findChildViewById(rootView, id);
      if (fixtureBye == null) {
        break missingId;
      }

      id = R.id.fixture_center_line_1;
      FontTextView fixtureCenterLine1 = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCenterLine1 == null) {
        break missingId;
      }

      id = R.id.fixture_center_line_2;
      FontTextView fixtureCenterLine2 = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCenterLine2 == null) {
        break missingId;
      }

      id = R.id.fixture_center_two_line_frame;
      LinearLayout fixtureCenterTwoLineFrame = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCenterTwoLineFrame == null) {
        break missingId;
      }

      id = R.id.fixture_complete_indicator;
      FontTextView fixtureCompleteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCompleteIndicator == null) {
        break missingId;
      }

      // For example, if the tree has the first six views but no fixture_date, the block breaks
      // here with id equal to R.id.fixture_date. None of the later ids are searched, and the
      // message names fixture_date.
      id = R.id.fixture_date;
      FontTextView fixtureDate = ViewBindings.findChildViewById(rootView, id);
      if (fixtureDate == null) {
        break missingId;
      }

      id = R.id.fixture_left_ladder_position;
      FontTextView fixtureLeftLadderPosition = ViewBindings.findChildViewById(rootView, id);
      if (fixtureLeftLadderPosition == null) {
        break missingId;
      }

      id = R.id.fixture_left_logo;
      ImageView fixtureLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (fixtureLeftLogo == null) {
        break missingId;
      }

      id = R.id.fixture_left_score_frame;
      LinearLayout fixtureLeftScoreFrame = ViewBindings.findChildViewById(rootView, id);
      if (fixtureLeftScoreFrame == null) {
        break missingId;
      }

      id = R.id.fixture_left_score_goals_behinds;
      FontTextView fixtureLeftScoreGoalsBehinds = ViewBindings.findChildViewById(rootView, id);
      if (fixtureLeftScoreGoalsBehinds == null) {
        break missingId;
      }

      id = R.id.fixture_left_score_total;
      FontTextView fixtureLeftScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (fixtureLeftScoreTotal == null) {
        break missingId;
      }

      // If an id occurs more than once below the root, the match found first in child order is the
      // one bound. Nothing here checks where in the tree a view sits.
      id = R.id.fixture_non_bye_frame;
      RelativeLayout fixtureNonByeFrame = ViewBindings.findChildViewById(rootView, id);
      if (fixtureNonByeFrame == null) {
        break missingId;
      }

      id = R.id.fixture_right_ladder_position;
      FontTextView fixtureRightLadderPosition = ViewBindings.findChildViewById(rootView, id);
      if (fixtureRightLadderPosition == null) {
        break missingId;
      }

      id = R.id.fixture_right_logo;
      ImageView fixtureRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (fixtureRightLogo == null) {
        break missingId;
      }

      id = R.id.fixture_right_score_frame;
      LinearLayout fixtureRightScoreFrame = ViewBindings.findChildViewById(rootView, id);
      if (fixtureRightScoreFrame == null) {
        break missingId;
      }

      id = R.id.fixture_right_score_goals_behinds;
      FontTextView fixtureRightScoreGoalsBehinds = ViewBindings.findChildViewById(rootView, id);
      if (fixtureRightScoreGoalsBehinds == null) {
        break missingId;
      }

      id = R.id.fixture_right_score_total;
      FontTextView fixtureRightScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (fixtureRightScoreTotal == null) {
        break missingId;
      }

      id = R.id.fixture_round;
      FontTextView fixtureRound = ViewBindings.findChildViewById(rootView, id);
      if (fixtureRound == null) {
        break missingId;
      }

      id = R.id.fixture_round_date_bar;
      RelativeLayout fixtureRoundDateBar = ViewBindings.findChildViewById(rootView, id);
      if (fixtureRoundDateBar == null) {
        break missingId;
      }

      id = R.id.fixture_tickets_button;
      LinearLayout fixtureTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (fixtureTicketsButton == null) {
        break missingId;
      }

      // The cast of the root comes only after every child is found, so a tree with all its
      // children but a root that is not a CardView throws ClassCastException rather than the
      // missing-view error.
      return new CardViewFixtureBinding((CardView) rootView, fixtureBoldCenterText, fixtureBye,
          fixtureCenterLine1, fixtureCenterLine2, fixtureCenterTwoLineFrame,
          fixtureCompleteIndicator, fixtureDate, fixtureLeftLadderPosition, fixtureLeftLogo,
          fixtureLeftScoreFrame, fixtureLeftScoreGoalsBehinds, fixtureLeftScoreTotal,
          fixtureNonByeFrame, fixtureRightLadderPosition, fixtureRightLogo, fixtureRightScoreFrame,
          fixtureRightScoreGoalsBehinds, fixtureRightScoreTotal, fixtureRound, fixtureRoundDateBar,
          fixtureTicketsButton);
    }
    // Reached only through a break, so id holds the last value assigned before it, which is the
    // first missing view in lookup order. getResourceName gives that id in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
