/*
 * Binds the widget_game layout, whose FrameLayout root wraps a LinearLayout and seven ImageViews
 * for two team logos, two scores, date, time and matchup. inflate passes the inflated tree to
 * bind, which resolves all eight children in a fixed order and throws on the first one missing.
 * Unlike widgetGameRoot in WidgetIngameBinding, widgetRoot here is a separate child found by id,
 * not the root cast to a field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class WidgetGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView widgetGameAwayLogo;

  /**
   * Score, date, time and matchup are typed as ImageView, so callers can use only ImageView
   * methods on them without a cast.
   */
  @NonNull
  public final ImageView widgetGameAwayScore;

  @NonNull
  public final ImageView widgetGameDate;

  @NonNull
  public final ImageView widgetGameHomeLogo;

  @NonNull
  public final ImageView widgetGameHomeScore;

  @NonNull
  public final ImageView widgetGameMatchup;

  @NonNull
  public final ImageView widgetGameTime;

  /**
   * A LinearLayout child of the FrameLayout root, so it is a different view from getRoot().
   */
  @NonNull
  public final LinearLayout widgetRoot;

  private WidgetGameBinding(@NonNull FrameLayout rootView, @NonNull ImageView widgetGameAwayLogo,
      @NonNull ImageView widgetGameAwayScore, @NonNull ImageView widgetGameDate,
      @NonNull ImageView widgetGameHomeLogo, @NonNull ImageView widgetGameHomeScore,
      @NonNull ImageView widgetGameMatchup, @NonNull ImageView widgetGameTime,
      @NonNull LinearLayout widgetRoot) {
    this.rootView = rootView;
    this.widgetGameAwayLogo = widgetGameAwayLogo;
    this.widgetGameAwayScore = widgetGameAwayScore;
    this.widgetGameDate = widgetGameDate;
    this.widgetGameHomeLogo = widgetGameHomeLogo;
    this.widgetGameHomeScore = widgetGameHomeScore;
    this.widgetGameMatchup = widgetGameMatchup;
    this.widgetGameTime = widgetGameTime;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.widget_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // There are eight lookups, and each sets id first; if the date and time views were both
      // absent, bind would stop at widget_game_date, the third lookup, and never search for time.
      id = R.id.widget_game_away_logo;
      ImageView widgetGameAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameAwayLogo == null) {
        break missingId;
      }

      id = R.id.widget_game_away_score;
      ImageView widgetGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameAwayScore == null) {
        break missingId;
      }

      id = R.id.widget_game_date;
      ImageView widgetGameDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameDate == null) {
        break missingId;
      }

      id = R.id.widget_game_home_logo;
      ImageView widgetGameHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameHomeLogo == null) {
        break missingId;
      }

      id = R.id.widget_game_home_score;
      ImageView widgetGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameHomeScore == null) {
        break missingId;
      }

      id = R.id.widget_game_matchup;
      ImageView widgetGameMatchup = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameMatchup == null) {
        break missingId;
      }

      id = R.id.widget_game_time;
      ImageView widgetGameTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameTime == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so widget_root must be on a descendant; the
      // same id placed on the FrameLayout root itself would not be found and would be reported
      // missing.
      id = R.id.widget_root;
      LinearLayout widgetRoot = ViewBindings.findChildViewById(rootView, id);
      if (widgetRoot == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all eight children are found, so missing views are
      // reported before a wrong root type raises ClassCastException.
      return new WidgetGameBinding((FrameLayout) rootView, widgetGameAwayLogo, widgetGameAwayScore,
          widgetGameDate, widgetGameHomeLogo, widgetGameHomeScore, widgetGameMatchup,
          widgetGameTime, widgetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
