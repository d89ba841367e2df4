/*
 * Wraps the filter_schedule_cell_game_live_or_final layout in one object that holds typed
 * references to its root and to twelve child views found by id. Callers either use one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up every child in a fixed order and builds the object only when all twelve are
 * present. Otherwise it throws, naming the first id it could not find. All fields are final and
 * set once in the private constructor, so a binding's references cannot be pointed at other views
 * later.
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
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class FilterScheduleCellGameLiveOrFinalBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; bind casts the root
   * it is given to LinearLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveGameIndicator;

  @NonNull
  public final LinearLayout nflDalScheduleButtonContainer;

  @NonNull
  public final ImageView nflDalSchedulePostAwayTeamLogo;

  @NonNull
  public final TextView nflDalSchedulePostAwayTeamName;

  @NonNull
  public final TextView nflDalSchedulePostAwayTeamScore;

  @NonNull
  public final ImageView nflDalSchedulePostHomeTeamLogo;

  @NonNull
  public final TextView nflDalSchedulePostHomeTeamName;

  @NonNull
  public final TextView nflDalSchedulePostHomeTeamScore;

  @NonNull
  public final TextView nflDalSchedulePostInfoOne;

  @NonNull
  public final TextView nflDalSchedulePostInfoThree;

  @NonNull
  public final TextView nflDalSchedulePostInfoTwo;

  /**
   * Found with findChildViewById like the other children, which searches below rootView, so this
   * is a separate descendant and not another name for the root.
   */
  @NonNull
  public final LinearLayout nflDalScheduleRoot;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null before calling this.
   */
  private FilterScheduleCellGameLiveOrFinalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveGameIndicator, @NonNull LinearLayout nflDalScheduleButtonContainer,
      @NonNull ImageView nflDalSchedulePostAwayTeamLogo,
      @NonNull TextView nflDalSchedulePostAwayTeamName,
      @NonNull TextView nflDalSchedulePostAwayTeamScore,
      @NonNull ImageView nflDalSchedulePostHomeTeamLogo,
      @NonNull TextView nflDalSchedulePostHomeTeamName,
      @NonNull TextView nflDalSchedulePostHomeTeamScore,
      @NonNull TextView nflDalSchedulePostInfoOne, @NonNull TextView nflDalSchedulePostInfoThree,
      @NonNull TextView nflDalSchedulePostInfoTwo, @NonNull LinearLayout nflDalScheduleRoot) {
    this.rootView = rootView;
    this.liveGameIndicator = liveGameIndicator;
    this.nflDalScheduleButtonContainer = nflDalScheduleButtonContainer;
    this.nflDalSchedulePostAwayTeamLogo = nflDalSchedulePostAwayTeamLogo;
    this.nflDalSchedulePostAwayTeamName = nflDalSchedulePostAwayTeamName;
    this.nflDalSchedulePostAwayTeamScore = nflDalSchedulePostAwayTeamScore;
    this.nflDalSchedulePostHomeTeamLogo = nflDalSchedulePostHomeTeamLogo;
    this.nflDalSchedulePostHomeTeamName = nflDalSchedulePostHomeTeamName;
    this.nflDalSchedulePostHomeTeamScore = nflDalSchedulePostHomeTeamScore;
    this.nflDalSchedulePostInfoOne = nflDalSchedulePostInfoOne;
    this.nflDalSchedulePostInfoThree = nflDalSchedulePostInfoThree;
    this.nflDalSchedulePostInfoTwo = nflDalSchedulePostInfoTwo;
    this.nflDalScheduleRoot = nflDalScheduleRoot;
  }

  /**
   * Returns the root stored at construction, narrowed from the View that ViewBinding declares to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: the root is inflated without a parent and left unattached, so
   * the caller must add getRoot to a layout itself.
   */
  @NonNull
  public static FilterScheduleCellGameLiveOrFinalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScheduleCellGameLiveOrFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the inflater can still use parent to build
    // the root's layout params, and its return value is the layout root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.filter_schedule_cell_game_live_or_final, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null when a required id is absent, so callers
   * never receive a partly filled binding.
   */
  @NonNull
  public static FilterScheduleCellGameLiveOrFinalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if the first eleven succeed but
    // nfl_dal_schedule_root is absent, id still holds R.id.nfl_dal_schedule_root when the break
    // runs, and the message reports that name.
    missingId: {
      id = R.id.live_game_indicator;
      LinearLayout liveGameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveGameIndicator == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_button_container;
      LinearLayout nflDalScheduleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nflDalScheduleButtonContainer == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_post_away_team_logo;
      ImageView nflDalSchedulePostAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePostAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_post_away_team_name;
      TextView nflDalSchedulePostAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePostAwayTeamName == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_post_away_team_score;
      TextView nflDalSchedulePostAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePostAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_post_home_team_logo;
      ImageView nflDalSchedulePostHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePostHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_post_home_team_name;
      TextView nflDalSchedulePostHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePostHomeTeamName == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_post_home_team_score;
      TextView nflDalSchedulePostHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePostHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_post_info_one;
      TextView nflDalSchedulePostInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePostInfoOne == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_post_info_three;
      TextView nflDalSchedulePostInfoThree = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePostInfoThree == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_post_info_two;
      TextView nflDalSchedulePostInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (nflDalSchedulePostInfoTwo == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_root;
      LinearLayout nflDalScheduleRoot = ViewBindings.findChildViewById(rootView, id);
      if (nflDalScheduleRoot == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast requires the layout's root
      // element to be a LinearLayout.
      return new FilterScheduleCellGameLiveOrFinalBinding((LinearLayout) rootView,
          liveGameIndicator, nflDalScheduleButtonContainer, nflDalSchedulePostAwayTeamLogo,
          nflDalSchedulePostAwayTeamName, nflDalSchedulePostAwayTeamScore,
          nflDalSchedulePostHomeTeamLogo, nflDalSchedulePostHomeTeamName,
          nflDalSchedulePostHomeTeamScore, nflDalSchedulePostInfoOne, nflDalSchedulePostInfoThree,
          nflDalSchedulePostInfoTwo, nflDalScheduleRoot);
    }
    // Converts the numeric id to its full resource name so the message is readable;
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
