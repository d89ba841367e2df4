/*
 * Binds the card_schedule_h10 layout, whose root is an AnalyticsReportingCardView, to 25 typed
 * child-view fields. The inflate overloads build the view tree from the layout resource and hand
 * the root to bind. bind looks up each child by ID in a fixed order. It then either passes all 25
 * to the private constructor or throws, naming the first ID not found. Callers reach the children
 * through the public final fields and the root through getRoot. Because every field is final, one
 * binding stays tied to the tree it was built from.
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
 * Implements ViewBinding, whose contract is getRoot; every other member here holds or builds that
 * root and its children.
 */
public final class CardScheduleH10Binding implements ViewBinding {
  /**
   * Kept private and typed as the card view; callers get it through getRoot rather than a field,
   * unlike the children below.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * card_parent_container is also looked up by the two list-card bindings; each lookup searches
   * only its own root, so the shared ID does not mix the trees.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ImageView cardScheduleNewAwayTeamLogo;

  @NonNull
  public final FontTextView cardScheduleNewAwayTeamRecord;

  /**
   * The scores and the venue use AutoResizeFontTextView while the other text fields use
   * FontTextView; bind's assignments cast to these declared types, so the layout must use the same
   * classes under these IDs.
   */
  @NonNull
  public final AutoResizeFontTextView cardScheduleNewAwayTeamScore;

  @NonNull
  public final LinearLayout cardScheduleNewButtonsContainer;

  /**
   * Both this and the non-bye-week container are required fields, so bind fails if the layout
   * omits either one.
   */
  @NonNull
  public final RelativeLayout cardScheduleNewByeWeekContainer;

  @NonNull
  public final ImageView cardScheduleNewByeWeekLogo;

  @NonNull
  public final FontTextView cardScheduleNewByeWeekRecord;

  @NonNull
  public final FontTextView cardScheduleNewByeWeekText;

  @NonNull
  public final FontTextView cardScheduleNewDate;

  @NonNull
  public final FontTextView cardScheduleNewFinalIndicator;

  @NonNull
  public final ImageView cardScheduleNewHomeTeamLogo;

  @NonNull
  public final FontTextView cardScheduleNewHomeTeamRecord;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewHomeTeamScore;

  /**
   * The five live-prefixed fields are looked up separately by ID even where one sits inside
   * another, because the search reaches any depth under the root.
   */
  @NonNull
  public final LinearLayout cardScheduleNewLiveIconContainer;

  @NonNull
  public final FontTextView cardScheduleNewLiveIndicator;

  @NonNull
  public final FontTextView cardScheduleNewLiveStateClock;

  @NonNull
  public final LinearLayout cardScheduleNewLiveStateInfo;

  @NonNull
  public final FontTextView cardScheduleNewLiveStateQuarter;

  @NonNull
  public final LinearLayout cardScheduleNewNonByeWeekContainer;

  @NonNull
  public final FontTextView cardScheduleNewPregameTime;

  @NonNull
  public final FontTextView cardScheduleNewRadioInfo;

  @NonNull
  public final FontTextView cardScheduleNewTeamNames;

