/*
 * Binds the card_schedule_d20_game_info_layout, whose root is a LinearLayout, to 11 typed
 * references for one game row: week, date, time, opponent logo and name, result, bye-week text and
 * a button with its title. It follows the same path as the other binding: inflate, optional
 * attach, then bind checks each id in order and either returns a fully filled binding or throws
 * naming the first missing id.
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

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardScheduleD20GameInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout even though it is named as a button, so click handling is set on the
   * container view.
   */
  @NonNull
  public final LinearLayout scheduleGameButton;

  @NonNull
  public final AutoResizeFontTextView scheduleGameButtonTitle;

  @NonNull
  public final FontTextView scheduleGameByeWeekText;

  @NonNull
  public final FontTextView scheduleGameDate;

  @NonNull
  public final ImageView scheduleGameOpponentLogo;

  @NonNull
  public final FontTextView scheduleGameOpponentName;

  @NonNull
  public final FontTextView scheduleGameResult;

  @NonNull
  public final View scheduleGameSeparator;

  @NonNull
  public final FontTextView scheduleGameTime;

  @NonNull
  public final FontTextView scheduleGameVsText;

  @NonNull
  public final FontTextView scheduleGameWeek;

  /**
   * Only bind calls this, after each argument has passed its null check. Nine of the parameters
   * share the type FontTextView, so a swapped order still compiles but binds the wrong text views.
   */
  private CardScheduleD20GameInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scheduleGameButton,
      @NonNull AutoResizeFontTextView scheduleGameButtonTitle,
      @NonNull FontTextView scheduleGameByeWeekText, @NonNull FontTextView scheduleGameDate,
      @NonNull ImageView scheduleGameOpponentLogo, @NonNull FontTextView scheduleGameOpponentName,
      @NonNull FontTextView scheduleGameResult, @NonNull View scheduleGameSeparator,
      @NonNull FontTextView scheduleGameTime, @NonNull FontTextView scheduleGameVsText,
      @NonNull FontTextView scheduleGameWeek) {
    this.rootView = rootView;
    this.scheduleGameButton = scheduleGameButton;
    this.scheduleGameButtonTitle = scheduleGameButtonTitle;
    this.scheduleGameByeWeekText = scheduleGameByeWeekText;
    this.scheduleGameDate = scheduleGameDate;
    this.scheduleGameOpponentLogo = scheduleGameOpponentLogo;
    this.scheduleGameOpponentName = scheduleGameOpponentName;
    this.scheduleGameResult = scheduleGameResult;
    this.scheduleGameSeparator = scheduleGameSeparator;
    this.scheduleGameTime = scheduleGameTime;
    this.scheduleGameVsText = scheduleGameVsText;
    this.scheduleGameWeek = scheduleGameWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleD20GameInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleD20GameInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root, which bind needs.
    // Passing parent still sizes its LayoutParams to the parent's type.
    View root = inflater.inflate(R.layout.card_schedule_d20_game_info_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleD20GameInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The id of the failed lookup survives the break. For example, a missing schedule_game_date
    // leaves id at R.id.schedule_game_date, even if later ids are missing too.
    missingId: {
      id = R.id.schedule_game_button;
      LinearLayout scheduleGameButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameButton == null) {
        break missingId;
      }

      id = R.id.schedule_game_button_title;
      AutoResizeFontTextView scheduleGameButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameButtonTitle == null) {
        break missingId;
      }

      id = R.id.schedule_game_bye_week_text;
      FontTextView scheduleGameByeWeekText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameByeWeekText == null) {
        break missingId;
      }

      id = R.id.schedule_game_date;
      FontTextView scheduleGameDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameDate == null) {
        break missingId;
      }

      id = R.id.schedule_game_opponent_logo;
      ImageView scheduleGameOpponentLogo = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameOpponentLogo == null) {
        break missingId;
      }

      id = R.id.schedule_game_opponent_name;
      FontTextView scheduleGameOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameOpponentName == null) {
        break missingId;
      }

      id = R.id.schedule_game_result;
      FontTextView scheduleGameResult = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameResult == null) {
        break missingId;
      }

      id = R.id.schedule_game_separator;
      View scheduleGameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameSeparator == null) {
        break missingId;
      }

      id = R.id.schedule_game_time;
      FontTextView scheduleGameTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameTime == null) {
        break missingId;
      }

      id = R.id.schedule_game_vs_text;
      FontTextView scheduleGameVsText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameVsText == null) {
        break missingId;
      }

      id = R.id.schedule_game_week;
      FontTextView scheduleGameWeek = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGameWeek == null) {
        break missingId;
      }

      return new CardScheduleD20GameInfoLayoutBinding((LinearLayout) rootView, scheduleGameButton,
          scheduleGameButtonTitle, scheduleGameByeWeekText, scheduleGameDate,
          scheduleGameOpponentLogo, scheduleGameOpponentName, scheduleGameResult,
          scheduleGameSeparator, scheduleGameTime, scheduleGameVsText, scheduleGameWeek);
    }
    // Only a break reaches this line. The message carries the full resource name, for example one
    // ending in ":id/schedule_game_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
