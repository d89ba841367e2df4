/*
 * Wraps the filter_schedule_cell_game_pre layout: a LinearLayout root plus eight child views found
 * by id. The two inflate overloads inflate the layout and hand the root to bind, and bind can also
 * be called on a root inflated elsewhere. bind resolves the eight ids in sequence and constructs
 * the object only if none is missing. On the first miss it throws with that id's resource name.
 * The field set differs from the live-or-final cell, although both share
 * nfl_dal_schedule_button_container and nfl_dal_schedule_root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * Gives typed, final access to the views of one inflated copy of the layout; a new binding is
 * needed for each inflated copy.
 */
public final class FilterScheduleCellGamePreBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nflDalScheduleButtonContainer;

  @NonNull
  public final ImageView nflDalSchedulePreAwayTeamLogo;

  @NonNull
  public final TextView nflDalSchedulePreAwayTeamName;

  @NonNull
  public final TextView nflDalSchedulePreGameDateText;

  @NonNull
  public final TextView nflDalSchedulePreGameTimeAndTv;

  @NonNull
  public final ImageView nflDalSchedulePreHomeTeamLogo;

  @NonNull
  public final TextView nflDalSchedulePreHomeTeamName;

  @NonNull
  public final LinearLayout nflDalScheduleRoot;

  /**
   * Only bind calls this, and only after all eight lookups succeed, so no field is ever null.
   */
  private FilterScheduleCellGamePreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nflDalScheduleButtonContainer,
      @NonNull ImageView nflDalSchedulePreAwayTeamLogo,
      @NonNull TextView nflDalSchedulePreAwayTeamName,
      @NonNull TextView nflDalSchedulePreGameDateText,
      @NonNull TextView nflDalSchedulePreGameTimeAndTv,
      @NonNull ImageView nflDalSchedulePreHomeTeamLogo,
      @NonNull TextView nflDalSchedulePreHomeTeamName, @NonNull LinearLayout nflDalScheduleRoot) {
    this.rootView = rootView;
    this.nflDalScheduleButtonContainer = nflDalScheduleButtonContainer;
    this.nflDalSchedulePreAwayTeamLogo = nflDalSchedulePreAwayTeamLogo;
    this.nflDalSchedulePreAwayTeamName = nflDalSchedulePreAwayTeamName;
    this.nflDalSchedulePreGameDateText = nflDalSchedulePreGameDateText;
    this.nflDalSchedulePreGameTimeAndTv = nflDalSchedulePreGameTimeAndTv;
    this.nflDalSchedulePreHomeTeamLogo = nflDalSchedulePreHomeTeamLogo;
    this.nflDalSchedulePreHomeTeamName = nflDalSchedulePreHomeTeamName;
    this.nflDalScheduleRoot = nflDalScheduleRoot;
  }

  /**
   * Covariant override, so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FilterScheduleCellGamePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScheduleCellGamePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params; with attachToRoot false, inflate
    // returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.filter_schedule_cell_game_pre, parent, false);
    // parent must be non-null whenever attachToParent is true; it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in declaration order and fails fast on the first one that is absent; it
   * never substitutes a default view.
   */
  @NonNull
  public static FilterScheduleCellGamePreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, when the layout has every id except nfl_dal_schedule_pre_game_time_and_tv, the
    // first four lookups succeed, the fifth breaks out, and the exception names that fifth id; the
    // later ids are not checked.
    missingId: {
      id = R.id.nfl_dal_schedule_button_container;
      LinearLayout nflDalScheduleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nflDalScheduleButtonContainer == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_pre_away_team_logo;
      ImageView nflDalSchedulePreAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePreAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_pre_away_team_name;
      TextView nflDalSchedulePreAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePreAwayTeamName == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_pre_game_date_text;
      TextView nflDalSchedulePreGameDateText = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePreGameDateText == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_pre_game_time_and_tv;
      TextView nflDalSchedulePreGameTimeAndTv = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePreGameTimeAndTv == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_pre_home_team_logo;
      ImageView nflDalSchedulePreHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePreHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_pre_home_team_name;
      TextView nflDalSchedulePreHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePreHomeTeamName == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_root;
      LinearLayout nflDalScheduleRoot = ViewBindings.findChildViewById(rootView, id);
      if (nflDalScheduleRoot == null) {
        break missingId;
      }

      // Reached only with all eight views found; a root whose type is not LinearLayout fails here
      // with a ClassCastException.
      return new FilterScheduleCellGamePreBinding((LinearLayout) rootView,
          nflDalScheduleButtonContainer, nflDalSchedulePreAwayTeamLogo,
          nflDalSchedulePreAwayTeamName, nflDalSchedulePreGameDateText,
          nflDalSchedulePreGameTimeAndTv, nflDalSchedulePreHomeTeamLogo,
          nflDalSchedulePreHomeTeamName, nflDalScheduleRoot);
    }
    // Builds a readable name for the failing id; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
