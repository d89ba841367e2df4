/*
 * Binds the item_current_game layout, a LinearLayout row with team logos, names and scores for an
 * away and a home side plus several text fields. Either inflate overload creates the view tree and
 * passes it to bind, which resolves all eleven children one after another and throws
 * NullPointerException naming the first id it cannot find. Once built, the binding only holds the
 * references it was given, so callers fill the views through the public fields and place the row
 * through getRoot.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCurrentGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView bottom;

  /**
   * CircleImageView is a third-party ImageView subclass, so the layout must declare that exact
   * type for this field to be filled without a class-cast failure.
   */
  @NonNull
  public final CircleImageView logoAwayTeam;

  @NonNull
  public final CircleImageView logoHomeTeam;

  @NonNull
  public final FontTextView middle;

  @NonNull
  public final FontTextView nameAwayTeam;

  @NonNull
  public final FontTextView nameHomeTeam;

  @NonNull
  public final FontTextView scoreAwayTeam;

  @NonNull
  public final FontTextView scoreHomeTeam;

  /**
   * Although named as a button, this view is a FontTextView; any click behaviour has to be
   * attached by the caller like on any other View.
   */
  @NonNull
  public final FontTextView todayMatchButton;

  @NonNull
  public final FontTextView top;

  @NonNull
  public final FontTextView venuecity;

  private ItemCurrentGameBinding(@NonNull LinearLayout rootView, @NonNull FontTextView bottom,
      @NonNull CircleImageView logoAwayTeam, @NonNull CircleImageView logoHomeTeam,
      @NonNull FontTextView middle, @NonNull FontTextView nameAwayTeam,
      @NonNull FontTextView nameHomeTeam, @NonNull FontTextView scoreAwayTeam,
      @NonNull FontTextView scoreHomeTeam, @NonNull FontTextView todayMatchButton,
      @NonNull FontTextView top, @NonNull FontTextView venuecity) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.logoAwayTeam = logoAwayTeam;
    this.logoHomeTeam = logoHomeTeam;
    this.middle = middle;
    this.nameAwayTeam = nameAwayTeam;
    this.nameHomeTeam = nameHomeTeam;
    this.scoreAwayTeam = scoreAwayTeam;
    this.scoreHomeTeam = scoreHomeTeam;
    this.todayMatchButton = todayMatchButton;
    this.top = top;
    this.venuecity = venuecity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the view being attached; addView attaches on request
    // and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_current_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentGameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The eleven lookups run in alphabetical order of their id names, from bottom to venuecity,
    // and the first missing one ends the block, so a layout lacking both top and venuecity reports
    // top.
    missingId: {
      id = R.id.bottom;
      FontTextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Both logos must be CircleImageView instances; the away logo is looked up before the home
      // logo, matching the field order.
      id = R.id.logo_away_team;
      CircleImageView logoAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (logoAwayTeam == null) {
        break missingId;
      }

      id = R.id.logo_home_team;
      CircleImageView logoHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (logoHomeTeam == null) {
        break missingId;
      }

      id = R.id.middle;
      FontTextView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.name_away_team;
      FontTextView nameAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (nameAwayTeam == null) {
        break missingId;
      }

      id = R.id.name_home_team;
      FontTextView nameHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (nameHomeTeam == null) {
        break missingId;
      }

      id = R.id.score_away_team;
      FontTextView scoreAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (scoreAwayTeam == null) {
        break missingId;
      }

      id = R.id.score_home_team;
      FontTextView scoreHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (scoreHomeTeam == null) {
        break missingId;
      }

      id = R.id.today_match_button;
      FontTextView todayMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (todayMatchButton == null) {
        break missingId;
      }

      id = R.id.top;
      FontTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.venuecity;
      FontTextView venuecity = ViewBindings.findChildViewById(rootView, id);
      if (venuecity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view message.
      return new ItemCurrentGameBinding((LinearLayout) rootView, bottom, logoAwayTeam, logoHomeTeam,
          middle, nameAwayTeam, nameHomeTeam, scoreAwayTeam, scoreHomeTeam, todayMatchButton, top,
          venuecity);
    }
    // With getResourceName, a missing score_home_team yields a message ending in
    // ":id/score_home_team", naming the view instead of giving its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
