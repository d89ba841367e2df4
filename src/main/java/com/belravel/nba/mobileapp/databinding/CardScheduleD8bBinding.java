/*
 * Binds the views of the R.layout.card_schedule_d8b layout to typed final fields, so callers reach
 * each child view without looking it up again. Control enters through one of the inflate methods,
 * which build the view tree and hand its root to bind, or goes straight to bind for a tree that
 * already exists. bind resolves every required ID in a fixed order. It stops at the first ID it
 * cannot find and throws; otherwise it passes all the found views to the private constructor. The
 * fields hold the same view instances as the tree, so setting text or visibility through a field
 * acts on the views of that tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Every public field is final, and bind checks each lookup for null before constructing, so each
 * field is non-null for the life of the object. A layout that drops one of these IDs fails in bind
 * with a NullPointerException. A layout that puts a different view class under one of these IDs
 * fails there too, with a ClassCastException, rather than leaving a bad field behind.
 */
public final class CardScheduleD8bBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it is given to this type,
   * so the layout's root must be an AnalyticsReportingCardView.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Resolved first in bind, so when it is absent the exception names this ID even if other IDs are
   * missing too.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final FontTextView cardScheduleNewAwayTeamFinalScore;

  @NonNull
  public final ImageView cardScheduleNewAwayTeamLogo;

  /**
   * Typed as plain View, like the possession, timeout and separator fields. bind accepts any view
   * class under these IDs, and callers get only the View API on them unless they cast.
   */
  @NonNull
  public final View cardScheduleNewAwayTeamLogoBG;

  @NonNull
  public final FontTextView cardScheduleNewAwayTeamName;

  @NonNull
  public final View cardScheduleNewAwayTeamPossession;

  @NonNull
  public final FontTextView cardScheduleNewAwayTeamRecord;

  /**
   * Each of the three numbered timeout views is looked up on its own, apart from
   * cardScheduleNewAwayTeamTimeouts. Each needs its own ID in the layout, and bind never checks
   * that it sits inside that container.
   */
  @NonNull
  public final View cardScheduleNewAwayTeamTimeout1;

  @NonNull
  public final View cardScheduleNewAwayTeamTimeout2;

  @NonNull
  public final View cardScheduleNewAwayTeamTimeout3;

  @NonNull
  public final LinearLayout cardScheduleNewAwayTeamTimeouts;

  @NonNull
  public final View cardScheduleNewButtonSeparator;

  @NonNull
  public final LinearLayout cardScheduleNewButtonsContainer;

  @NonNull
  public final FontTextView cardScheduleNewClock;

  @NonNull
  public final FontTextView cardScheduleNewDate;

  /**
   * The only field of type AutoResizeFontTextView. The layout must declare that class or a
   * subclass under card_schedule_new_down, or the typed assignment in bind fails.
   */
  @NonNull
  public final AutoResizeFontTextView cardScheduleNewDown;

  /**
   * One of three ConstraintLayout containers, along with cardScheduleNewLiveInfoContainer and
   * cardScheduleNewPreInfoContainer. All three must be present in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout cardScheduleNewFinalInfoContainer;

  @NonNull
  public final FontTextView cardScheduleNewGameTime;

  /**
   * Has no away-team counterpart among the fields. The name, logo, logo background, record, final
   * score, possession and timeout views all come in home and away pairs.
   */
  @NonNull
  public final FontTextView cardScheduleNewHomeTeamFinalIndicator;

  @NonNull
  public final FontTextView cardScheduleNewHomeTeamFinalScore;

  @NonNull
  public final ImageView cardScheduleNewHomeTeamLogo;

  @NonNull
  public final View cardScheduleNewHomeTeamLogoBG;

  @NonNull
  public final FontTextView cardScheduleNewHomeTeamName;

  @NonNull
  public final View cardScheduleNewHomeTeamPossession;

  @NonNull
  public final FontTextView cardScheduleNewHomeTeamRecord;

  @NonNull
  public final View cardScheduleNewHomeTeamTimeout1;

  @NonNull
  public final View cardScheduleNewHomeTeamTimeout2;

  @NonNull
  public final View cardScheduleNewHomeTeamTimeout3;

  @NonNull
  public final LinearLayout cardScheduleNewHomeTeamTimeouts;

  /**
   * Separate from cardScheduleNewAwayTeamFinalScore, so the layout holds two distinct score views
   * for each team, and updating one leaves the other unchanged.
   */
  @NonNull
  public final FontTextView cardScheduleNewLiveAwayTeamScore;

  @NonNull
  public final LinearLayout cardScheduleNewLiveGameInfo;

  @NonNull
  public final FontTextView cardScheduleNewLiveHomeTeamScore;

  @NonNull
  public final ConstraintLayout cardScheduleNewLiveInfoContainer;

  @NonNull
  public final ConstraintLayout cardScheduleNewPreInfoContainer;

  @NonNull
  public final FontTextView cardScheduleNewQuarter;

  @NonNull
  public final FontTextView cardScheduleNewRadio;

  /**
   * The sponsor image and sponsor text are two independent required views, and bind needs both IDs
   * to be present.
   */
  @NonNull
  public final ImageView cardScheduleNewSponsorImage;

  @NonNull
  public final FontTextView cardScheduleNewSponsorText;

  @NonNull
  public final FontTextView cardScheduleNewTv;

  @NonNull
  public final FontTextView cardScheduleNewVenue;

  @NonNull
  public final ImageView cardScheduleNewVenueIcon;

  @NonNull
  public final View cardScheduleNewWeekDateInfoSeparator;

  @NonNull
  public final FontTextView cardScheduleNewWeekLabel;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check there. The parameter order must match the argument order at the end of bind. Many
   * parameters share a type, so swapping two of them would still compile and would bind the wrong
   * view to a field.
   */
  private CardScheduleD8bBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer,
      @NonNull FontTextView cardScheduleNewAwayTeamFinalScore, @NonNull ImageView cardScheduleNewAwayTeamLogo,
      @NonNull View cardScheduleNewAwayTeamLogoBG, @NonNull FontTextView cardScheduleNewAwayTeamName,
      @NonNull View cardScheduleNewAwayTeamPossession, @NonNull FontTextView cardScheduleNewAwayTeamRecord,
      @NonNull View cardScheduleNewAwayTeamTimeout1, @NonNull View cardScheduleNewAwayTeamTimeout2,
      @NonNull View cardScheduleNewAwayTeamTimeout3, @NonNull LinearLayout cardScheduleNewAwayTeamTimeouts,
      @NonNull View cardScheduleNewButtonSeparator, @NonNull LinearLayout cardScheduleNewButtonsContainer,
      @NonNull FontTextView cardScheduleNewClock, @NonNull FontTextView cardScheduleNewDate,
      @NonNull AutoResizeFontTextView cardScheduleNewDown,
      @NonNull ConstraintLayout cardScheduleNewFinalInfoContainer, @NonNull FontTextView cardScheduleNewGameTime,
      @NonNull FontTextView cardScheduleNewHomeTeamFinalIndicator,
      @NonNull FontTextView cardScheduleNewHomeTeamFinalScore, @NonNull ImageView cardScheduleNewHomeTeamLogo,
      @NonNull View cardScheduleNewHomeTeamLogoBG, @NonNull FontTextView cardScheduleNewHomeTeamName,
      @NonNull View cardScheduleNewHomeTeamPossession, @NonNull FontTextView cardScheduleNewHomeTeamRecord,
      @NonNull View cardScheduleNewHomeTeamTimeout1, @NonNull View cardScheduleNewHomeTeamTimeout2,
      @NonNull View cardScheduleNewHomeTeamTimeout3, @NonNull LinearLayout cardScheduleNewHomeTeamTimeouts,
      @NonNull FontTextView cardScheduleNewLiveAwayTeamScore,
      @NonNull LinearLayout cardScheduleNewLiveGameInfo, @NonNull FontTextView cardScheduleNewLiveHomeTeamScore,
      @NonNull ConstraintLayout cardScheduleNewLiveInfoContainer,
      @NonNull ConstraintLayout cardScheduleNewPreInfoContainer, @NonNull FontTextView cardScheduleNewQuarter,
      @NonNull FontTextView cardScheduleNewRadio, @NonNull ImageView cardScheduleNewSponsorImage,
      @NonNull FontTextView cardScheduleNewSponsorText, @NonNull FontTextView cardScheduleNewTv,
      @NonNull FontTextView cardScheduleNewVenue, @NonNull ImageView cardScheduleNewVenueIcon,
      @NonNull View cardScheduleNewWeekDateInfoSeparator, @NonNull FontTextView cardScheduleNewWeekLabel) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleNewAwayTeamFinalScore = cardScheduleNewAwayTeamFinalScore;
    this.cardScheduleNewAwayTeamLogo = cardScheduleNewAwayTeamLogo;
    this.cardScheduleNewAwayTeamLogoBG = cardScheduleNewAwayTeamLogoBG;
    this.cardScheduleNewAwayTeamName = cardScheduleNewAwayTeamName;
    this.cardScheduleNewAwayTeamPossession = cardScheduleNewAwayTeamPossession;
    this.cardScheduleNewAwayTeamRecord = cardScheduleNewAwayTeamRecord;
    this.cardScheduleNewAwayTeamTimeout1 = cardScheduleNewAwayTeamTimeout1;
    this.cardScheduleNewAwayTeamTimeout2 = cardScheduleNewAwayTeamTimeout2;
    this.cardScheduleNewAwayTeamTimeout3 = cardScheduleNewAwayTeamTimeout3;
    this.cardScheduleNewAwayTeamTimeouts = cardScheduleNewAwayTeamTimeouts;
    this.cardScheduleNewButtonSeparator = cardScheduleNewButtonSeparator;
    this.cardScheduleNewButtonsContainer = cardScheduleNewButtonsContainer;
    this.cardScheduleNewClock = cardScheduleNewClock;
    this.cardScheduleNewDate = cardScheduleNewDate;
    this.cardScheduleNewDown = cardScheduleNewDown;
    this.cardScheduleNewFinalInfoContainer = cardScheduleNewFinalInfoContainer;
    this.cardScheduleNewGameTime = cardScheduleNewGameTime;
    this.cardScheduleNewHomeTeamFinalIndicator = cardScheduleNewHomeTeamFinalIndicator;
    this.cardScheduleNewHomeTeamFinalScore = cardScheduleNewHomeTeamFinalScore;
    this.cardScheduleNewHomeTeamLogo = cardScheduleNewHomeTeamLogo;
    this.cardScheduleNewHomeTeamLogoBG = cardScheduleNewHomeTeamLogoBG;
    this.cardScheduleNewHomeTeamName = cardScheduleNewHomeTeamName;
    this.cardScheduleNewHomeTeamPossession = cardScheduleNewHomeTeamPossession;
    this.cardScheduleNewHomeTeamRecord = cardScheduleNewHomeTeamRecord;
    this.cardScheduleNewHomeTeamTimeout1 = cardScheduleNewHomeTeamTimeout1;
    this.cardScheduleNewHomeTeamTimeout2 = cardScheduleNewHomeTeamTimeout2;
    this.cardScheduleNewHomeTeamTimeout3 = cardScheduleNewHomeTeamTimeout3;
    this.cardScheduleNewHomeTeamTimeouts = cardScheduleNewHomeTeamTimeouts;
    this.cardScheduleNewLiveAwayTeamScore = cardScheduleNewLiveAwayTeamScore;
    this.cardScheduleNewLiveGameInfo = cardScheduleNewLiveGameInfo;
    this.cardScheduleNewLiveHomeTeamScore = cardScheduleNewLiveHomeTeamScore;
    this.cardScheduleNewLiveInfoContainer = cardScheduleNewLiveInfoContainer;
    this.cardScheduleNewPreInfoContainer = cardScheduleNewPreInfoContainer;
    this.cardScheduleNewQuarter = cardScheduleNewQuarter;
    this.cardScheduleNewRadio = cardScheduleNewRadio;
    this.cardScheduleNewSponsorImage = cardScheduleNewSponsorImage;
    this.cardScheduleNewSponsorText = cardScheduleNewSponsorText;
    this.cardScheduleNewTv = cardScheduleNewTv;
    this.cardScheduleNewVenue = cardScheduleNewVenue;
    this.cardScheduleNewVenueIcon = cardScheduleNewVenueIcon;
    this.cardScheduleNewWeekDateInfoSeparator = cardScheduleNewWeekDateInfoSeparator;
    this.cardScheduleNewWeekLabel = cardScheduleNewWeekLabel;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to AnalyticsReportingCardView, so callers
   * can use the card's own methods on the root without a cast. It returns the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout's root-level layout_* attributes are
   * therefore not turned into LayoutParams. Use the three-argument form when the card will be
   * placed in a known container.
   */
  @NonNull
  public static CardScheduleD8bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly to add the
   * inflated root. When attachToParent is false, parent may be null and only supplies
   * LayoutParams.
   */
  @NonNull
  public static CardScheduleD8bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns parent instead of
    // the inflated root when it attaches, and bind needs the layout's own root. Passing parent
    // still lets the inflater build matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.card_schedule_d8b, parent, false);
    if (attachToParent) {
      // Adding the view afterwards has the same effect as attaching during inflation, while
      // keeping the inflated root in hand for bind.
      parent.addView(root);
    }
    // bind runs after any attach. If an ID is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one inflated elsewhere. Each call
   * performs 43 lookups and returns a new binding, so keeping the result avoids repeating that
   * work.
   */
  @NonNull
  public static CardScheduleD8bBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after a break still knows which ID was being
    // resolved.
    int id;
    // The labeled block gives all failures a single exit. Each null check breaks out instead of
    // throwing inline, which leaves one throw site at the end. The label and the later String
    // local share a name but live in separate namespaces.
    missingId: {
      id = R.id.card_parent_container;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Each result is held in a local variable, so nothing is stored in a binding until every ID
      // has resolved.
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_final_score;
      FontTextView cardScheduleNewAwayTeamFinalScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamFinalScore == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_logo;
      ImageView cardScheduleNewAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_logo_BG;
      View cardScheduleNewAwayTeamLogoBG = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamLogoBG == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_name;
      FontTextView cardScheduleNewAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamName == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_possession;
      View cardScheduleNewAwayTeamPossession = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamPossession == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_record;
      FontTextView cardScheduleNewAwayTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamRecord == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_timeout1;
      View cardScheduleNewAwayTeamTimeout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamTimeout1 == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_timeout2;
      View cardScheduleNewAwayTeamTimeout2 = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamTimeout2 == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_timeout3;
      View cardScheduleNewAwayTeamTimeout3 = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamTimeout3 == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_timeouts;
      LinearLayout cardScheduleNewAwayTeamTimeouts = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamTimeouts == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_button_separator;
      View cardScheduleNewButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewButtonSeparator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_buttons_container;
      LinearLayout cardScheduleNewButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewButtonsContainer == null) {
        break missingId;
      }

      // For example, if card_schedule_new_clock is absent, the 13 lookups before it succeed, this
      // check breaks with id equal to R.id.card_schedule_new_clock, and the 29 later IDs are never
      // examined.
      id = R.id.card_schedule_new_clock;
      FontTextView cardScheduleNewClock = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewClock == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_date;
      FontTextView cardScheduleNewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewDate == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_down;
      AutoResizeFontTextView cardScheduleNewDown = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewDown == null) {
        break missingId;
      }

      // Container lookups are required in the same way as leaf views. Finding a container does not
      // excuse any of its children from their own checks.
      id = R.id.card_schedule_new_final_info_container;
      ConstraintLayout cardScheduleNewFinalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewFinalInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_game_time;
      FontTextView cardScheduleNewGameTime = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewGameTime == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_final_indicator;
      FontTextView cardScheduleNewHomeTeamFinalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamFinalIndicator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_final_score;
      FontTextView cardScheduleNewHomeTeamFinalScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamFinalScore == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_logo;
      ImageView cardScheduleNewHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_logo_BG;
      View cardScheduleNewHomeTeamLogoBG = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamLogoBG == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_name;
      FontTextView cardScheduleNewHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamName == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_possession;
      View cardScheduleNewHomeTeamPossession = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamPossession == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_record;
      FontTextView cardScheduleNewHomeTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamRecord == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_timeout1;
      View cardScheduleNewHomeTeamTimeout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamTimeout1 == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_timeout2;
      View cardScheduleNewHomeTeamTimeout2 = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamTimeout2 == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_timeout3;
      View cardScheduleNewHomeTeamTimeout3 = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamTimeout3 == null) {
        break missingId;
      }

      // The timeouts container is looked up after its three timeout views because lookups follow
      // the order of the fields, not the nesting of the view tree.
      id = R.id.card_schedule_new_home_team_timeouts;
      LinearLayout cardScheduleNewHomeTeamTimeouts = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamTimeouts == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_away_team_score;
      FontTextView cardScheduleNewLiveAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_game_info;
      LinearLayout cardScheduleNewLiveGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveGameInfo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_home_team_score;
      FontTextView cardScheduleNewLiveHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_live_info_container;
      ConstraintLayout cardScheduleNewLiveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewLiveInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_pre_info_container;
      ConstraintLayout cardScheduleNewPreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewPreInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_quarter;
      FontTextView cardScheduleNewQuarter = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewQuarter == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_radio;
      FontTextView cardScheduleNewRadio = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewRadio == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_sponsor_image;
      ImageView cardScheduleNewSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewSponsorImage == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_sponsor_text;
      FontTextView cardScheduleNewSponsorText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewSponsorText == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_tv;
      FontTextView cardScheduleNewTv = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewTv == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_venue;
      FontTextView cardScheduleNewVenue = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewVenue == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_venue_icon;
      ImageView cardScheduleNewVenueIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewVenueIcon == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_week_date_info_separator;
      View cardScheduleNewWeekDateInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewWeekDateInfoSeparator == null) {
        break missingId;
      }

      // The last of the 43 lookups. Because bind stops at the first missing ID, a missing week
      // label is reported only when all 42 earlier IDs resolve.
      id = R.id.card_schedule_new_week_label;
      FontTextView cardScheduleNewWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewWeekLabel == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a root of another class fails with a
      // ClassCastException even when every ID exists. The arguments follow the order of the
      // fields, which matches the constructor's parameter list.
      return new CardScheduleD8bBinding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardScheduleNewAwayTeamFinalScore, cardScheduleNewAwayTeamLogo, cardScheduleNewAwayTeamLogoBG,
          cardScheduleNewAwayTeamName, cardScheduleNewAwayTeamPossession, cardScheduleNewAwayTeamRecord,
          cardScheduleNewAwayTeamTimeout1, cardScheduleNewAwayTeamTimeout2, cardScheduleNewAwayTeamTimeout3,
          cardScheduleNewAwayTeamTimeouts, cardScheduleNewButtonSeparator, cardScheduleNewButtonsContainer,
          cardScheduleNewClock, cardScheduleNewDate, cardScheduleNewDown, cardScheduleNewFinalInfoContainer,
          cardScheduleNewGameTime, cardScheduleNewHomeTeamFinalIndicator, cardScheduleNewHomeTeamFinalScore,
          cardScheduleNewHomeTeamLogo, cardScheduleNewHomeTeamLogoBG, cardScheduleNewHomeTeamName,
          cardScheduleNewHomeTeamPossession, cardScheduleNewHomeTeamRecord, cardScheduleNewHomeTeamTimeout1,
          cardScheduleNewHomeTeamTimeout2, cardScheduleNewHomeTeamTimeout3, cardScheduleNewHomeTeamTimeouts,
          cardScheduleNewLiveAwayTeamScore, cardScheduleNewLiveGameInfo, cardScheduleNewLiveHomeTeamScore,
          cardScheduleNewLiveInfoContainer, cardScheduleNewPreInfoContainer, cardScheduleNewQuarter,
          cardScheduleNewRadio, cardScheduleNewSponsorImage, cardScheduleNewSponsorText, cardScheduleNewTv,
          cardScheduleNewVenue, cardScheduleNewVenueIcon, cardScheduleNewWeekDateInfoSeparator,
          cardScheduleNewWeekLabel);
    }
    // Only reached by a break out of the labeled block, so id still holds the first ID that failed
    // to resolve. Resolving its name gives a readable message such as
    // "com.belravel.nba.mobileapp:id/card_schedule_new_tv" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This path always ends in a throw and never returns a partial binding, so a caller gets
    // either every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