  @NonNull
  public final FontTextView cardScheduleNewTvInfo;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewVenue;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; parameters
   * arrive in the same order as the fields and the lookups.
   */
  private CardScheduleH10Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull ImageView cardScheduleNewAwayTeamLogo,
      @NonNull FontTextView cardScheduleNewAwayTeamRecord,
      @NonNull AutoResizeFontTextView cardScheduleNewAwayTeamScore,
      @NonNull LinearLayout cardScheduleNewButtonsContainer,
      @NonNull RelativeLayout cardScheduleNewByeWeekContainer,
      @NonNull ImageView cardScheduleNewByeWeekLogo,
      @NonNull FontTextView cardScheduleNewByeWeekRecord,
      @NonNull FontTextView cardScheduleNewByeWeekText, @NonNull FontTextView cardScheduleNewDate,
      @NonNull FontTextView cardScheduleNewFinalIndicator,
      @NonNull ImageView cardScheduleNewHomeTeamLogo,
      @NonNull FontTextView cardScheduleNewHomeTeamRecord,
      @NonNull AutoResizeFontTextView cardScheduleNewHomeTeamScore,
      @NonNull LinearLayout cardScheduleNewLiveIconContainer,
      @NonNull FontTextView cardScheduleNewLiveIndicator,
      @NonNull FontTextView cardScheduleNewLiveStateClock,
      @NonNull LinearLayout cardScheduleNewLiveStateInfo,
      @NonNull FontTextView cardScheduleNewLiveStateQuarter,
      @NonNull LinearLayout cardScheduleNewNonByeWeekContainer,
      @NonNull FontTextView cardScheduleNewPregameTime,
      @NonNull FontTextView cardScheduleNewRadioInfo,
      @NonNull FontTextView cardScheduleNewTeamNames, @NonNull FontTextView cardScheduleNewTvInfo,
      @NonNull AutoResizeFontTextView cardScheduleNewVenue) {
    // Each assignment stores a reference, not a copy; the fields point at live views in the
    // inflated tree.
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleNewAwayTeamLogo = cardScheduleNewAwayTeamLogo;
    this.cardScheduleNewAwayTeamRecord = cardScheduleNewAwayTeamRecord;
    this.cardScheduleNewAwayTeamScore = cardScheduleNewAwayTeamScore;
    this.cardScheduleNewButtonsContainer = cardScheduleNewButtonsContainer;
    this.cardScheduleNewByeWeekContainer = cardScheduleNewByeWeekContainer;
    this.cardScheduleNewByeWeekLogo = cardScheduleNewByeWeekLogo;
    this.cardScheduleNewByeWeekRecord = cardScheduleNewByeWeekRecord;
    this.cardScheduleNewByeWeekText = cardScheduleNewByeWeekText;
    this.cardScheduleNewDate = cardScheduleNewDate;
    this.cardScheduleNewFinalIndicator = cardScheduleNewFinalIndicator;
    this.cardScheduleNewHomeTeamLogo = cardScheduleNewHomeTeamLogo;
    this.cardScheduleNewHomeTeamRecord = cardScheduleNewHomeTeamRecord;
    this.cardScheduleNewHomeTeamScore = cardScheduleNewHomeTeamScore;
    this.cardScheduleNewLiveIconContainer = cardScheduleNewLiveIconContainer;
    this.cardScheduleNewLiveIndicator = cardScheduleNewLiveIndicator;
    this.cardScheduleNewLiveStateClock = cardScheduleNewLiveStateClock;
    this.cardScheduleNewLiveStateInfo = cardScheduleNewLiveStateInfo;
    this.cardScheduleNewLiveStateQuarter = cardScheduleNewLiveStateQuarter;
    this.cardScheduleNewNonByeWeekContainer = cardScheduleNewNonByeWeekContainer;
    this.cardScheduleNewPregameTime = cardScheduleNewPregameTime;
    this.cardScheduleNewRadioInfo = cardScheduleNewRadioInfo;
    this.cardScheduleNewTeamNames = cardScheduleNewTeamNames;
    this.cardScheduleNewTvInfo = cardScheduleNewTvInfo;
    this.cardScheduleNewVenue = cardScheduleNewVenue;
  }

  /**
   * Narrows ViewBinding's View return type to AnalyticsReportingCardView through a covariant
   * override, so callers need no cast.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is left unattached for the caller to add.
   */
  @NonNull
  public static CardScheduleH10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
   * layout params for the root; attaching is then done by addView, and bind always receives the
   * layout's own root rather than the parent.
   */
  @NonNull
  public static CardScheduleH10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_schedule_h10, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an AnalyticsReportingCardView, or the cast at the end throws
   * ClassCastException once all lookups pass.
   */
  @NonNull
  public static CardScheduleH10Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return; id keeps the ID
    // being tried when the break happens, which is how the message below names it.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an ID placed on the root would not be found here.
      id = R.id.card_parent_container;
      // The result is cast to the declared type on assignment; a view of another class under this
      // ID throws ClassCastException rather than breaking out.
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_logo;
      ImageView cardScheduleNewAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamLogo == null) {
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

      id = R.id.card_schedule_new_bye_week_record;
      FontTextView cardScheduleNewByeWeekRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekRecord == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_text;
      FontTextView cardScheduleNewByeWeekText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekText == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_date;
      FontTextView cardScheduleNewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewDate == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_final_indicator;
      FontTextView cardScheduleNewFinalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewFinalIndicator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_logo;
      ImageView cardScheduleNewHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamLogo == null) {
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

      id = R.id.card_schedule_new_live_state_clock;
      FontTextView cardScheduleNewLiveStateClock = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveStateClock == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_state_info;
      LinearLayout cardScheduleNewLiveStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveStateInfo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_state_quarter;
      FontTextView cardScheduleNewLiveStateQuarter = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveStateQuarter == null) {
        break missingId;
      }

      // Lookup order fixes which ID is reported: if both the bye-week and non-bye-week containers
      // were missing, the message would name card_schedule_new_bye_week_container, since it is
      // checked first.
      id = R.id.card_schedule_new_non_bye_week_container;
      LinearLayout cardScheduleNewNonByeWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewNonByeWeekContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_pregame_time;
      FontTextView cardScheduleNewPregameTime = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewPregameTime == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_radio_info;
      FontTextView cardScheduleNewRadioInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewRadioInfo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_team_names;
      FontTextView cardScheduleNewTeamNames = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewTeamNames == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_tv_info;
      FontTextView cardScheduleNewTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewTvInfo == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all 25 were found.
      id = R.id.card_schedule_new_venue;
      AutoResizeFontTextView cardScheduleNewVenue = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewVenue == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after the lookups, so a root of the wrong type
      // that also lacks children reports the missing ID first.
      return new CardScheduleH10Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardScheduleNewAwayTeamLogo, cardScheduleNewAwayTeamRecord, cardScheduleNewAwayTeamScore,
          cardScheduleNewButtonsContainer, cardScheduleNewByeWeekContainer,
          cardScheduleNewByeWeekLogo, cardScheduleNewByeWeekRecord, cardScheduleNewByeWeekText,
          cardScheduleNewDate, cardScheduleNewFinalIndicator, cardScheduleNewHomeTeamLogo,
          cardScheduleNewHomeTeamRecord, cardScheduleNewHomeTeamScore,
          cardScheduleNewLiveIconContainer, cardScheduleNewLiveIndicator,
          cardScheduleNewLiveStateClock, cardScheduleNewLiveStateInfo, cardScheduleNewLiveStateQuarter,
          cardScheduleNewNonByeWeekContainer, cardScheduleNewPregameTime, cardScheduleNewRadioInfo,
          cardScheduleNewTeamNames, cardScheduleNewTvInfo, cardScheduleNewVenue);
    }
    // Reached only by a break. getResourceName gives the full name in package:type/entry form, so
    // a missing venue view yields a message ending in id/card_schedule_new_venue.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException, so nothing forces them to handle a layout
    // that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
