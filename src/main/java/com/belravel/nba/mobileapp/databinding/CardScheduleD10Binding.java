/*
 * Binds the card_schedule_d10 layout: inflate creates the view tree and, if asked, adds it to a
 * parent, and then bind fetches seven required descendants by id. Lookups run in a fixed order and
 * stop at the first null, which raises a NullPointerException naming that resource id. On success
 * the found views and the root, cast to AnalyticsReportingCardView, are stored in final fields of
 * a new instance.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Created only by bind, after every listed view has been found, so each public field is non-null
 * for the life of the instance.
 */
public final class CardScheduleD10Binding implements ViewBinding {
  /**
   * Exposed through getRoot with its own type, so callers need no cast.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final FontTextView cardScheduleDate;

  @NonNull
  public final ImageView cardScheduleNewAwayTeamLogo;

  @NonNull
  public final ImageView cardScheduleNewHomeTeamLogo;

  @NonNull
  public final FontTextView cardScheduleTime;

  @NonNull
  public final FontTextView cardStatsTitle;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Private; every argument has been checked for null by bind before this runs.
   */
  private CardScheduleD10Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull FontTextView cardScheduleDate,
      @NonNull ImageView cardScheduleNewAwayTeamLogo,
      @NonNull ImageView cardScheduleNewHomeTeamLogo, @NonNull FontTextView cardScheduleTime,
      @NonNull FontTextView cardStatsTitle, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleDate = cardScheduleDate;
    this.cardScheduleNewAwayTeamLogo = cardScheduleNewAwayTeamLogo;
    this.cardScheduleNewHomeTeamLogo = cardScheduleNewHomeTeamLogo;
    this.cardScheduleTime = cardScheduleTime;
    this.cardStatsTitle = cardStatsTitle;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleD10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleD10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent.
    // The parent is still used to build LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.card_schedule_d10, parent, false);
    // A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleD10Binding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    // Breaking from this label leaves id set to the lookup that failed, so the throw below reports
    // exactly that view. For example, a missing home logo after a found away logo gives
    // card_schedule_new_home_team_logo.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_date;
      FontTextView cardScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleDate == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_away_team_logo;
      ImageView cardScheduleNewAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_home_team_logo;
      ImageView cardScheduleNewHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_time;
      FontTextView cardScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleTime == null) {
        break missingId;
      }

      id = R.id.card_stats_title;
      FontTextView cardStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type fails here
      // with ClassCastException.
      return new CardScheduleD10Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardScheduleDate, cardScheduleNewAwayTeamLogo, cardScheduleNewHomeTeamLogo,
          cardScheduleTime, cardStatsTitle, linearLayout2);
    }
    // Reached only through a break; the name comes back in package:type/entry form, such as
    // "<package>:id/card_schedule_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
