/*
 * Gives typed access to the views of the wall_season_list_cell layout: a LinearLayout root with
 * assists, date, minutes and name labels, an inner frame, and four numbered frames. bind checks
 * the nine child IDs one by one in a fixed order, starting with assists and ending with name, and
 * constructs the binding only after all are found. The inflate overloads just create the view tree
 * and delegate to bind, so callers get either a fully populated instance or an exception.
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

public final class WallSeasonListCellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView wallSeasonListCellAssists;

  @NonNull
  public final FontTextView wallSeasonListCellDate;

  @NonNull
  public final LinearLayout wallSeasonListCellFrame;

  @NonNull
  public final RelativeLayout wallSeasonListCellFrame0;

  @NonNull
  public final RelativeLayout wallSeasonListCellFrame1;

  /**
   * Declared as a FrameLayout while frames 0, 1 and 7 are RelativeLayouts; a change of class in
   * the layout must be mirrored here and in bind, or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout wallSeasonListCellFrame6;

  @NonNull
  public final RelativeLayout wallSeasonListCellFrame7;

  @NonNull
  public final FontTextView wallSeasonListCellMinutes;

  @NonNull
  public final FontTextView wallSeasonListCellName;

  private WallSeasonListCellBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView wallSeasonListCellAssists, @NonNull FontTextView wallSeasonListCellDate,
      @NonNull LinearLayout wallSeasonListCellFrame,
      @NonNull RelativeLayout wallSeasonListCellFrame0,
      @NonNull RelativeLayout wallSeasonListCellFrame1,
      @NonNull FrameLayout wallSeasonListCellFrame6,
      @NonNull RelativeLayout wallSeasonListCellFrame7,
      @NonNull FontTextView wallSeasonListCellMinutes, @NonNull FontTextView wallSeasonListCellName) {
    this.rootView = rootView;
    this.wallSeasonListCellAssists = wallSeasonListCellAssists;
    this.wallSeasonListCellDate = wallSeasonListCellDate;
    this.wallSeasonListCellFrame = wallSeasonListCellFrame;
    this.wallSeasonListCellFrame0 = wallSeasonListCellFrame0;
    this.wallSeasonListCellFrame1 = wallSeasonListCellFrame1;
    this.wallSeasonListCellFrame6 = wallSeasonListCellFrame6;
    this.wallSeasonListCellFrame7 = wallSeasonListCellFrame7;
    this.wallSeasonListCellMinutes = wallSeasonListCellMinutes;
    this.wallSeasonListCellName = wallSeasonListCellName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallSeasonListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, giving a root that
    // belongs to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallSeasonListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the optional addView afterwards needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wall_season_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallSeasonListCellBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still naming that view. If assists
    // and date are found but the inner frame is not, id is R.id.wall_season_list_cell_frame when
    // control reaches the throw, so later IDs such as frame_0 are never checked.
    missingId: {
      id = R.id.wall_season_list_cell_assists;
      FontTextView wallSeasonListCellAssists = ViewBindings.findChildViewById(rootView, id);
      if (wallSeasonListCellAssists == null) {
        break missingId;
      }

      id = R.id.wall_season_list_cell_date;
      FontTextView wallSeasonListCellDate = ViewBindings.findChildViewById(rootView, id);
      if (wallSeasonListCellDate == null) {
        break missingId;
      }

      id = R.id.wall_season_list_cell_frame;
      LinearLayout wallSeasonListCellFrame = ViewBindings.findChildViewById(rootView, id);
      if (wallSeasonListCellFrame == null) {
        break missingId;
      }

      id = R.id.wall_season_list_cell_frame_0;
      RelativeLayout wallSeasonListCellFrame0 = ViewBindings.findChildViewById(rootView, id);
      if (wallSeasonListCellFrame0 == null) {
        break missingId;
      }

      id = R.id.wall_season_list_cell_frame_1;
      RelativeLayout wallSeasonListCellFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (wallSeasonListCellFrame1 == null) {
        break missingId;
      }

      id = R.id.wall_season_list_cell_frame_6;
      FrameLayout wallSeasonListCellFrame6 = ViewBindings.findChildViewById(rootView, id);
      if (wallSeasonListCellFrame6 == null) {
        break missingId;
      }

      id = R.id.wall_season_list_cell_frame_7;
      RelativeLayout wallSeasonListCellFrame7 = ViewBindings.findChildViewById(rootView, id);
      if (wallSeasonListCellFrame7 == null) {
        break missingId;
      }

      id = R.id.wall_season_list_cell_minutes;
      FontTextView wallSeasonListCellMinutes = ViewBindings.findChildViewById(rootView, id);
      if (wallSeasonListCellMinutes == null) {
        break missingId;
      }

      id = R.id.wall_season_list_cell_name;
      FontTextView wallSeasonListCellName = ViewBindings.findChildViewById(rootView, id);
      if (wallSeasonListCellName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new WallSeasonListCellBinding((LinearLayout) rootView, wallSeasonListCellAssists,
          wallSeasonListCellDate, wallSeasonListCellFrame, wallSeasonListCellFrame0,
          wallSeasonListCellFrame1, wallSeasonListCellFrame6, wallSeasonListCellFrame7,
          wallSeasonListCellMinutes, wallSeasonListCellName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource's full name,
    // not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
