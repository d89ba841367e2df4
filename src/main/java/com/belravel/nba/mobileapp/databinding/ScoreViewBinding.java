/*
 * Wraps an inflated score_view layout whose root is a LinearLayout and keeps direct references to
 * twenty of its descendant views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind resolves every required ID in a fixed order and hands all results to
 * the private constructor in one call. An instance is therefore built only after every lookup has
 * succeeded, and no public view field is ever null. The fields are final and set once, so a
 * binding describes exactly one inflated tree; another tree needs its own bind or inflate call.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingImageView;
import com.belravel.nba.mobileapp.R;

public final class ScoreViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; every public field below was found beneath this
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonItemBoxIcon;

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

  @NonNull
  public final AnalyticsReportingImageView scheduleItemSponsorImage;

  @NonNull
  public final LinearLayout ticketsButton;

  @NonNull
  public final FontTextView ticketsButtonText;

  @NonNull
  public final LinearLayout watchButton;

  @NonNull
  public final FontTextView watchButtonLabel;

  @NonNull
  public final ImageView watchButtonLogo;

  /**
   * Private so that only bind can create an instance, and bind calls it only after checking each
   * argument for null. The parameters arrive in the same order bind resolves them.
   */
  private ScoreViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonItemBoxIcon,
      @NonNull FontTextView gameWeekName, @NonNull FontTextView scheduleItemLeftTeam,
      @NonNull FontTextView scheduleItemLeftTeamRecord,
      @NonNull FontTextView scheduleItemLeftTeamScore, @NonNull FontTextView scheduleItemLeftTime,
      @NonNull FontTextView scheduleItemLeftTv, @NonNull FontTextView scheduleItemLogoDivider,
      @NonNull ImageView scheduleItemLogoLeft, @NonNull ImageView scheduleItemLogoRight,
      @NonNull FontTextView scheduleItemRightTeam,
      @NonNull FontTextView scheduleItemRightTeamRecord,
      @NonNull FontTextView scheduleItemRightTeamScore,
      @NonNull FontTextView scheduleItemRightTime,
      @NonNull AnalyticsReportingImageView scheduleItemSponsorImage,
      @NonNull LinearLayout ticketsButton, @NonNull FontTextView ticketsButtonText,
      @NonNull LinearLayout watchButton, @NonNull FontTextView watchButtonLabel,
      @NonNull ImageView watchButtonLogo) {
    this.rootView = rootView;
    this.buttonItemBoxIcon = buttonItemBoxIcon;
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
    this.ticketsButtonText = ticketsButtonText;
    this.watchButton = watchButton;
    this.watchButtonLabel = watchButtonLabel;
    this.watchButtonLogo = watchButtonLogo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is
   * returned detached for the caller to place.
   */
  @NonNull
  public static ScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is always false, so the inflater can derive layout
    // params from the parent without attaching. Attaching happens below instead, which keeps the
    // returned view the inflated LinearLayout rather than the parent; bind needs that
    // LinearLayout.
    View root = inflater.inflate(R.layout.score_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root, not only one produced by inflate, as long as the root is a
   * LinearLayout (see the cast in the return) and all twenty IDs resolve among its descendants.
   */
  @NonNull
  public static ScoreViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left as it is when a lookup fails, so after a break it
    // holds the ID of the missing view; that is how a single error path serves all twenty checks.
    int id;
    // The labeled block is a single failure exit: a full pass returns from inside it, so code
    // after the block runs only when some lookup returned null. Lookups stop at the first gap. If
    // both game_week_name and tickets_button were absent, button_item_box_icon would be found,
    // game_week_name would break, and only game_week_name would be reported.
    missingId: {
      id = R.id.button_item_box_icon;
      // The generic result type is inferred from the declared variable, so a view with this ID but
      // of an incompatible class throws ClassCastException at this assignment instead of yielding
      // null.
      ImageView buttonItemBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemBoxIcon == null) {
        break missingId;
      }

      id = R.id.game_week_name;
      FontTextView gameWeekName = ViewBindings.findChildViewById(rootView, id);
      if (gameWeekName == null) {
        break missingId;
      }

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
      // The declared AnalyticsReportingImageView type makes this lookup require that subclass, not
      // just any ImageView, at this ID.
      AnalyticsReportingImageView scheduleItemSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemSponsorImage == null) {
        break missingId;
      }

      id = R.id.tickets_button;
      LinearLayout ticketsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButton == null) {
        break missingId;
      }

      id = R.id.tickets_button_text;
      FontTextView ticketsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButtonText == null) {
        break missingId;
      }

      id = R.id.watch_button;
      LinearLayout watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      id = R.id.watch_button_label;
      FontTextView watchButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (watchButtonLabel == null) {
        break missingId;
      }

      id = R.id.watch_button_logo;
      ImageView watchButtonLogo = ViewBindings.findChildViewById(rootView, id);
      if (watchButtonLogo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast still requires the root
      // itself to be a LinearLayout, so any other root fails here even if every child was found.
      return new ScoreViewBinding((LinearLayout) rootView, buttonItemBoxIcon, gameWeekName,
          scheduleItemLeftTeam, scheduleItemLeftTeamRecord, scheduleItemLeftTeamScore,
          scheduleItemLeftTime, scheduleItemLeftTv, scheduleItemLogoDivider, scheduleItemLogoLeft,
          scheduleItemLogoRight, scheduleItemRightTeam, scheduleItemRightTeamRecord,
          scheduleItemRightTeamScore, scheduleItemRightTime, scheduleItemSponsorImage, ticketsButton,
          ticketsButtonText, watchButton, watchButtonLabel, watchButtonLogo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so the problem
    // surfaces when binding rather than as a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
