/*
 * Binds the card_schedule_d1 layout to 35 typed view references, so calling code can fill in
 * teams, scores, clock, venue and bye-week parts without looking up views itself. Both inflate
 * overloads lead into bind: the layout is inflated, optionally added to a parent, and then bind
 * finds each child by id in a fixed order. bind either returns a binding with every field set or
 * throws an exception naming the first id it could not find, so a partly filled binding never
 * exists. The object holds no other state than these final references, set once in the private
 * constructor.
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
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Implementing ViewBinding lets code that handles bindings in a general way reach the inflated
 * tree through getRoot without knowing this concrete type.
 */
public final class CardScheduleD1Binding implements ViewBinding {
  /**
   * Typed as AnalyticsReportingCardView because bind casts the view it is given to that class. A
   * layout whose root is any other class makes bind throw ClassCastException, and that happens
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * This field and each public field below hold the view that bind found under the matching R.id.
   * Each is non-null for every instance, and because the fields are final a binding keeps pointing
   * at the same views even if they are later removed from the tree.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final LinearLayout cardScheduleD1LlTimeOutContainerLeft;

  @NonNull
  public final LinearLayout cardScheduleD1LlTimeOutContainerRight;

  @NonNull
  public final ImageView cardScheduleNewAwayTeamLogo;

  @NonNull
  public final FontTextView cardScheduleNewAwayTeamName;

  @NonNull
  public final FontTextView cardScheduleNewAwayTeamRecord;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewAwayTeamScore;

  @NonNull
  public final LinearLayout cardScheduleNewButtonsContainer;

  @NonNull
  public final RelativeLayout cardScheduleNewByeWeekContainer;

  @NonNull
  public final ImageView cardScheduleNewByeWeekLogo;

  @NonNull
  public final FontTextView cardScheduleNewByeWeekText;

  @NonNull
  public final FontTextView cardScheduleNewClock;

  @NonNull
  public final FontTextView cardScheduleNewFinal;

  @NonNull
  public final ImageView cardScheduleNewHomeTeamLogo;

  @NonNull
  public final FontTextView cardScheduleNewHomeTeamName;

  @NonNull
  public final FontTextView cardScheduleNewHomeTeamRecord;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewHomeTeamScore;

  /**
   * Declared as plain View, so callers get only View methods such as visibility or background
   * unless they cast.
   */
  @NonNull
  public final View cardScheduleNewLeftTeamPossession;

  @NonNull
  public final LinearLayout cardScheduleNewLiveDataContainer;

  @NonNull
  public final LinearLayout cardScheduleNewLiveFinalStateContainer;

  @NonNull
  public final LinearLayout cardScheduleNewLiveIconContainer;

  @NonNull
  public final FontTextView cardScheduleNewLiveIndicator;

  @NonNull
  public final LinearLayout cardScheduleNewNonByeWeekContainer;

  @NonNull
  public final LinearLayout cardScheduleNewPregameStateContainer;

  @NonNull
  public final FontTextView cardScheduleNewPregameTime;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewPregameVenue;

  @NonNull
  public final FontTextView cardScheduleNewQuarter;

  @NonNull
  public final LinearLayout cardScheduleNewQuarterTimeContainer;

  @NonNull
  public final View cardScheduleNewRightTeamPossession;

  @NonNull
  public final View cardScheduleNewSeparator;

  @NonNull
  public final FontTextView cardScheduleNewTeamSeparator;

  @NonNull
  public final FontTextView cardScheduleNewTime;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewVenueFinal;

  @NonNull
  public final LinearLayout cardScheduleNewWeekDateContainer;

  @NonNull
  public final FontTextView cardScheduleNewWeekDateText;

