/*
 * Gives typed access to the views of the wall_season_header_cell layout: a LinearLayout root with
 * four sort frames, two large column labels, a stats frame, and name and number labels. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every required child by
 * ID in a fixed order and calls the private constructor only when all nine are found, so each
 * public field of a returned instance is non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class WallSeasonHeaderCellBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it is given to LinearLayout, so the layout's top
   * view must keep that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout sortStatGroupStatCellFrame0;

  @NonNull
  public final RelativeLayout sortStatGroupStatCellFrame1;

  /**
   * A FrameLayout, unlike the other sort frames; this field, the constructor parameter and the
   * local in bind must all match the class the layout declares, or the lookup throws a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout sortStatGroupStatCellFrame6;

  @NonNull
  public final RelativeLayout sortStatGroupStatCellFrame7;

  @NonNull
  public final FontTextView statGroupStatCellColumn0Large;

  @NonNull
  public final FontTextView statGroupStatCellColumn1Large;

  @NonNull
  public final LinearLayout statsGroupStatCellFrame;

  @NonNull
  public final FontTextView statsGroupStatCellName;

  @NonNull
  public final FontTextView statsGroupStatCellNumber;

  private WallSeasonHeaderCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout sortStatGroupStatCellFrame0,
      @NonNull RelativeLayout sortStatGroupStatCellFrame1,
      @NonNull FrameLayout sortStatGroupStatCellFrame6,
      @NonNull RelativeLayout sortStatGroupStatCellFrame7,
      @NonNull FontTextView statGroupStatCellColumn0Large,
      @NonNull FontTextView statGroupStatCellColumn1Large,
      @NonNull LinearLayout statsGroupStatCellFrame, @NonNull FontTextView statsGroupStatCellName,
      @NonNull FontTextView statsGroupStatCellNumber) {
    this.rootView = rootView;
    this.sortStatGroupStatCellFrame0 = sortStatGroupStatCellFrame0;
    this.sortStatGroupStatCellFrame1 = sortStatGroupStatCellFrame1;
    this.sortStatGroupStatCellFrame6 = sortStatGroupStatCellFrame6;
    this.sortStatGroupStatCellFrame7 = sortStatGroupStatCellFrame7;
    this.statGroupStatCellColumn0Large = statGroupStatCellColumn0Large;
    this.statGroupStatCellColumn1Large = statGroupStatCellColumn1Large;
    this.statsGroupStatCellFrame = statsGroupStatCellFrame;
    this.statsGroupStatCellName = statsGroupStatCellName;
    this.statsGroupStatCellNumber = statsGroupStatCellNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallSeasonHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's own layout attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallSeasonHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is bound only after inflation finishes; parent is
    // still passed so the root's LayoutParams can be built. attachToParent true needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.wall_season_header_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallSeasonHeaderCellBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, leaving id set to the ID just tried. For
    // example, with frames 0 and 1 found but frame 6 missing, id stays
    // R.id.sort_stat_group_stat_cell_frame_6 and the thrown message ends with that entry name.
    missingId: {
      id = R.id.sort_stat_group_stat_cell_frame_0;
      // Searches only the descendants of rootView, not rootView itself, and yields null when none
      // carries the ID.
      RelativeLayout sortStatGroupStatCellFrame0 = ViewBindings.findChildViewById(rootView, id);
      if (sortStatGroupStatCellFrame0 == null) {
        break missingId;
      }

      id = R.id.sort_stat_group_stat_cell_frame_1;
      RelativeLayout sortStatGroupStatCellFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (sortStatGroupStatCellFrame1 == null) {
        break missingId;
      }

      id = R.id.sort_stat_group_stat_cell_frame_6;
      FrameLayout sortStatGroupStatCellFrame6 = ViewBindings.findChildViewById(rootView, id);
      if (sortStatGroupStatCellFrame6 == null) {
        break missingId;
      }

      id = R.id.sort_stat_group_stat_cell_frame_7;
      RelativeLayout sortStatGroupStatCellFrame7 = ViewBindings.findChildViewById(rootView, id);
      if (sortStatGroupStatCellFrame7 == null) {
        break missingId;
      }

      id = R.id.stat_group_stat_cell_column_0_large;
      FontTextView statGroupStatCellColumn0Large = ViewBindings.findChildViewById(rootView, id);
      if (statGroupStatCellColumn0Large == null) {
        break missingId;
      }

      id = R.id.stat_group_stat_cell_column_1_large;
      FontTextView statGroupStatCellColumn1Large = ViewBindings.findChildViewById(rootView, id);
      if (statGroupStatCellColumn1Large == null) {
        break missingId;
      }

      id = R.id.stats_group_stat_cell_frame;
      LinearLayout statsGroupStatCellFrame = ViewBindings.findChildViewById(rootView, id);
      if (statsGroupStatCellFrame == null) {
        break missingId;
      }

      id = R.id.stats_group_stat_cell_name;
      FontTextView statsGroupStatCellName = ViewBindings.findChildViewById(rootView, id);
      if (statsGroupStatCellName == null) {
        break missingId;
      }

      id = R.id.stats_group_stat_cell_number;
      FontTextView statsGroupStatCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (statsGroupStatCellNumber == null) {
        break missingId;
      }

      return new WallSeasonHeaderCellBinding((LinearLayout) rootView, sortStatGroupStatCellFrame0,
          sortStatGroupStatCellFrame1, sortStatGroupStatCellFrame6, sortStatGroupStatCellFrame7,
          statGroupStatCellColumn0Large, statGroupStatCellColumn1Large, statsGroupStatCellFrame,
          statsGroupStatCellName, statsGroupStatCellNumber);
    }
    // getResourceName turns the ID into package, type and entry names for the message; it throws
    // Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
