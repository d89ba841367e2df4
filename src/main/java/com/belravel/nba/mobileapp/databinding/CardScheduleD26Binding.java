/*
 * Binds the twenty-one child views of the card_schedule_d26 layout, plus its
 * AnalyticsReportingCardView root, to typed final fields. Either inflate overload inflates the
 * layout without letting the inflater attach it, then passes the root to bind. bind checks the
 * children one by one in a fixed order, keeping the current ID so that the first missing view can
 * be named in a NullPointerException. Only when every lookup succeeds does it cast the root and
 * call the private constructor, so a binding never holds a null view.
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

import com.google.android.flexbox.FlexboxLayout;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Unlike CardScheduleD21Binding, the root is held only in the private rootView field, and no
 * public field exposes it.
 */
public final class CardScheduleD26Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final LinearLayout cardScheduleNewButtonsContainer;

  /**
   * A FontTextView in this layout, whereas CardScheduleD21Binding expects a RelativeLayout under
   * the same ID name; each binding checks only against its own layout's type.
   */
  @NonNull
  public final FontTextView cardScheduleNewByeWeekIndicator;

  @NonNull
  public final ImageView cardScheduleNewCalendarButton;

  @NonNull
  public final FontTextView cardScheduleNewDate;

  @NonNull
  public final FontTextView cardScheduleNewGameResult;

  @NonNull
  public final ConstraintLayout cardScheduleNewNonByeWeekContainer;

  @NonNull
  public final ImageView cardScheduleNewNotificationButton;

  @NonNull
  public final ImageView cardScheduleNewOpponentLogo;

  @NonNull
  public final FontTextView cardScheduleNewOpponentName;

  @NonNull
  public final FontTextView cardScheduleNewOpponentVsText;

  @NonNull
  public final ImageView cardScheduleNewRadioIcon;

  @NonNull
  public final FontTextView cardScheduleNewRadioText;

  @NonNull
  public final FlexboxLayout cardScheduleNewRadioTvTextContainer;

  @NonNull
  public final LinearLayout cardScheduleNewSecondaryButtonsContainer;

  @NonNull
  public final ImageView cardScheduleNewTvIcon;

  @NonNull
  public final FontTextView cardScheduleNewTvText;

  @NonNull
  public final ImageView cardScheduleNewVenueIcon;

  @NonNull
  public final FontTextView cardScheduleNewVenueText;

  /**
   * Typed as plain View, so any view class under that ID satisfies bind.
   */
  @NonNull
  public final View cardScheduleNewWeekDateInfoSeparator;

  @NonNull
  public final FontTextView cardScheduleNewWeekLabel;

  private CardScheduleD26Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer,
      @NonNull LinearLayout cardScheduleNewButtonsContainer,
      @NonNull FontTextView cardScheduleNewByeWeekIndicator,
      @NonNull ImageView cardScheduleNewCalendarButton, @NonNull FontTextView cardScheduleNewDate,
      @NonNull FontTextView cardScheduleNewGameResult,
      @NonNull ConstraintLayout cardScheduleNewNonByeWeekContainer,
      @NonNull ImageView cardScheduleNewNotificationButton,
      @NonNull ImageView cardScheduleNewOpponentLogo,
      @NonNull FontTextView cardScheduleNewOpponentName,
      @NonNull FontTextView cardScheduleNewOpponentVsText,
      @NonNull ImageView cardScheduleNewRadioIcon, @NonNull FontTextView cardScheduleNewRadioText,
      @NonNull FlexboxLayout cardScheduleNewRadioTvTextContainer,
      @NonNull LinearLayout cardScheduleNewSecondaryButtonsContainer,
      @NonNull ImageView cardScheduleNewTvIcon, @NonNull FontTextView cardScheduleNewTvText,
      @NonNull ImageView cardScheduleNewVenueIcon, @NonNull FontTextView cardScheduleNewVenueText,
      @NonNull View cardScheduleNewWeekDateInfoSeparator,
      @NonNull FontTextView cardScheduleNewWeekLabel) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleNewButtonsContainer = cardScheduleNewButtonsContainer;
    this.cardScheduleNewByeWeekIndicator = cardScheduleNewByeWeekIndicator;
    this.cardScheduleNewCalendarButton = cardScheduleNewCalendarButton;
    this.cardScheduleNewDate = cardScheduleNewDate;
    this.cardScheduleNewGameResult = cardScheduleNewGameResult;
    this.cardScheduleNewNonByeWeekContainer = cardScheduleNewNonByeWeekContainer;
    this.cardScheduleNewNotificationButton = cardScheduleNewNotificationButton;
    this.cardScheduleNewOpponentLogo = cardScheduleNewOpponentLogo;
    this.cardScheduleNewOpponentName = cardScheduleNewOpponentName;
    this.cardScheduleNewOpponentVsText = cardScheduleNewOpponentVsText;
    this.cardScheduleNewRadioIcon = cardScheduleNewRadioIcon;
    this.cardScheduleNewRadioText = cardScheduleNewRadioText;
    this.cardScheduleNewRadioTvTextContainer = cardScheduleNewRadioTvTextContainer;
    this.cardScheduleNewSecondaryButtonsContainer = cardScheduleNewSecondaryButtonsContainer;
    this.cardScheduleNewTvIcon = cardScheduleNewTvIcon;
    this.cardScheduleNewTvText = cardScheduleNewTvText;
    this.cardScheduleNewVenueIcon = cardScheduleNewVenueIcon;
    this.cardScheduleNewVenueText = cardScheduleNewVenueText;
    this.cardScheduleNewWeekDateInfoSeparator = cardScheduleNewWeekDateInfoSeparator;
    this.cardScheduleNewWeekLabel = cardScheduleNewWeekLabel;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    // Returns the same AnalyticsReportingCardView that bind received, narrowing ViewBinding's View
    // return type.
    return rootView;
  }

  @NonNull
  public static CardScheduleD26Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the root is then
    // inflated without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleD26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, which would return the parent instead of the
    // layout root if asked to attach. The root is added afterwards with addView, so bind always
    // receives the root itself. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_schedule_d26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleD26Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is
    // assigned before each search so it names the view that was missing.
    missingId: {
      id = R.id.card_parent_container;
      // findChildViewById searches the children of rootView. Because the inferred type is
      // LinearLayout, a view of another class under this ID throws ClassCastException instead of
      // being reported as missing.
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_buttons_container;
      // Every remaining lookup follows this pattern. Reordering them changes which ID is reported
      // when more than one view is missing.
      LinearLayout cardScheduleNewButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewButtonsContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_indicator;
      FontTextView cardScheduleNewByeWeekIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekIndicator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_calendar_button;
      ImageView cardScheduleNewCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewCalendarButton == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_date;
      FontTextView cardScheduleNewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewDate == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_game_result;
      FontTextView cardScheduleNewGameResult = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewGameResult == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_non_bye_week_container;
      // The layout must declare a ConstraintLayout, or a subclass, under this ID for the
      // assignment to succeed.
      ConstraintLayout cardScheduleNewNonByeWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewNonByeWeekContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_notification_button;
      ImageView cardScheduleNewNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewNotificationButton == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_opponent_logo;
      ImageView cardScheduleNewOpponentLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewOpponentLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_opponent_name;
      FontTextView cardScheduleNewOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewOpponentName == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_opponent_vs_text;
      FontTextView cardScheduleNewOpponentVsText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewOpponentVsText == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_radio_icon;
      ImageView cardScheduleNewRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewRadioIcon == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_radio_text;
      FontTextView cardScheduleNewRadioText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewRadioText == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_radio_tv_text_container;
      // Likewise this ID must carry a FlexboxLayout from the flexbox library, not a plain
      // LinearLayout.
      FlexboxLayout cardScheduleNewRadioTvTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewRadioTvTextContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_secondary_buttons_container;
      LinearLayout cardScheduleNewSecondaryButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewSecondaryButtonsContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_tv_icon;
      ImageView cardScheduleNewTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewTvIcon == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_tv_text;
      FontTextView cardScheduleNewTvText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewTvText == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_venue_icon;
      ImageView cardScheduleNewVenueIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewVenueIcon == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_venue_text;
      FontTextView cardScheduleNewVenueText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewVenueText == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_week_date_info_separator;
      // Looked up as a plain View, so this check fails only when the ID is absent, never because
      // of the view's class.
      View cardScheduleNewWeekDateInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewWeekDateInfoSeparator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_week_label;
      // Last lookup: reaching the return below means all twenty-one child views were found.
      FontTextView cardScheduleNewWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewWeekLabel == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a missing child is reported
      // before a root of the wrong class would raise ClassCastException.
      return new CardScheduleD26Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardScheduleNewButtonsContainer, cardScheduleNewByeWeekIndicator,
          cardScheduleNewCalendarButton, cardScheduleNewDate, cardScheduleNewGameResult,
          cardScheduleNewNonByeWeekContainer, cardScheduleNewNotificationButton,
          cardScheduleNewOpponentLogo, cardScheduleNewOpponentName, cardScheduleNewOpponentVsText,
          cardScheduleNewRadioIcon, cardScheduleNewRadioText, cardScheduleNewRadioTvTextContainer,
          cardScheduleNewSecondaryButtonsContainer, cardScheduleNewTvIcon, cardScheduleNewTvText,
          cardScheduleNewVenueIcon, cardScheduleNewVenueText, cardScheduleNewWeekDateInfoSeparator,
          cardScheduleNewWeekLabel);
    }
    // Example: if only card_schedule_new_tv_icon is missing, the fifteen lookups before it succeed
    // and id equals R.id.card_schedule_new_tv_icon at the break. The message then ends with that
    // resource's package:id/card_schedule_new_tv_icon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