  /**
   * Only bind calls this, and only after checking every argument against null. The parameters are
   * positional and many share a type (LinearLayout, FontTextView), so adding or reordering a view
   * means changing this list, the assignments and the call in bind in the same order; a swap would
   * still compile and silently bind the wrong views.
   */
  private CardScheduleD1Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer,
      @NonNull LinearLayout cardScheduleD1LlTimeOutContainerLeft,
      @NonNull LinearLayout cardScheduleD1LlTimeOutContainerRight,
      @NonNull ImageView cardScheduleNewAwayTeamLogo,
      @NonNull FontTextView cardScheduleNewAwayTeamName,
      @NonNull FontTextView cardScheduleNewAwayTeamRecord,
      @NonNull AutoResizeFontTextView cardScheduleNewAwayTeamScore,
      @NonNull LinearLayout cardScheduleNewButtonsContainer,
      @NonNull RelativeLayout cardScheduleNewByeWeekContainer,
      @NonNull ImageView cardScheduleNewByeWeekLogo,
      @NonNull FontTextView cardScheduleNewByeWeekText, @NonNull FontTextView cardScheduleNewClock,
      @NonNull FontTextView cardScheduleNewFinal, @NonNull ImageView cardScheduleNewHomeTeamLogo,
      @NonNull FontTextView cardScheduleNewHomeTeamName,
      @NonNull FontTextView cardScheduleNewHomeTeamRecord,
      @NonNull AutoResizeFontTextView cardScheduleNewHomeTeamScore,
      @NonNull View cardScheduleNewLeftTeamPossession,
      @NonNull LinearLayout cardScheduleNewLiveDataContainer,
      @NonNull LinearLayout cardScheduleNewLiveFinalStateContainer,
      @NonNull LinearLayout cardScheduleNewLiveIconContainer,
      @NonNull FontTextView cardScheduleNewLiveIndicator,
      @NonNull LinearLayout cardScheduleNewNonByeWeekContainer,
      @NonNull LinearLayout cardScheduleNewPregameStateContainer,
      @NonNull FontTextView cardScheduleNewPregameTime,
      @NonNull AutoResizeFontTextView cardScheduleNewPregameVenue,
      @NonNull FontTextView cardScheduleNewQuarter,
      @NonNull LinearLayout cardScheduleNewQuarterTimeContainer,
      @NonNull View cardScheduleNewRightTeamPossession, @NonNull View cardScheduleNewSeparator,
      @NonNull FontTextView cardScheduleNewTeamSeparator,
      @NonNull FontTextView cardScheduleNewTime,
      @NonNull AutoResizeFontTextView cardScheduleNewVenueFinal,
      @NonNull LinearLayout cardScheduleNewWeekDateContainer,
      @NonNull FontTextView cardScheduleNewWeekDateText) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleD1LlTimeOutContainerLeft = cardScheduleD1LlTimeOutContainerLeft;
    this.cardScheduleD1LlTimeOutContainerRight = cardScheduleD1LlTimeOutContainerRight;
    this.cardScheduleNewAwayTeamLogo = cardScheduleNewAwayTeamLogo;
    this.cardScheduleNewAwayTeamName = cardScheduleNewAwayTeamName;
    this.cardScheduleNewAwayTeamRecord = cardScheduleNewAwayTeamRecord;
    this.cardScheduleNewAwayTeamScore = cardScheduleNewAwayTeamScore;
    this.cardScheduleNewButtonsContainer = cardScheduleNewButtonsContainer;
    this.cardScheduleNewByeWeekContainer = cardScheduleNewByeWeekContainer;
    this.cardScheduleNewByeWeekLogo = cardScheduleNewByeWeekLogo;
    this.cardScheduleNewByeWeekText = cardScheduleNewByeWeekText;
    this.cardScheduleNewClock = cardScheduleNewClock;
    this.cardScheduleNewFinal = cardScheduleNewFinal;
    this.cardScheduleNewHomeTeamLogo = cardScheduleNewHomeTeamLogo;
    this.cardScheduleNewHomeTeamName = cardScheduleNewHomeTeamName;
    this.cardScheduleNewHomeTeamRecord = cardScheduleNewHomeTeamRecord;
    this.cardScheduleNewHomeTeamScore = cardScheduleNewHomeTeamScore;
    this.cardScheduleNewLeftTeamPossession = cardScheduleNewLeftTeamPossession;
    this.cardScheduleNewLiveDataContainer = cardScheduleNewLiveDataContainer;
    this.cardScheduleNewLiveFinalStateContainer = cardScheduleNewLiveFinalStateContainer;
    this.cardScheduleNewLiveIconContainer = cardScheduleNewLiveIconContainer;
    this.cardScheduleNewLiveIndicator = cardScheduleNewLiveIndicator;
    this.cardScheduleNewNonByeWeekContainer = cardScheduleNewNonByeWeekContainer;
    this.cardScheduleNewPregameStateContainer = cardScheduleNewPregameStateContainer;
    this.cardScheduleNewPregameTime = cardScheduleNewPregameTime;
    this.cardScheduleNewPregameVenue = cardScheduleNewPregameVenue;
    this.cardScheduleNewQuarter = cardScheduleNewQuarter;
    this.cardScheduleNewQuarterTimeContainer = cardScheduleNewQuarterTimeContainer;
    this.cardScheduleNewRightTeamPossession = cardScheduleNewRightTeamPossession;
    this.cardScheduleNewSeparator = cardScheduleNewSeparator;
    this.cardScheduleNewTeamSeparator = cardScheduleNewTeamSeparator;
    this.cardScheduleNewTime = cardScheduleNewTime;
    this.cardScheduleNewVenueFinal = cardScheduleNewVenueFinal;
    this.cardScheduleNewWeekDateContainer = cardScheduleNewWeekDateContainer;
    this.cardScheduleNewWeekDateText = cardScheduleNewWeekDateText;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleD1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleD1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build LayoutParams of the parent's kind
    // from the root's attributes, but does not attach. Attaching inside inflate would make it
    // return parent instead of the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.card_schedule_d1, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    // If bind throws here, root has already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static CardScheduleD1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is stored in id before its lookup, so a break leaves id naming the view that failed.
    // The block ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.card_parent_container;
      // findChildViewById searches below rootView and returns null when nothing there carries the
      // id. Its generic result is cast to the declared type on assignment, so a view of a
      // different class under this id throws ClassCastException instead of breaking.
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // Example: if both card_parent_container and card_schedule_new_clock are missing, the first
      // check breaks with id set to R.id.card_parent_container. The message then names only that
      // id, and the clock is reported only on a later run after the first view is present.
      id = R.id.card_schedule_d1_ll_time_out_container_left;
      LinearLayout cardScheduleD1LlTimeOutContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleD1LlTimeOutContainerLeft == null) {
        break missingId;
      }

      id = R.id.card_schedule_d1_ll_time_out_container_right;
      LinearLayout cardScheduleD1LlTimeOutContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleD1LlTimeOutContainerRight == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_logo;
      ImageView cardScheduleNewAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_name;
      FontTextView cardScheduleNewAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamName == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_record;
      FontTextView cardScheduleNewAwayTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamRecord == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_score;
      AutoResizeFontTextView cardScheduleNewAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_buttons_container;
      LinearLayout cardScheduleNewButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewButtonsContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_container;
      RelativeLayout cardScheduleNewByeWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_logo;
      ImageView cardScheduleNewByeWeekLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_text;
      FontTextView cardScheduleNewByeWeekText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekText == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_clock;
      FontTextView cardScheduleNewClock = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewClock == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_final;
      FontTextView cardScheduleNewFinal = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewFinal == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_logo;
      ImageView cardScheduleNewHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_name;
      FontTextView cardScheduleNewHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamName == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_record;
      FontTextView cardScheduleNewHomeTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamRecord == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_score;
      AutoResizeFontTextView cardScheduleNewHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_left_team_possession;
      View cardScheduleNewLeftTeamPossession = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLeftTeamPossession == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_data_container;
      LinearLayout cardScheduleNewLiveDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveDataContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_final_state_container;
      LinearLayout cardScheduleNewLiveFinalStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveFinalStateContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_icon_container;
      LinearLayout cardScheduleNewLiveIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveIconContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_indicator;
      FontTextView cardScheduleNewLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveIndicator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_non_bye_week_container;
      LinearLayout cardScheduleNewNonByeWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewNonByeWeekContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_pregame_state_container;
      LinearLayout cardScheduleNewPregameStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewPregameStateContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_pregame_time;
      FontTextView cardScheduleNewPregameTime = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewPregameTime == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_pregame_venue;
      AutoResizeFontTextView cardScheduleNewPregameVenue = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewPregameVenue == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_quarter;
      FontTextView cardScheduleNewQuarter = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewQuarter == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_quarter_time_container;
      LinearLayout cardScheduleNewQuarterTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewQuarterTimeContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_right_team_possession;
      View cardScheduleNewRightTeamPossession = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewRightTeamPossession == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_separator;
      View cardScheduleNewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewSeparator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_team_separator;
      FontTextView cardScheduleNewTeamSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewTeamSeparator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_time;
      FontTextView cardScheduleNewTime = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewTime == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_venue_final;
      AutoResizeFontTextView cardScheduleNewVenueFinal = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewVenueFinal == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_week_date_container;
      LinearLayout cardScheduleNewWeekDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewWeekDateContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_week_date_text;
      FontTextView cardScheduleNewWeekDateText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewWeekDateText == null) {
        break missingId;
      }

      // Every local here has passed its null check. The arguments follow the constructor's
      // parameter order exactly.
      return new CardScheduleD1Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardScheduleD1LlTimeOutContainerLeft, cardScheduleD1LlTimeOutContainerRight,
          cardScheduleNewAwayTeamLogo, cardScheduleNewAwayTeamName, cardScheduleNewAwayTeamRecord,
          cardScheduleNewAwayTeamScore, cardScheduleNewButtonsContainer,
          cardScheduleNewByeWeekContainer, cardScheduleNewByeWeekLogo, cardScheduleNewByeWeekText,
          cardScheduleNewClock, cardScheduleNewFinal, cardScheduleNewHomeTeamLogo,
          cardScheduleNewHomeTeamName, cardScheduleNewHomeTeamRecord, cardScheduleNewHomeTeamScore,
          cardScheduleNewLeftTeamPossession, cardScheduleNewLiveDataContainer,
          cardScheduleNewLiveFinalStateContainer, cardScheduleNewLiveIconContainer,
          cardScheduleNewLiveIndicator, cardScheduleNewNonByeWeekContainer,
          cardScheduleNewPregameStateContainer, cardScheduleNewPregameTime,
          cardScheduleNewPregameVenue, cardScheduleNewQuarter, cardScheduleNewQuarterTimeContainer,
          cardScheduleNewRightTeamPossession, cardScheduleNewSeparator, cardScheduleNewTeamSeparator,
          cardScheduleNewTime, cardScheduleNewVenueFinal, cardScheduleNewWeekDateContainer,
          cardScheduleNewWeekDateText);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form,
    // for example a name ending in ":id/card_schedule_new_time", which points straight at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a resource exception, so callers that
    // catch by type must expect NullPointerException for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
