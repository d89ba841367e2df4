/*
 * Binds the views of the card_schedule_d2 layout to typed, non-null fields so callers can reach
 * each child without their own lookups. Both inflate overloads lead into bind, which checks every
 * required child by id and only then calls the private constructor, so any instance holds a full
 * set of views. A layout without one of the ids fails in bind with a NullPointerException naming
 * that id, rather than leaving a null field. The root also serves as the cardScheduleNewCardview
 * field, so both refer to one object.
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

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardScheduleD2Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final RelativeLayout cardScheduleNewByeWeekIndicator;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewByeWeekText;

  /**
   * Same object as rootView: bind has no separate lookup for this view and passes the cast root in
   * its place.
   */
  @NonNull
  public final AnalyticsReportingCardView cardScheduleNewCardview;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewDate;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewFinalGameVs;

  @NonNull
  public final LinearLayout cardScheduleNewLiveIconContainer;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewLiveIndicator;

  @NonNull
  public final ImageView cardScheduleNewOpponentLogo;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewOpponentNameFinalState;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewOpponentNamePregameState;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewResultScore;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewScheduledGameVs;

  /**
   * Only bind calls this, after each view has been found, so every argument is non-null when it
   * runs.
   */
  private CardScheduleD2Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer,
      @NonNull RelativeLayout cardScheduleNewByeWeekIndicator,
      @NonNull AutoResizeFontTextView cardScheduleNewByeWeekText,
      @NonNull AnalyticsReportingCardView cardScheduleNewCardview,
      @NonNull AutoResizeFontTextView cardScheduleNewDate,
      @NonNull AutoResizeFontTextView cardScheduleNewFinalGameVs,
      @NonNull LinearLayout cardScheduleNewLiveIconContainer,
      @NonNull AutoResizeFontTextView cardScheduleNewLiveIndicator,
      @NonNull ImageView cardScheduleNewOpponentLogo,
      @NonNull AutoResizeFontTextView cardScheduleNewOpponentNameFinalState,
      @NonNull AutoResizeFontTextView cardScheduleNewOpponentNamePregameState,
      @NonNull AutoResizeFontTextView cardScheduleNewResultScore,
      @NonNull AutoResizeFontTextView cardScheduleNewScheduledGameVs) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleNewByeWeekIndicator = cardScheduleNewByeWeekIndicator;
    this.cardScheduleNewByeWeekText = cardScheduleNewByeWeekText;
    this.cardScheduleNewCardview = cardScheduleNewCardview;
    this.cardScheduleNewDate = cardScheduleNewDate;
    this.cardScheduleNewFinalGameVs = cardScheduleNewFinalGameVs;
    this.cardScheduleNewLiveIconContainer = cardScheduleNewLiveIconContainer;
    this.cardScheduleNewLiveIndicator = cardScheduleNewLiveIndicator;
    this.cardScheduleNewOpponentLogo = cardScheduleNewOpponentLogo;
    this.cardScheduleNewOpponentNameFinalState = cardScheduleNewOpponentNameFinalState;
    this.cardScheduleNewOpponentNamePregameState = cardScheduleNewOpponentNamePregameState;
    this.cardScheduleNewResultScore = cardScheduleNewResultScore;
    this.cardScheduleNewScheduledGameVs = cardScheduleNewScheduledGameVs;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleD2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleD2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and attaching separately below keeps the returned view the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.card_schedule_d2, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleD2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup either falls through to the next or leaves this labeled block with break. A
    // break skips the return, so execution reaches the throw with id still holding the id that
    // failed. For example, if the date view is absent, id is R.id.card_schedule_new_date when the
    // block exits.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_indicator;
      RelativeLayout cardScheduleNewByeWeekIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekIndicator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_text;
      AutoResizeFontTextView cardScheduleNewByeWeekText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekText == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups succeed, so a root of another type
      // fails here with ClassCastException, not with the missing-view error.
      AnalyticsReportingCardView root = (AnalyticsReportingCardView) rootView;

      id = R.id.card_schedule_new_date;
      AutoResizeFontTextView cardScheduleNewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewDate == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_final_game_vs;
      AutoResizeFontTextView cardScheduleNewFinalGameVs = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewFinalGameVs == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_icon_container;
      LinearLayout cardScheduleNewLiveIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveIconContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_indicator;
      AutoResizeFontTextView cardScheduleNewLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveIndicator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_opponent_logo;
      ImageView cardScheduleNewOpponentLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewOpponentLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_opponent_name_final_state;
      AutoResizeFontTextView cardScheduleNewOpponentNameFinalState = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewOpponentNameFinalState == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_opponent_name_pregame_state;
      AutoResizeFontTextView cardScheduleNewOpponentNamePregameState = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewOpponentNamePregameState == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_result_score;
      AutoResizeFontTextView cardScheduleNewResultScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewResultScore == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_scheduled_game_vs;
      AutoResizeFontTextView cardScheduleNewScheduledGameVs = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewScheduledGameVs == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have returned non-null views.
      return new CardScheduleD2Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardScheduleNewByeWeekIndicator, cardScheduleNewByeWeekText, root, cardScheduleNewDate,
          cardScheduleNewFinalGameVs, cardScheduleNewLiveIconContainer, cardScheduleNewLiveIndicator,
          cardScheduleNewOpponentLogo, cardScheduleNewOpponentNameFinalState,
          cardScheduleNewOpponentNamePregameState, cardScheduleNewResultScore,
          cardScheduleNewScheduledGameVs);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so callers never receive a partly
    // bound card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
