/*
 * Binds the views of the schedule_item_view_nfl layout to typed fields: one schedule row with away
 * and home team, logo, caret, record and score, plus date, time and week labels. inflate inflates
 * the layout and hands its root to bind, and bind can also be called on a root that already
 * exists. bind looks up fourteen children by id in a fixed order. The last of them,
 * tickets_button, is wrapped in its own ScheduleItemTicketsButtonBinding rather than kept as a
 * plain view, so callers reach the tickets area through that nested binding. If any lookup fails,
 * bind throws with the resource name of the first id that was not found.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * The constructor is private and every field is final, so each instance comes from bind and keeps
 * the views it was built with.
 */
public final class ScheduleItemViewNflBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which is cast to LinearLayout, so the layout must start with
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is non-null after construction, because bind returns early with an exception
   * as soon as a lookup yields null.
   */
  @NonNull
  public final ImageView scheduleItemAwayCaret;

  @NonNull
  public final ImageView scheduleItemAwayLogo;

  @NonNull
  public final FontTextView scheduleItemAwayRecord;

  @NonNull
  public final FontTextView scheduleItemAwayScore;

  @NonNull
  public final FontTextView scheduleItemAwayTeam;

  @NonNull
  public final FontTextView scheduleItemDate;

  @NonNull
  public final ImageView scheduleItemHomeCaret;

  @NonNull
  public final ImageView scheduleItemHomeLogo;

  @NonNull
  public final FontTextView scheduleItemHomeRecord;

  @NonNull
  public final FontTextView scheduleItemHomeScore;

  @NonNull
  public final FontTextView scheduleItemHomeTeam;

  @NonNull
  public final FontTextView scheduleItemTime;

  @NonNull
  public final FontTextView scheduleItemWeek;

  /**
   * Holds a nested binding, not a view, and the button's root and children are reached through
   * that binding's own getRoot and fields.
   */
  @NonNull
  public final ScheduleItemTicketsButtonBinding ticketsButton;

  /**
   * Does no checking of its own and only copies what bind resolved, so it stays private.
   */
  private ScheduleItemViewNflBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scheduleItemAwayCaret, @NonNull ImageView scheduleItemAwayLogo,
      @NonNull FontTextView scheduleItemAwayRecord, @NonNull FontTextView scheduleItemAwayScore,
      @NonNull FontTextView scheduleItemAwayTeam, @NonNull FontTextView scheduleItemDate,
      @NonNull ImageView scheduleItemHomeCaret, @NonNull ImageView scheduleItemHomeLogo,
      @NonNull FontTextView scheduleItemHomeRecord, @NonNull FontTextView scheduleItemHomeScore,
      @NonNull FontTextView scheduleItemHomeTeam, @NonNull FontTextView scheduleItemTime,
      @NonNull FontTextView scheduleItemWeek,
      @NonNull ScheduleItemTicketsButtonBinding ticketsButton) {
    this.rootView = rootView;
    this.scheduleItemAwayCaret = scheduleItemAwayCaret;
    this.scheduleItemAwayLogo = scheduleItemAwayLogo;
    this.scheduleItemAwayRecord = scheduleItemAwayRecord;
    this.scheduleItemAwayScore = scheduleItemAwayScore;
    this.scheduleItemAwayTeam = scheduleItemAwayTeam;
    this.scheduleItemDate = scheduleItemDate;
    this.scheduleItemHomeCaret = scheduleItemHomeCaret;
    this.scheduleItemHomeLogo = scheduleItemHomeLogo;
    this.scheduleItemHomeRecord = scheduleItemHomeRecord;
    this.scheduleItemHomeScore = scheduleItemHomeScore;
    this.scheduleItemHomeTeam = scheduleItemHomeTeam;
    this.scheduleItemTime = scheduleItemTime;
    this.scheduleItemWeek = scheduleItemWeek;
    this.ticketsButton = ticketsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemViewNflBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root element's layout attributes without LayoutParams,
    // so rows shown inside a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemViewNflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build LayoutParams for the root.
    // Attaching is done separately below, which keeps the returned view as this layout's root.
    View root = inflater.inflate(R.layout.schedule_item_view_nfl, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemViewNflBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, the message names the first view missing in
    // this order. For example, if both schedule_item_date and schedule_item_week are absent, the
    // five away lookups succeed, the date lookup breaks, and only schedule_item_date is reported.
    missingId: {
      id = R.id.schedule_item_away_caret;
      ImageView scheduleItemAwayCaret = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemAwayCaret == null) {
        break missingId;
      }

      id = R.id.schedule_item_away_logo;
      ImageView scheduleItemAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemAwayLogo == null) {
        break missingId;
      }

      id = R.id.schedule_item_away_record;
      FontTextView scheduleItemAwayRecord = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemAwayRecord == null) {
        break missingId;
      }

      id = R.id.schedule_item_away_score;
      FontTextView scheduleItemAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemAwayScore == null) {
        break missingId;
      }

      id = R.id.schedule_item_away_team;
      FontTextView scheduleItemAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemAwayTeam == null) {
        break missingId;
      }

      id = R.id.schedule_item_date;
      FontTextView scheduleItemDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemDate == null) {
        break missingId;
      }

      id = R.id.schedule_item_home_caret;
      ImageView scheduleItemHomeCaret = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemHomeCaret == null) {
        break missingId;
      }

      id = R.id.schedule_item_home_logo;
      ImageView scheduleItemHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemHomeLogo == null) {
        break missingId;
      }

      id = R.id.schedule_item_home_record;
      FontTextView scheduleItemHomeRecord = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemHomeRecord == null) {
        break missingId;
      }

      id = R.id.schedule_item_home_score;
      FontTextView scheduleItemHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemHomeScore == null) {
        break missingId;
      }

      id = R.id.schedule_item_home_team;
      FontTextView scheduleItemHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemHomeTeam == null) {
        break missingId;
      }

      id = R.id.schedule_item_time;
      FontTextView scheduleItemTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemTime == null) {
        break missingId;
      }

      id = R.id.schedule_item_week;
      FontTextView scheduleItemWeek = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemWeek == null) {
        break missingId;
      }

      id = R.id.tickets_button;
      // Kept as a plain View because this method only checks that it exists, and its inner views
      // are resolved by the nested bind.
      View ticketsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButton == null) {
        break missingId;
      }
      // Called after the null check, so a missing tickets_button is reported by this method, and
      // anything the nested bind throws for its own children is not caught here and reaches the
      // caller.
      ScheduleItemTicketsButtonBinding binding_ticketsButton = ScheduleItemTicketsButtonBinding.bind(ticketsButton);

      // Reached only after all fourteen lookups succeed, and the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ScheduleItemViewNflBinding((LinearLayout) rootView, scheduleItemAwayCaret,
          scheduleItemAwayLogo, scheduleItemAwayRecord, scheduleItemAwayScore, scheduleItemAwayTeam,
          scheduleItemDate, scheduleItemHomeCaret, scheduleItemHomeLogo, scheduleItemHomeRecord,
          scheduleItemHomeScore, scheduleItemHomeTeam, scheduleItemTime, scheduleItemWeek,
          binding_ticketsButton);
    }
    // Only a break gets here, and getResourceName turns the saved numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
