/*
 * Binds schedule_item_view, a LinearLayout root that must hold eighteen children: eleven
 * FontTextViews, three ImageViews, two LinearLayouts, one FontButton and one
 * AnalyticsReportingImageView. Callers inflate the layout or pass an inflated root to bind. bind
 * looks every child up in a fixed order and either returns a binding holding them all or throws
 * for the first one it cannot find. The binding keeps no other state, so callers reach each view
 * through its final field.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingImageView;
import com.belravel.nba.mobileapp.R;

public final class ScheduleItemViewBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as LinearLayout
   * to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gameButtonsFrame;

  @NonNull
  public final FontTextView gameWeekName;

  @NonNull
  public final FontTextView scheduleItemLeftTeam;

  @NonNull
  public final FontTextView scheduleItemLeftTeamRecord;

  @NonNull
  public final FontTextView scheduleItemLeftTeamScore;

  @NonNull
  public final FontTextView scheduleItemLeftTime;

  @NonNull
  public final FontTextView scheduleItemLeftTv;

  @NonNull
  public final FontTextView scheduleItemLogoDivider;

  @NonNull
  public final ImageView scheduleItemLogoLeft;

  @NonNull
  public final ImageView scheduleItemLogoRight;

  @NonNull
  public final FontTextView scheduleItemRightTeam;

  @NonNull
  public final FontTextView scheduleItemRightTeamRecord;

  @NonNull
  public final FontTextView scheduleItemRightTeamScore;

  @NonNull
  public final FontTextView scheduleItemRightTime;

  /**
   * Typed as AnalyticsReportingImageView rather than ImageView, so callers can use that class's
   * own methods on this view without a cast.
   */
  @NonNull
  public final AnalyticsReportingImageView scheduleItemSponsorImage;

  @NonNull
  public final FontButton ticketsButton;

  @NonNull
  public final LinearLayout ticketsButtonWrapper;

  @NonNull
  public final ImageView ticketsImgButton;

  /**
   * Most parameters share the FontTextView type, so the compiler cannot catch two of them swapped;
   * this order must match the argument order in bind's return statement exactly, or fields would
   * point at the wrong views.
   */
  private ScheduleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameButtonsFrame, @NonNull FontTextView gameWeekName,
      @NonNull FontTextView scheduleItemLeftTeam,
      @NonNull FontTextView scheduleItemLeftTeamRecord,
      @NonNull FontTextView scheduleItemLeftTeamScore, @NonNull FontTextView scheduleItemLeftTime,
      @NonNull FontTextView scheduleItemLeftTv, @NonNull FontTextView scheduleItemLogoDivider,
      @NonNull ImageView scheduleItemLogoLeft, @NonNull ImageView scheduleItemLogoRight,
      @NonNull FontTextView scheduleItemRightTeam,
      @NonNull FontTextView scheduleItemRightTeamRecord,
      @NonNull FontTextView scheduleItemRightTeamScore,
      @NonNull FontTextView scheduleItemRightTime,
      @NonNull AnalyticsReportingImageView scheduleItemSponsorImage,
      @NonNull FontButton ticketsButton, @NonNull LinearLayout ticketsButtonWrapper,
      @NonNull ImageView ticketsImgButton) {
    this.rootView = rootView;
    this.gameButtonsFrame = gameButtonsFrame;
    this.gameWeekName = gameWeekName;
    this.scheduleItemLeftTeam = scheduleItemLeftTeam;
    this.scheduleItemLeftTeamRecord = scheduleItemLeftTeamRecord;
    this.scheduleItemLeftTeamScore = scheduleItemLeftTeamScore;
    this.scheduleItemLeftTime = scheduleItemLeftTime;
    this.scheduleItemLeftTv = scheduleItemLeftTv;
    this.scheduleItemLogoDivider = scheduleItemLogoDivider;
    this.scheduleItemLogoLeft = scheduleItemLogoLeft;
    this.scheduleItemLogoRight = scheduleItemLogoRight;
    this.scheduleItemRightTeam = scheduleItemRightTeam;
    this.scheduleItemRightTeamRecord = scheduleItemRightTeamRecord;
    this.scheduleItemRightTeamScore = scheduleItemRightTeamScore;
    this.scheduleItemRightTime = scheduleItemRightTime;
    this.scheduleItemSponsorImage = scheduleItemSponsorImage;
    this.ticketsButton = ticketsButton;
    this.ticketsButtonWrapper = ticketsButtonWrapper;
    this.ticketsImgButton = ticketsImgButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout parameters while attaching
    // stays with the code below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.schedule_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemViewBinding bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups share this labeled block and the single id variable; each assignment to
    // id comes before its lookup, so a break always leaves id on the view just found missing.
    missingId: {
      id = R.id.game_buttons_frame;
      LinearLayout gameButtonsFrame = ViewBindings.findChildViewById(rootView, id);
      if (gameButtonsFrame == null) {
        break missingId;
      }

      id = R.id.game_week_name;
      FontTextView gameWeekName = ViewBindings.findChildViewById(rootView, id);
      if (gameWeekName == null) {
        break missingId;
      }

      // Lookups stop at the first null, so later views are not searched once one is missing; for
      // example, with schedule_item_left_team absent, none of the views after it are looked up and
      // the error names only that one.
      id = R.id.schedule_item_left_team;
      FontTextView scheduleItemLeftTeam = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLeftTeam == null) {
        break missingId;
      }

      id = R.id.schedule_item_left_team_record;
      FontTextView scheduleItemLeftTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLeftTeamRecord == null) {
        break missingId;
      }

      id = R.id.schedule_item_left_team_score;
      FontTextView scheduleItemLeftTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLeftTeamScore == null) {
        break missingId;
      }

      id = R.id.schedule_item_left_time;
      FontTextView scheduleItemLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLeftTime == null) {
        break missingId;
      }

      id = R.id.schedule_item_left_tv;
      FontTextView scheduleItemLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLeftTv == null) {
        break missingId;
      }

      id = R.id.schedule_item_logo_divider;
      FontTextView scheduleItemLogoDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLogoDivider == null) {
        break missingId;
      }

      id = R.id.schedule_item_logo_left;
      ImageView scheduleItemLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLogoLeft == null) {
        break missingId;
      }

      id = R.id.schedule_item_logo_right;
      ImageView scheduleItemLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLogoRight == null) {
        break missingId;
      }

      id = R.id.schedule_item_right_team;
      FontTextView scheduleItemRightTeam = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemRightTeam == null) {
        break missingId;
      }

      id = R.id.schedule_item_right_team_record;
      FontTextView scheduleItemRightTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemRightTeamRecord == null) {
        break missingId;
      }

      id = R.id.schedule_item_right_team_score;
      FontTextView scheduleItemRightTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemRightTeamScore == null) {
        break missingId;
      }

      id = R.id.schedule_item_right_time;
      FontTextView scheduleItemRightTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemRightTime == null) {
        break missingId;
      }

      id = R.id.schedule_item_sponsor_image;
      AnalyticsReportingImageView scheduleItemSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemSponsorImage == null) {
        break missingId;
      }

      id = R.id.tickets_button;
      FontButton ticketsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButton == null) {
        break missingId;
      }

      id = R.id.tickets_button_wrapper;
      LinearLayout ticketsButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButtonWrapper == null) {
        break missingId;
      }

      // The last check; reaching the constructor below means all eighteen children were found
      // non-null, which is what lets every field be marked NonNull.
      id = R.id.tickets_img_button;
      ImageView ticketsImgButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsImgButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type that is also missing a child reports the missing child rather than a
      // ClassCastException.
      return new ScheduleItemViewBinding((LinearLayout) rootView, gameButtonsFrame, gameWeekName,
          scheduleItemLeftTeam, scheduleItemLeftTeamRecord, scheduleItemLeftTeamScore,
          scheduleItemLeftTime, scheduleItemLeftTv, scheduleItemLogoDivider, scheduleItemLogoLeft,
          scheduleItemLogoRight, scheduleItemRightTeam, scheduleItemRightTeamRecord,
          scheduleItemRightTeamScore, scheduleItemRightTime, scheduleItemSponsorImage, ticketsButton,
          ticketsButtonWrapper, ticketsImgButton);
    }
    // The block is left only by a break, so this code runs only when a lookup failed;
    // getResourceName turns id into its resource name, such as one ending in tickets_button, and
    // the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
