/*
 * Holds typed references to the views of the card_schedule_d19 layout. The inflate overloads
 * create the layout and pass its root to bind. bind finds nine children by id, in a fixed order,
 * and hands them with the root to the private constructor. The root also fills
 * cardScheduleNewCardview, so that field and getRoot share one object. A missing child makes bind
 * throw NullPointerException, and a root that is not an AnalyticsReportingCardView makes it throw
 * ClassCastException.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardScheduleD19Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewButtonText;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewByeWeekText;

  /**
   * Same object as the private root; it is filled from rootView by a cast, not by an id lookup.
   */
  @NonNull
  public final AnalyticsReportingCardView cardScheduleNewCardview;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewDate;

  @NonNull
  public final FontTextView cardScheduleNewGameResult;

  @NonNull
  public final ImageView cardScheduleNewOpponentLogo;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewOpponentName;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewScheduledGameVs;

  @NonNull
  public final AutoResizeFontTextView cardScheduleNewWeek;

  /**
   * Private so that instances come only from bind, once every required view has been found.
   */
  private CardScheduleD19Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull AutoResizeFontTextView cardScheduleNewButtonText,
      @NonNull AutoResizeFontTextView cardScheduleNewByeWeekText,
      @NonNull AnalyticsReportingCardView cardScheduleNewCardview,
      @NonNull AutoResizeFontTextView cardScheduleNewDate,
      @NonNull FontTextView cardScheduleNewGameResult,
      @NonNull ImageView cardScheduleNewOpponentLogo,
      @NonNull AutoResizeFontTextView cardScheduleNewOpponentName,
      @NonNull AutoResizeFontTextView cardScheduleNewScheduledGameVs,
      @NonNull AutoResizeFontTextView cardScheduleNewWeek) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleNewButtonText = cardScheduleNewButtonText;
    this.cardScheduleNewByeWeekText = cardScheduleNewByeWeekText;
    this.cardScheduleNewCardview = cardScheduleNewCardview;
    this.cardScheduleNewDate = cardScheduleNewDate;
    this.cardScheduleNewGameResult = cardScheduleNewGameResult;
    this.cardScheduleNewOpponentLogo = cardScheduleNewOpponentLogo;
    this.cardScheduleNewOpponentName = cardScheduleNewOpponentName;
    this.cardScheduleNewScheduledGameVs = cardScheduleNewScheduledGameVs;
    this.cardScheduleNewWeek = cardScheduleNewWeek;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    // Returns the same instance as cardScheduleNewCardview.
    return rootView;
  }

  @NonNull
  public static CardScheduleD19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleD19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than the parent; attaching is done
    // separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_schedule_d19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one not found, so a layout
   * missing several views reports only the earliest.
   */
  @NonNull
  public static CardScheduleD19Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and drops to the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_button_text;
      AutoResizeFontTextView cardScheduleNewButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewButtonText == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_text;
      AutoResizeFontTextView cardScheduleNewByeWeekText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekText == null) {
        break missingId;
      }

      // Taken straight from the root without a null check. This cast runs before the remaining
      // lookups, so a root of the wrong type fails here first.
      AnalyticsReportingCardView cardScheduleNewCardview = (AnalyticsReportingCardView) rootView;

      id = R.id.card_schedule_new_date;
      AutoResizeFontTextView cardScheduleNewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewDate == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_game_result;
      // Unlike most text views in this layout, this one is only required to be a FontTextView.
      FontTextView cardScheduleNewGameResult = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewGameResult == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_opponent_logo;
      ImageView cardScheduleNewOpponentLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewOpponentLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_opponent_name;
      AutoResizeFontTextView cardScheduleNewOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewOpponentName == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_scheduled_game_vs;
      AutoResizeFontTextView cardScheduleNewScheduledGameVs = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewScheduledGameVs == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_week;
      AutoResizeFontTextView cardScheduleNewWeek = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewWeek == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root is cast again here, which cannot
      // fail because the same cast passed above.
      return new CardScheduleD19Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardScheduleNewButtonText, cardScheduleNewByeWeekText, cardScheduleNewCardview,
          cardScheduleNewDate, cardScheduleNewGameResult, cardScheduleNewOpponentLogo,
          cardScheduleNewOpponentName, cardScheduleNewScheduledGameVs, cardScheduleNewWeek);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup,
    // which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
