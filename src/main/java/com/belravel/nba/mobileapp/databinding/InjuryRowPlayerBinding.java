/*
 * Gives typed access to one player row of the injury list: a LinearLayout root with three
 * FontTextViews (injuryPlayerInjury, injuryPlayerName, injuryStatusWeek) and three ImageViews
 * (injuryStatusWeekWed, injuryStatusWeekThu, injuryStatusWeekFri). The inflate overloads produce
 * the row and pass it to bind, which resolves the six children in declaration order and throws a
 * NullPointerException naming the first one that is absent. A returned binding therefore has all
 * six views set, with the root exposed through getRoot().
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

public final class InjuryRowPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView injuryPlayerInjury;

  @NonNull
  public final FontTextView injuryPlayerName;

  @NonNull
  public final FontTextView injuryStatusWeek;

  @NonNull
  public final ImageView injuryStatusWeekFri;

  @NonNull
  public final ImageView injuryStatusWeekThu;

  @NonNull
  public final ImageView injuryStatusWeekWed;

  /**
   * Private, so instances come only from bind, which passes views that have already been checked
   * for null.
   */
  private InjuryRowPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView injuryPlayerInjury, @NonNull FontTextView injuryPlayerName,
      @NonNull FontTextView injuryStatusWeek, @NonNull ImageView injuryStatusWeekFri,
      @NonNull ImageView injuryStatusWeekThu, @NonNull ImageView injuryStatusWeekWed) {
    this.rootView = rootView;
    this.injuryPlayerInjury = injuryPlayerInjury;
    this.injuryPlayerName = injuryPlayerName;
    this.injuryStatusWeek = injuryStatusWeek;
    this.injuryStatusWeekFri = injuryStatusWeekFri;
    this.injuryStatusWeekThu = injuryStatusWeekThu;
    this.injuryStatusWeekWed = injuryStatusWeekWed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InjuryRowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InjuryRowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching sizes the root's layout parameters for parent;
    // the addView below attaches only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.injury_row_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InjuryRowPlayerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.injury_player_injury;
      FontTextView injuryPlayerInjury = ViewBindings.findChildViewById(rootView, id);
      if (injuryPlayerInjury == null) {
        break missingId;
      }

      id = R.id.injury_player_name;
      FontTextView injuryPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (injuryPlayerName == null) {
        break missingId;
      }

      id = R.id.injury_status_week;
      FontTextView injuryStatusWeek = ViewBindings.findChildViewById(rootView, id);
      if (injuryStatusWeek == null) {
        break missingId;
      }

      // The three ImageView lookups follow the three text lookups, so a row lacking both
      // injury_player_name and injury_status_week_thu reports only injury_player_name, the earlier
      // one.
      id = R.id.injury_status_week_fri;
      ImageView injuryStatusWeekFri = ViewBindings.findChildViewById(rootView, id);
      if (injuryStatusWeekFri == null) {
        break missingId;
      }

      id = R.id.injury_status_week_thu;
      ImageView injuryStatusWeekThu = ViewBindings.findChildViewById(rootView, id);
      if (injuryStatusWeekThu == null) {
        break missingId;
      }

      id = R.id.injury_status_week_wed;
      ImageView injuryStatusWeekWed = ViewBindings.findChildViewById(rootView, id);
      if (injuryStatusWeekWed == null) {
        break missingId;
      }

      return new InjuryRowPlayerBinding((LinearLayout) rootView, injuryPlayerInjury,
          injuryPlayerName, injuryStatusWeek, injuryStatusWeekFri, injuryStatusWeekThu,
          injuryStatusWeekWed);
    }
    // getResourceName expands the numeric id into its full resource name, so the message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
