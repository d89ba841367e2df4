/*
 * Binds the drive_activity_list_drive layout: a FrameLayout root with a custom DriveView, text
 * views for team, time, from, to and final play, and an included stat row wrapped by
 * DriveStatRowViewBinding. The inflate overloads create the view tree and pass its root to bind,
 * which resolves the seven children in declaration order. A missing child stops the lookups and
 * produces a NullPointerException carrying that id's resource name. The binding is constructed
 * only when every child is found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.gamestats.drive.list.DriveView;
import com.belravel.nba.mobileapp.R;

public final class DriveActivityListDriveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DriveView driveActivityListDriveDriveView;

  @NonNull
  public final FontTextView driveActivityListDriveFinalPlay;

  @NonNull
  public final FontTextView driveActivityListDriveFrom;

  @NonNull
  public final FontTextView driveActivityListDriveTeam;

  @NonNull
  public final FontTextView driveActivityListDriveTime;

  @NonNull
  public final FontTextView driveActivityListDriveTo;

  /**
   * A nested binding, so the stat row's twelve text views are reached as driveStatRow.stat1Name
   * and so on, not through fields of this class.
   */
  @NonNull
  public final DriveStatRowViewBinding driveStatRow;

  private DriveActivityListDriveBinding(@NonNull FrameLayout rootView,
      @NonNull DriveView driveActivityListDriveDriveView,
      @NonNull FontTextView driveActivityListDriveFinalPlay,
      @NonNull FontTextView driveActivityListDriveFrom,
      @NonNull FontTextView driveActivityListDriveTeam,
      @NonNull FontTextView driveActivityListDriveTime,
      @NonNull FontTextView driveActivityListDriveTo, @NonNull DriveStatRowViewBinding driveStatRow) {
    this.rootView = rootView;
    this.driveActivityListDriveDriveView = driveActivityListDriveDriveView;
    this.driveActivityListDriveFinalPlay = driveActivityListDriveFinalPlay;
    this.driveActivityListDriveFrom = driveActivityListDriveFrom;
    this.driveActivityListDriveTeam = driveActivityListDriveTeam;
    this.driveActivityListDriveTime = driveActivityListDriveTime;
    this.driveActivityListDriveTo = driveActivityListDriveTo;
    this.driveStatRow = driveStatRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveActivityListDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation with no parent: the root has no layout params taken from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveActivityListDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only supplies layout params. The
    // addView below attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.drive_activity_list_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveActivityListDriveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.drive_activity_list_drive_drive_view;
      DriveView driveActivityListDriveDriveView = ViewBindings.findChildViewById(rootView, id);
      if (driveActivityListDriveDriveView == null) {
        break missingId;
      }

      id = R.id.drive_activity_list_drive_final_play;
      FontTextView driveActivityListDriveFinalPlay = ViewBindings.findChildViewById(rootView, id);
      if (driveActivityListDriveFinalPlay == null) {
        break missingId;
      }

      id = R.id.drive_activity_list_drive_from;
      FontTextView driveActivityListDriveFrom = ViewBindings.findChildViewById(rootView, id);
      if (driveActivityListDriveFrom == null) {
        break missingId;
      }

      id = R.id.drive_activity_list_drive_team;
      FontTextView driveActivityListDriveTeam = ViewBindings.findChildViewById(rootView, id);
      if (driveActivityListDriveTeam == null) {
        break missingId;
      }

      id = R.id.drive_activity_list_drive_time;
      FontTextView driveActivityListDriveTime = ViewBindings.findChildViewById(rootView, id);
      if (driveActivityListDriveTime == null) {
        break missingId;
      }

      id = R.id.drive_activity_list_drive_to;
      FontTextView driveActivityListDriveTo = ViewBindings.findChildViewById(rootView, id);
      if (driveActivityListDriveTo == null) {
        break missingId;
      }

      id = R.id.drive_stat_row;
      // Fetched as a plain View because it is the root of the included row; the typed wrapper is
      // made on the next line.
      View driveStatRow = ViewBindings.findChildViewById(rootView, id);
      if (driveStatRow == null) {
        break missingId;
      }
      // DriveStatRowViewBinding.bind casts this view to LinearLayout and looks up its twelve stat
      // views, throwing its own NullPointerException if one is absent. A broken inner layout
      // therefore fails here even though all the outer lookups passed.
      DriveStatRowViewBinding binding_driveStatRow = DriveStatRowViewBinding.bind(driveStatRow);

      return new DriveActivityListDriveBinding((FrameLayout) rootView,
          driveActivityListDriveDriveView, driveActivityListDriveFinalPlay,
          driveActivityListDriveFrom, driveActivityListDriveTeam, driveActivityListDriveTime,
          driveActivityListDriveTo, binding_driveStatRow);
    }
    // Only the break path reaches here. For example, if drive_activity_list_drive_time is absent,
    // id still holds that value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
