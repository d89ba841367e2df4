/*
 * Binds the team-info layout, rooted at a ConstraintLayout rather than a card view, to typed
 * fields for its text, image and separator views. The inflate overloads inflate the layout
 * detached and hand it to bind. bind looks up eight children by id in a fixed order and returns
 * the immutable binding only if every one is found.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardStandingsTeamInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView teamCityStateName;

  @NonNull
  public final FontTextView teamConfRecord;

  @NonNull
  public final FontTextView teamDivRecord;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final FontTextView teamMascotName;

  @NonNull
  public final FontTextView teamPCTLabel;

  @NonNull
  public final FontTextView teamPCTValue;

  /**
   * Declared as plain View, so bind accepts any view type under that id.
   */
  @NonNull
  public final View teamSeparator;

  /**
   * Private, so a binding exists only once bind has found all eight views.
   */
  private CardStandingsTeamInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView teamCityStateName, @NonNull FontTextView teamConfRecord,
      @NonNull FontTextView teamDivRecord, @NonNull ImageView teamLogo,
      @NonNull FontTextView teamMascotName, @NonNull FontTextView teamPCTLabel,
      @NonNull FontTextView teamPCTValue, @NonNull View teamSeparator) {
    this.rootView = rootView;
    this.teamCityStateName = teamCityStateName;
    this.teamConfRecord = teamConfRecord;
    this.teamDivRecord = teamDivRecord;
    this.teamLogo = teamLogo;
    this.teamMascotName = teamMascotName;
    this.teamPCTLabel = teamPCTLabel;
    this.teamPCTValue = teamPCTValue;
    this.teamSeparator = teamSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStandingsTeamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStandingsTeamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the ConstraintLayout from the layout file; if attachToParent
    // is true, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.card_standings_team_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStandingsTeamInfoLayoutBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if team_logo and
    // team_PCT_value are both missing, the break after team_logo leaves id on it, so only that
    // name appears in the exception.
    missingId: {
      id = R.id.team_city_state_name;
      FontTextView teamCityStateName = ViewBindings.findChildViewById(rootView, id);
      if (teamCityStateName == null) {
        break missingId;
      }

      id = R.id.team_conf_record;
      FontTextView teamConfRecord = ViewBindings.findChildViewById(rootView, id);
      if (teamConfRecord == null) {
        break missingId;
      }

      id = R.id.team_div_record;
      FontTextView teamDivRecord = ViewBindings.findChildViewById(rootView, id);
      if (teamDivRecord == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_mascot_name;
      FontTextView teamMascotName = ViewBindings.findChildViewById(rootView, id);
      if (teamMascotName == null) {
        break missingId;
      }

      id = R.id.team_PCT_label;
      FontTextView teamPCTLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamPCTLabel == null) {
        break missingId;
      }

      id = R.id.team_PCT_value;
      FontTextView teamPCTValue = ViewBindings.findChildViewById(rootView, id);
      if (teamPCTValue == null) {
        break missingId;
      }

      id = R.id.team_separator;
      View teamSeparator = ViewBindings.findChildViewById(rootView, id);
      if (teamSeparator == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root throws ClassCastException
      // here, after all eight lookups have passed.
      return new CardStandingsTeamInfoLayoutBinding((ConstraintLayout) rootView, teamCityStateName,
          teamConfRecord, teamDivRecord, teamLogo, teamMascotName, teamPCTLabel, teamPCTValue,
          teamSeparator);
    }
    // Formats the numeric id stored at the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
