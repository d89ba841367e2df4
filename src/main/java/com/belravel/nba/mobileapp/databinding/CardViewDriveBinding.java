/*
 * Binds the drive card layout, rooted in an AnalyticsReportingRelativeLayout, to eight child
 * views: five FontTextViews, two LinearLayouts and a DriveView. Both inflate overloads end in
 * bind, which finds each child by id, casts the root and builds the binding through the private
 * constructor. The first missing child aborts the call with a NullPointerException naming its
 * resource. The binding keeps no state beyond these final references.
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
import com.belravel.nba.mobile.gamestats.drive.list.DriveView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingRelativeLayout;
import com.belravel.nba.mobileapp.R;

public final class CardViewDriveBinding implements ViewBinding {
  /**
   * Typed as the relative-layout root that bind casts to; getRoot returns it unchanged.
   */
  @NonNull
  private final AnalyticsReportingRelativeLayout rootView;

  @NonNull
  public final FontTextView driveFrom;

  @NonNull
  public final LinearLayout driveStatRow;

  @NonNull
  public final FontTextView driveTo;

  @NonNull
  public final DriveView driveView;

  @NonNull
  public final FontTextView finalPlay;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final FontTextView team;

  @NonNull
  public final FontTextView time;

  /**
   * driveFrom, driveTo, finalPlay, team and time are all FontTextViews, so the parameter order
   * must stay aligned with the argument list in bind, or fields receive each other's views.
   */
  private CardViewDriveBinding(@NonNull AnalyticsReportingRelativeLayout rootView,
      @NonNull FontTextView driveFrom, @NonNull LinearLayout driveStatRow,
      @NonNull FontTextView driveTo, @NonNull DriveView driveView, @NonNull FontTextView finalPlay,
      @NonNull LinearLayout frameLayout, @NonNull FontTextView team, @NonNull FontTextView time) {
    this.rootView = rootView;
    this.driveFrom = driveFrom;
    this.driveStatRow = driveStatRow;
    this.driveTo = driveTo;
    this.driveView = driveView;
    this.finalPlay = finalPlay;
    this.frameLayout = frameLayout;
    this.team = team;
    this.time = time;
  }

  @Override
  @NonNull
  public AnalyticsReportingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the layout's root element do not become layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params without attaching; addView does the
    // attaching when asked, and needs a non-null parent to do it.
    View root = inflater.inflate(R.layout.card_view_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewDriveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.drive_from;
      FontTextView driveFrom = ViewBindings.findChildViewById(rootView, id);
      if (driveFrom == null) {
        break missingId;
      }

      id = R.id.drive_stat_row;
      LinearLayout driveStatRow = ViewBindings.findChildViewById(rootView, id);
      if (driveStatRow == null) {
        break missingId;
      }

      id = R.id.drive_to;
      FontTextView driveTo = ViewBindings.findChildViewById(rootView, id);
      if (driveTo == null) {
        break missingId;
      }

      id = R.id.drive_view;
      DriveView driveView = ViewBindings.findChildViewById(rootView, id);
      if (driveView == null) {
        break missingId;
      }

      id = R.id.final_play;
      FontTextView finalPlay = ViewBindings.findChildViewById(rootView, id);
      if (finalPlay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Short ids such as team and time are searched only under rootView, so the same id used in
      // other layouts on screen does not interfere with this lookup.
      id = R.id.team;
      FontTextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root that is not an AnalyticsReportingRelativeLayout fails here with ClassCastException,
      // and only after all eight children have been found.
      return new CardViewDriveBinding((AnalyticsReportingRelativeLayout) rootView, driveFrom,
          driveStatRow, driveTo, driveView, finalPlay, frameLayout, team, time);
    }
    // Example: if drive_view is absent, the first three lookups pass, id holds R.id.drive_view,
    // and nothing from final_play onward is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
