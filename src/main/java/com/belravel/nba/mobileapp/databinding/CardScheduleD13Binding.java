/*
 * Holds typed references to the views of the card_schedule_d13 layout so card code can reach each
 * child without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated hierarchy straight
 * to bind. bind looks up each required child by its id. Only when all of them are present does it
 * call the private constructor, so every instance holds a complete set of non-null views. By their
 * ids, the fields form pregame, live-state and final-state groups, plus shared containers, two
 * team backgrounds and a guideline, all under an AnalyticsReportingCardView root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot.
 * Every field is final and set once in the constructor, so an instance never switches to other
 * views later. If the layout is inflated again, it needs a new binding.
 */
public final class CardScheduleD13Binding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept with its concrete card type so getRoot can return it
   * without a cast at the call site.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * This field and cardD13HomeTeamBackground sit outside the pregame, live and final-state groups,
   * so the same two views serve the card in every state.
   */
  @NonNull
  public final LinearLayout cardD13AwayTeamBackground;

  /**
   * First of the views whose ids begin with card_d13_final_state: logos, names, records, scores
   * and win indicators for both teams, plus a buttons container, an outer container and a state
   * indicator text.
   */
  @NonNull
  public final ImageView cardD13FinalStateAwayTeamLogo;

  @NonNull
  public final FontTextView cardD13FinalStateAwayTeamName;

  @NonNull
  public final FontTextView cardD13FinalStateAwayTeamRecord;

  /**
   * The final-state scores are AutoResizeFontTextView while the live-state scores are plain
   * FontTextView, so code that fills both must not assume the two score views share a type.
   */
  @NonNull
  public final AutoResizeFontTextView cardD13FinalStateAwayTeamScore;

  @NonNull
  public final ImageView cardD13FinalStateAwayTeamWinIndicator;

  @NonNull
  public final LinearLayout cardD13FinalStateButtonsContainer;

  @NonNull
  public final LinearLayout cardD13FinalStateContainer;

  @NonNull
  public final ImageView cardD13FinalStateHomeTeamLogo;

  @NonNull
  public final FontTextView cardD13FinalStateHomeTeamName;

  @NonNull
  public final FontTextView cardD13FinalStateHomeTeamRecord;

  @NonNull
  public final AutoResizeFontTextView cardD13FinalStateHomeTeamScore;

  @NonNull
  public final ImageView cardD13FinalStateHomeTeamWinIndicator;

  @NonNull
  public final FontTextView cardD13FinalStateIndicator;

  /**
   * Second team background, paired with cardD13AwayTeamBackground; the two are looked up and
   * assigned next to the final-state group only because of alphabetical ordering by id.
   */
  @NonNull
  public final LinearLayout cardD13HomeTeamBackground;

  /**
   * Live indicator image whose id has no live_state segment, so it sits outside the live-state
   * group yet is looked up among those views.
   */
  @NonNull
  public final ImageView cardD13LiveIndicator;

  /**
   * First of the live-state views: logos and scores for both teams, a clock, a quarter text, a
   * diff text and value pair, a buttons container and the container that holds them.
   */
  @NonNull
  public final ImageView cardD13LiveStateAwayTeamLogo;

  @NonNull
  public final FontTextView cardD13LiveStateAwayTeamScore;

  @NonNull
  public final LinearLayout cardD13LiveStateButtonsContainer;

  @NonNull
  public final FontTextView cardD13LiveStateClock;

  @NonNull
  public final LinearLayout cardD13LiveStateContainer;

  @NonNull
  public final FontTextView cardD13LiveStateDiffText;

  @NonNull
  public final FontTextView cardD13LiveStateDiffValue;

  @NonNull
  public final ImageView cardD13LiveStateHomeTeamLogo;

  @NonNull
  public final FontTextView cardD13LiveStateHomeTeamScore;

  @NonNull
  public final FontTextView cardD13LiveStateQuarter;

  /**
   * First of the pregame views: team logos, names and records, a date text, and three info rows
   * (radio, TV, venue), each made of a container, an icon and a text, plus a buttons container.
   */
  @NonNull
  public final LinearLayout cardD13PregameButtonsContainer;

  /**
   * The only ConstraintLayout among the fields. The vguideline field is a Guideline, and
   * guidelines are normally placed inside a ConstraintLayout, so the two are likely related in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout cardD13PregameContainer;

  @NonNull
  public final LinearLayout cardD13PregameRadioInfoContainer;

  @NonNull
  public final ImageView cardD13PregameRadioInfoIcon;

  @NonNull
  public final FontTextView cardD13PregameRadioInfoText;

  @NonNull
  public final ImageView cardD13PregameStateAwayTeamLogo;

  /**
   * Pregame team names are AutoResizeFontTextView while the final-state names are FontTextView, so
   * the same team name is drawn by views of different types depending on the state.
   */
  @NonNull
  public final AutoResizeFontTextView cardD13PregameStateAwayTeamName;

  @NonNull
  public final FontTextView cardD13PregameStateAwayTeamRecord;

  @NonNull
  public final ImageView cardD13PregameStateHomeTeamLogo;

  @NonNull
  public final AutoResizeFontTextView cardD13PregameStateHomeTeamName;

  @NonNull
  public final FontTextView cardD13PregameStateHomeTeamRecord;

  @NonNull
  public final FontTextView cardD13PregameStatePregameDate;

  @NonNull
  public final LinearLayout cardD13PregameTvInfoContainer;

  @NonNull
  public final ImageView cardD13PregameTvInfoIcon;

  @NonNull
  public final FontTextView cardD13PregameTvInfoText;

  @NonNull
  public final LinearLayout cardD13PregameVenueInfoContainer;

  @NonNull
  public final ImageView cardD13PregameVenueInfoIcon;

  @NonNull
  public final FontTextView cardD13PregameVenueInfoText;

  /**
   * Container whose id lacks the card_d13 prefix, like cardScheduleNewLiveStateContainer below it.
   * It must still exist in the layout, or bind fails.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final LinearLayout cardScheduleNewLiveStateContainer;

  /**
   * Guideline with no text or image content. It is required like every other field, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * Private, so the only path to an instance is bind, which passes views it has already checked
   * for null. The parameter order must match the argument order at the call in bind. Many
   * parameters share a type, such as FontTextView, so swapping two of them would still compile and
   * silently point fields at the wrong views.
   */
  private CardScheduleD13Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardD13AwayTeamBackground,
      @NonNull ImageView cardD13FinalStateAwayTeamLogo,
      @NonNull FontTextView cardD13FinalStateAwayTeamName,
      @NonNull FontTextView cardD13FinalStateAwayTeamRecord,
      @NonNull AutoResizeFontTextView cardD13FinalStateAwayTeamScore,
      @NonNull ImageView cardD13FinalStateAwayTeamWinIndicator,
      @NonNull LinearLayout cardD13FinalStateButtonsContainer,
      @NonNull LinearLayout cardD13FinalStateContainer,
      @NonNull ImageView cardD13FinalStateHomeTeamLogo,
      @NonNull FontTextView cardD13FinalStateHomeTeamName,
      @NonNull FontTextView cardD13FinalStateHomeTeamRecord,
      @NonNull AutoResizeFontTextView cardD13FinalStateHomeTeamScore,
      @NonNull ImageView cardD13FinalStateHomeTeamWinIndicator,
      @NonNull FontTextView cardD13FinalStateIndicator,
      @NonNull LinearLayout cardD13HomeTeamBackground, @NonNull ImageView cardD13LiveIndicator,
      @NonNull ImageView cardD13LiveStateAwayTeamLogo,
      @NonNull FontTextView cardD13LiveStateAwayTeamScore,
      @NonNull LinearLayout cardD13LiveStateButtonsContainer, @NonNull FontTextView cardD13LiveStateClock,
      @NonNull LinearLayout cardD13LiveStateContainer,
      @NonNull FontTextView cardD13LiveStateDiffText, @NonNull FontTextView cardD13LiveStateDiffValue,
      @NonNull ImageView cardD13LiveStateHomeTeamLogo,
      @NonNull FontTextView cardD13LiveStateHomeTeamScore, @NonNull FontTextView cardD13LiveStateQuarter,
      @NonNull LinearLayout cardD13PregameButtonsContainer,
      @NonNull ConstraintLayout cardD13PregameContainer,
      @NonNull LinearLayout cardD13PregameRadioInfoContainer,
      @NonNull ImageView cardD13PregameRadioInfoIcon, @NonNull FontTextView cardD13PregameRadioInfoText,
      @NonNull ImageView cardD13PregameStateAwayTeamLogo,
      @NonNull AutoResizeFontTextView cardD13PregameStateAwayTeamName,
      @NonNull FontTextView cardD13PregameStateAwayTeamRecord,
      @NonNull ImageView cardD13PregameStateHomeTeamLogo,
      @NonNull AutoResizeFontTextView cardD13PregameStateHomeTeamName,
      @NonNull FontTextView cardD13PregameStateHomeTeamRecord,
      @NonNull FontTextView cardD13PregameStatePregameDate,
      @NonNull LinearLayout cardD13PregameTvInfoContainer, @NonNull ImageView cardD13PregameTvInfoIcon,
      @NonNull FontTextView cardD13PregameTvInfoText,
      @NonNull LinearLayout cardD13PregameVenueInfoContainer,
      @NonNull ImageView cardD13PregameVenueInfoIcon, @NonNull FontTextView cardD13PregameVenueInfoText,
      @NonNull LinearLayout cardParentContainer,
      @NonNull LinearLayout cardScheduleNewLiveStateContainer, @NonNull Guideline vguideline) {
    // Plain reference copies with no checks here; the non-null guarantee comes entirely from bind
    // having returned early on any missing view.
    this.rootView = rootView;
    // Assignments follow the alphabetical order of the ids, matching both the field declarations
    // and the lookups in bind, which makes a mismatch easier to spot when a view is added.
    this.cardD13AwayTeamBackground = cardD13AwayTeamBackground;
    this.cardD13FinalStateAwayTeamLogo = cardD13FinalStateAwayTeamLogo;
    this.cardD13FinalStateAwayTeamName = cardD13FinalStateAwayTeamName;
    this.cardD13FinalStateAwayTeamRecord = cardD13FinalStateAwayTeamRecord;
    this.cardD13FinalStateAwayTeamScore = cardD13FinalStateAwayTeamScore;
    this.cardD13FinalStateAwayTeamWinIndicator = cardD13FinalStateAwayTeamWinIndicator;
    this.cardD13FinalStateButtonsContainer = cardD13FinalStateButtonsContainer;
    this.cardD13FinalStateContainer = cardD13FinalStateContainer;
    this.cardD13FinalStateHomeTeamLogo = cardD13FinalStateHomeTeamLogo;
    this.cardD13FinalStateHomeTeamName = cardD13FinalStateHomeTeamName;
    this.cardD13FinalStateHomeTeamRecord = cardD13FinalStateHomeTeamRecord;
    this.cardD13FinalStateHomeTeamScore = cardD13FinalStateHomeTeamScore;
    this.cardD13FinalStateHomeTeamWinIndicator = cardD13FinalStateHomeTeamWinIndicator;
    this.cardD13FinalStateIndicator = cardD13FinalStateIndicator;
    this.cardD13HomeTeamBackground = cardD13HomeTeamBackground;
    this.cardD13LiveIndicator = cardD13LiveIndicator;
    this.cardD13LiveStateAwayTeamLogo = cardD13LiveStateAwayTeamLogo;
    this.cardD13LiveStateAwayTeamScore = cardD13LiveStateAwayTeamScore;
    this.cardD13LiveStateButtonsContainer = cardD13LiveStateButtonsContainer;
    this.cardD13LiveStateClock = cardD13LiveStateClock;
    this.cardD13LiveStateContainer = cardD13LiveStateContainer;
    // The diff text and diff value are two separate views, so code showing the difference has to
    // set both of them.
    this.cardD13LiveStateDiffText = cardD13LiveStateDiffText;
    this.cardD13LiveStateDiffValue = cardD13LiveStateDiffValue;
    this.cardD13LiveStateHomeTeamLogo = cardD13LiveStateHomeTeamLogo;
    this.cardD13LiveStateHomeTeamScore = cardD13LiveStateHomeTeamScore;
    this.cardD13LiveStateQuarter = cardD13LiveStateQuarter;
    this.cardD13PregameButtonsContainer = cardD13PregameButtonsContainer;
    this.cardD13PregameContainer = cardD13PregameContainer;
    this.cardD13PregameRadioInfoContainer = cardD13PregameRadioInfoContainer;
    this.cardD13PregameRadioInfoIcon = cardD13PregameRadioInfoIcon;
    this.cardD13PregameRadioInfoText = cardD13PregameRadioInfoText;
    this.cardD13PregameStateAwayTeamLogo = cardD13PregameStateAwayTeamLogo;
    this.cardD13PregameStateAwayTeamName = cardD13PregameStateAwayTeamName;
    this.cardD13PregameStateAwayTeamRecord = cardD13PregameStateAwayTeamRecord;
    this.cardD13PregameStateHomeTeamLogo = cardD13PregameStateHomeTeamLogo;
    this.cardD13PregameStateHomeTeamName = cardD13PregameStateHomeTeamName;
    this.cardD13PregameStateHomeTeamRecord = cardD13PregameStateHomeTeamRecord;
    // The pregame date is the last of the team-and-date views; the info rows for radio, TV and
    // venue follow as three containers, each with its own icon and text.
    this.cardD13PregameStatePregameDate = cardD13PregameStatePregameDate;
    this.cardD13PregameTvInfoContainer = cardD13PregameTvInfoContainer;
    this.cardD13PregameTvInfoIcon = cardD13PregameTvInfoIcon;
    this.cardD13PregameTvInfoText = cardD13PregameTvInfoText;
    this.cardD13PregameVenueInfoContainer = cardD13PregameVenueInfoContainer;
    this.cardD13PregameVenueInfoIcon = cardD13PregameVenueInfoIcon;
    this.cardD13PregameVenueInfoText = cardD13PregameVenueInfoText;
    // The last three assignments cover ids outside the card_d13 prefix, which sort after it.
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleNewLiveStateContainer = cardScheduleNewLiveStateContainer;
    this.vguideline = vguideline;
  }

  /**
   * Returns the same view that was handed to bind, already cast, so the result can be attached to
   * a parent or passed to other card code directly.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the inflater cannot resolve the
   * root's layout_ attributes against one, so the caller must attach the returned root itself and
   * the parent's layout params apply then.
   */
  @NonNull
  public static CardScheduleD13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. When attachToParent is true, parent must be
   * non-null, because the code calls addView on it.
   */
  @NonNull
  public static CardScheduleD13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With attachToRoot true,
    // LayoutInflater returns the parent instead of the new hierarchy, and bind would then search
    // and cast the wrong view. A non-null parent here still lets the inflater build layout params
    // of the parent's type for the new root.
    View root = inflater.inflate(R.layout.card_schedule_d13, parent, false);
    // Attaching after inflation gives the same end result as letting the inflater attach. It also
    // keeps root pointing at the card view itself rather than at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from a hierarchy that is already inflated, for example one reused by a list
   * adapter. It throws NullPointerException when any required child is absent, and a
   * ClassCastException when the root is not an AnalyticsReportingCardView. The cast runs only
   * after every lookup succeeds, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static CardScheduleD13Binding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported after the block.
    int id;
    // Labeled block: any break jumps past the return to the error path with id still holding the
    // id that failed, which is how a single shared local carries the failing id out of 47 separate
    // checks.
    missingId: {
      // id is set before each lookup, not after, so that when the lookup returns null the error
      // path names this view rather than the previous one.
      id = R.id.card_d13_away_team_background;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches. The typed local relies on the matching view having this class, since the result
      // is not checked for type here.
      LinearLayout cardD13AwayTeamBackground = ViewBindings.findChildViewById(rootView, id);
      // The first null stops the whole bind. Views found earlier are dropped, and any later
      // missing views go unreported, so fixing one missing id may reveal the next on the following
      // run.
      if (cardD13AwayTeamBackground == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_away_team_logo;
      ImageView cardD13FinalStateAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_away_team_name;
      FontTextView cardD13FinalStateAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateAwayTeamName == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_away_team_record;
      FontTextView cardD13FinalStateAwayTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateAwayTeamRecord == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_away_team_score;
      AutoResizeFontTextView cardD13FinalStateAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_away_team_win_indicator;
      ImageView cardD13FinalStateAwayTeamWinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateAwayTeamWinIndicator == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_buttons_container;
      LinearLayout cardD13FinalStateButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateButtonsContainer == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_container;
      LinearLayout cardD13FinalStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateContainer == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_home_team_logo;
      ImageView cardD13FinalStateHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_home_team_name;
      FontTextView cardD13FinalStateHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateHomeTeamName == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_home_team_record;
      FontTextView cardD13FinalStateHomeTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateHomeTeamRecord == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_home_team_score;
      AutoResizeFontTextView cardD13FinalStateHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_home_team_win_indicator;
      ImageView cardD13FinalStateHomeTeamWinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateHomeTeamWinIndicator == null) {
        break missingId;
      }

      id = R.id.card_d13_final_state_indicator;
      FontTextView cardD13FinalStateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardD13FinalStateIndicator == null) {
        break missingId;
      }

      id = R.id.card_d13_home_team_background;
      LinearLayout cardD13HomeTeamBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardD13HomeTeamBackground == null) {
        break missingId;
      }

      // The live indicator is looked up among the live-state views but belongs to no state
      // container by id, so it is required even for a card that never shows a live game.
      id = R.id.card_d13_live_indicator;
      ImageView cardD13LiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveIndicator == null) {
        break missingId;
      }

      id = R.id.card_d13_live_state_away_team_logo;
      ImageView cardD13LiveStateAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_d13_live_state_away_team_score;
      FontTextView cardD13LiveStateAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.card_d13_live_state_buttons_container;
      LinearLayout cardD13LiveStateButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateButtonsContainer == null) {
        break missingId;
      }

      // Clock and quarter are separate text views. Live-state code that updates one typically
      // needs the other, and the binding keeps no link between them.
      id = R.id.card_d13_live_state_clock;
      FontTextView cardD13LiveStateClock = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateClock == null) {
        break missingId;
      }

      id = R.id.card_d13_live_state_container;
      LinearLayout cardD13LiveStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateContainer == null) {
        break missingId;
      }

      id = R.id.card_d13_live_state_diff_text;
      FontTextView cardD13LiveStateDiffText = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateDiffText == null) {
        break missingId;
      }

      id = R.id.card_d13_live_state_diff_value;
      FontTextView cardD13LiveStateDiffValue = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateDiffValue == null) {
        break missingId;
      }

      id = R.id.card_d13_live_state_home_team_logo;
      ImageView cardD13LiveStateHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_d13_live_state_home_team_score;
      FontTextView cardD13LiveStateHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.card_d13_live_state_quarter;
      FontTextView cardD13LiveStateQuarter = ViewBindings.findChildViewById(rootView, id);
      if (cardD13LiveStateQuarter == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_buttons_container;
      LinearLayout cardD13PregameButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameButtonsContainer == null) {
        break missingId;
      }

      // Looked up as ConstraintLayout, so if the pregame container in the layout becomes another
      // ViewGroup type, this assignment fails at runtime rather than returning null.
      id = R.id.card_d13_pregame_container;
      ConstraintLayout cardD13PregameContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameContainer == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_radio_info_container;
      LinearLayout cardD13PregameRadioInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameRadioInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_radio_info_icon;
      ImageView cardD13PregameRadioInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameRadioInfoIcon == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_radio_info_text;
      FontTextView cardD13PregameRadioInfoText = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameRadioInfoText == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_state_away_team_logo;
      ImageView cardD13PregameStateAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameStateAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_state_away_team_name;
      AutoResizeFontTextView cardD13PregameStateAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameStateAwayTeamName == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_state_away_team_record;
      FontTextView cardD13PregameStateAwayTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameStateAwayTeamRecord == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_state_home_team_logo;
      ImageView cardD13PregameStateHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameStateHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_state_home_team_name;
      AutoResizeFontTextView cardD13PregameStateHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameStateHomeTeamName == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_state_home_team_record;
      FontTextView cardD13PregameStateHomeTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameStateHomeTeamRecord == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_state_pregame_date;
      FontTextView cardD13PregameStatePregameDate = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameStatePregameDate == null) {
        break missingId;
      }

      // The TV info row follows the same container, icon and text pattern as the radio row above
      // and the venue row below; each of its three views is required separately.
      id = R.id.card_d13_pregame_tv_info_container;
      LinearLayout cardD13PregameTvInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameTvInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_tv_info_icon;
      ImageView cardD13PregameTvInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameTvInfoIcon == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_tv_info_text;
      FontTextView cardD13PregameTvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameTvInfoText == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_venue_info_container;
      LinearLayout cardD13PregameVenueInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameVenueInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_venue_info_icon;
      ImageView cardD13PregameVenueInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameVenueInfoIcon == null) {
        break missingId;
      }

      id = R.id.card_d13_pregame_venue_info_text;
      FontTextView cardD13PregameVenueInfoText = ViewBindings.findChildViewById(rootView, id);
      if (cardD13PregameVenueInfoText == null) {
        break missingId;
      }

      // Ids without the card_d13 prefix are checked last. For example, a layout that lacks only
      // card_parent_container passes all 44 earlier lookups and fails here.
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_state_container;
      LinearLayout cardScheduleNewLiveStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveStateContainer == null) {
        break missingId;
      }

      // Last lookup. Passing it means all required children exist, and control reaches the
      // constructor call.
      id = R.id.vguideline;
      Guideline vguideline = ViewBindings.findChildViewById(rootView, id);
      if (vguideline == null) {
        break missingId;
      }

      // The cast to AnalyticsReportingCardView happens here, after all lookups. A root of another
      // View type throws ClassCastException even though every child was found.
      return new CardScheduleD13Binding((AnalyticsReportingCardView) rootView,
          cardD13AwayTeamBackground, cardD13FinalStateAwayTeamLogo, cardD13FinalStateAwayTeamName,
          cardD13FinalStateAwayTeamRecord, cardD13FinalStateAwayTeamScore,
          cardD13FinalStateAwayTeamWinIndicator, cardD13FinalStateButtonsContainer,
          cardD13FinalStateContainer, cardD13FinalStateHomeTeamLogo, cardD13FinalStateHomeTeamName,
          cardD13FinalStateHomeTeamRecord, cardD13FinalStateHomeTeamScore,
          cardD13FinalStateHomeTeamWinIndicator, cardD13FinalStateIndicator,
          cardD13HomeTeamBackground, cardD13LiveIndicator, cardD13LiveStateAwayTeamLogo,
          cardD13LiveStateAwayTeamScore, cardD13LiveStateButtonsContainer, cardD13LiveStateClock,
          cardD13LiveStateContainer, cardD13LiveStateDiffText, cardD13LiveStateDiffValue,
          cardD13LiveStateHomeTeamLogo, cardD13LiveStateHomeTeamScore, cardD13LiveStateQuarter,
          cardD13PregameButtonsContainer, cardD13PregameContainer,
          cardD13PregameRadioInfoContainer, cardD13PregameRadioInfoIcon,
          cardD13PregameRadioInfoText, cardD13PregameStateAwayTeamLogo,
          cardD13PregameStateAwayTeamName, cardD13PregameStateAwayTeamRecord,
          cardD13PregameStateHomeTeamLogo, cardD13PregameStateHomeTeamName,
          cardD13PregameStateHomeTeamRecord, cardD13PregameStatePregameDate,
          cardD13PregameTvInfoContainer, cardD13PregameTvInfoIcon, cardD13PregameTvInfoText,
          cardD13PregameVenueInfoContainer, cardD13PregameVenueInfoIcon,
          cardD13PregameVenueInfoText, cardParentContainer, cardScheduleNewLiveStateContainer,
          vguideline);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing clock view reports a message ending in
    // id/card_d13_live_state_clock rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a binding
    // with unset fields. They must either supply a matching layout or catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
