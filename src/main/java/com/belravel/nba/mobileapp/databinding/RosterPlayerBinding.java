/*
 * Binds one roster player row, holding typed references to its root LinearLayout and ten required
 * child views: two plain marker views, one ImageView and seven FontTextViews. The inflate
 * overloads create the tree from R.layout.roster_player and hand it to bind. bind resolves every
 * child by id before it builds the object, so a returned binding never holds a null field. If a
 * child is absent, bind stops at the first gap and throws a NullPointerException naming that
 * view's resource.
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

public final class RosterPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rosterHeightDot;

  @NonNull
  public final FontTextView rosterPlayerClass;

  @NonNull
  public final FontTextView rosterPlayerCollege;

  @NonNull
  public final FontTextView rosterPlayerHeight;

  @NonNull
  public final FontTextView rosterPlayerName;

  @NonNull
  public final FontTextView rosterPlayerNumber;

  @NonNull
  public final FontTextView rosterPlayerPosition;

  @NonNull
  public final ImageView rosterPlayerThumb;

  @NonNull
  public final FontTextView rosterPlayerWeight;

  @NonNull
  public final View rosterPositionDot;

  private RosterPlayerBinding(@NonNull LinearLayout rootView, @NonNull View rosterHeightDot,
      @NonNull FontTextView rosterPlayerClass, @NonNull FontTextView rosterPlayerCollege,
      @NonNull FontTextView rosterPlayerHeight, @NonNull FontTextView rosterPlayerName,
      @NonNull FontTextView rosterPlayerNumber, @NonNull FontTextView rosterPlayerPosition,
      @NonNull ImageView rosterPlayerThumb, @NonNull FontTextView rosterPlayerWeight,
      @NonNull View rosterPositionDot) {
    this.rootView = rootView;
    this.rosterHeightDot = rosterHeightDot;
    this.rosterPlayerClass = rosterPlayerClass;
    this.rosterPlayerCollege = rosterPlayerCollege;
    this.rosterPlayerHeight = rosterPlayerHeight;
    this.rosterPlayerName = rosterPlayerName;
    this.rosterPlayerNumber = rosterPlayerNumber;
    this.rosterPlayerPosition = rosterPlayerPosition;
    this.rosterPlayerThumb = rosterPlayerThumb;
    this.rosterPlayerWeight = rosterPlayerWeight;
    this.rosterPositionDot = rosterPositionDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RosterPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; callers add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RosterPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself, which bind needs; the
    // parent, when given, only shapes the layout params. With attachToParent true and a null
    // parent, the addView call fails.
    View root = inflater.inflate(R.layout.roster_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RosterPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in alphabetical order of id names, and id is updated before each one. If the
    // weight and position dot views are both missing, id still holds roster_player_weight at the
    // break, because that lookup comes first.
    missingId: {
      id = R.id.roster_height_dot;
      View rosterHeightDot = ViewBindings.findChildViewById(rootView, id);
      if (rosterHeightDot == null) {
        break missingId;
      }

      id = R.id.roster_player_class;
      FontTextView rosterPlayerClass = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerClass == null) {
        break missingId;
      }

      id = R.id.roster_player_college;
      FontTextView rosterPlayerCollege = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerCollege == null) {
        break missingId;
      }

      id = R.id.roster_player_height;
      FontTextView rosterPlayerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerHeight == null) {
        break missingId;
      }

      id = R.id.roster_player_name;
      FontTextView rosterPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerName == null) {
        break missingId;
      }

      id = R.id.roster_player_number;
      FontTextView rosterPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerNumber == null) {
        break missingId;
      }

      id = R.id.roster_player_position;
      FontTextView rosterPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerPosition == null) {
        break missingId;
      }

      id = R.id.roster_player_thumb;
      ImageView rosterPlayerThumb = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerThumb == null) {
        break missingId;
      }

      id = R.id.roster_player_weight;
      FontTextView rosterPlayerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerWeight == null) {
        break missingId;
      }

      id = R.id.roster_position_dot;
      View rosterPositionDot = ViewBindings.findChildViewById(rootView, id);
      if (rosterPositionDot == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups pass, so a root that is not a
      // LinearLayout gets through every check and fails with a ClassCastException here.
      return new RosterPlayerBinding((LinearLayout) rootView, rosterHeightDot, rosterPlayerClass,
          rosterPlayerCollege, rosterPlayerHeight, rosterPlayerName, rosterPlayerNumber,
          rosterPlayerPosition, rosterPlayerThumb, rosterPlayerWeight, rosterPositionDot);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
