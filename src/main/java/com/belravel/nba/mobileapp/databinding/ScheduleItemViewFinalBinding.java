/*
 * Binds the views of the schedule_item_view_final layout to typed fields, so a caller can fill one
 * schedule row without repeated view lookups. A caller either uses inflate, which inflates the
 * layout and passes its root to bind, or calls bind on a root it already has. bind looks up twelve
 * child views by id in a fixed order and builds the holder only if every one is found. Otherwise
 * it throws, naming the first id that was missing. getRoot returns the LinearLayout at the top of
 * the layout, and that is the view a caller adds to a list or container.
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
import com.belravel.nba.mobileapp.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding keeps the views it was built with.
 */
public final class ScheduleItemViewFinalBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once constructed, because bind builds no binding while any
   * lookup has returned null.
   */
  @NonNull
  public final FontTextView scheduleItemLeftTeam;

  @NonNull
  public final FontTextView scheduleItemLeftTeamRecord;

  @NonNull
  public final FontTextView scheduleItemLeftTeamScore;

  @NonNull
  public final FontTextView scheduleItemLeftTime;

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
   * Unlike the other fields this is a FontButton, so the tickets_button view must be of that type
   * or the unchecked result of findChildViewById fails with a ClassCastException when it is
   * assigned in bind.
   */
  @NonNull
  public final FontButton ticketsButton;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, which is why only bind
   * reaches it.
   */
  private ScheduleItemViewFinalBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView scheduleItemLeftTeam, @NonNull FontTextView scheduleItemLeftTeamRecord,
      @NonNull FontTextView scheduleItemLeftTeamScore, @NonNull FontTextView scheduleItemLeftTime,
      @NonNull FontTextView scheduleItemLogoDivider, @NonNull ImageView scheduleItemLogoLeft,
      @NonNull ImageView scheduleItemLogoRight, @NonNull FontTextView scheduleItemRightTeam,
      @NonNull FontTextView scheduleItemRightTeamRecord,
      @NonNull FontTextView scheduleItemRightTeamScore, @NonNull FontTextView scheduleItemRightTime,
      @NonNull FontButton ticketsButton) {
    this.rootView = rootView;
    this.scheduleItemLeftTeam = scheduleItemLeftTeam;
    this.scheduleItemLeftTeamRecord = scheduleItemLeftTeamRecord;
    this.scheduleItemLeftTeamScore = scheduleItemLeftTeamScore;
    this.scheduleItemLeftTime = scheduleItemLeftTime;
    this.scheduleItemLogoDivider = scheduleItemLogoDivider;
    this.scheduleItemLogoLeft = scheduleItemLogoLeft;
    this.scheduleItemLogoRight = scheduleItemLogoRight;
    this.scheduleItemRightTeam = scheduleItemRightTeam;
    this.scheduleItemRightTeamRecord = scheduleItemRightTeamRecord;
    this.scheduleItemRightTeamScore = scheduleItemRightTeamScore;
    this.scheduleItemRightTime = scheduleItemRightTime;
    this.ticketsButton = ticketsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemViewFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater turns none of the root element's layout attributes into
    // LayoutParams, so the three-argument form suits rows placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemViewFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent produce LayoutParams for the
    // root, and it keeps the returned view as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.schedule_item_view_final, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemViewFinalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every step sets id before searching, so after a break id holds the lookup that failed. For
    // example, if schedule_item_left_time is absent, the first three lookups succeed, id becomes
    // schedule_item_left_time, the break skips the rest, and that name is reported even if later
    // views are missing too.
    missingId: {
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

      id = R.id.tickets_button;
      FontButton ticketsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, and the cast requires the view
      // passed in to be a LinearLayout.
      return new ScheduleItemViewFinalBinding((LinearLayout) rootView, scheduleItemLeftTeam,
          scheduleItemLeftTeamRecord, scheduleItemLeftTeamScore, scheduleItemLeftTime,
          scheduleItemLogoDivider, scheduleItemLogoLeft, scheduleItemLogoRight,
          scheduleItemRightTeam, scheduleItemRightTeamRecord, scheduleItemRightTeamScore,
          scheduleItemRightTime, ticketsButton);
    }
    // Runs only after a break, and getResourceName turns the numeric id into its package:type/name
    // form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
