/*
 * Binds drive_stat_row_view, a LinearLayout root holding four stat slots, each with detail, name
 * and value text views. inflate creates the tree and hands it to bind. bind resolves the twelve
 * children slot by slot, in the order detail, name, value, and builds the binding only if every
 * lookup succeeds. The first missing id ends the search with a NullPointerException naming it.
 * DriveActivityListDriveBinding reaches this class by calling bind on its included stat row.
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

public final class DriveStatRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slot fields are numbered 1 to 4, each with a detail, name and value view. The number matches
   * the stat_N_ ids looked up in bind.
   */
  @NonNull
  public final FontTextView stat1Detail;

  @NonNull
  public final FontTextView stat1Name;

  @NonNull
  public final FontTextView stat1Value;

  @NonNull
  public final FontTextView stat2Detail;

  @NonNull
  public final FontTextView stat2Name;

  @NonNull
  public final FontTextView stat2Value;

  @NonNull
  public final FontTextView stat3Detail;

  @NonNull
  public final FontTextView stat3Name;

  @NonNull
  public final FontTextView stat3Value;

  @NonNull
  public final FontTextView stat4Detail;

  @NonNull
  public final FontTextView stat4Name;

  @NonNull
  public final FontTextView stat4Value;

  private DriveStatRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView stat1Detail, @NonNull FontTextView stat1Name,
      @NonNull FontTextView stat1Value, @NonNull FontTextView stat2Detail,
      @NonNull FontTextView stat2Name, @NonNull FontTextView stat2Value,
      @NonNull FontTextView stat3Detail, @NonNull FontTextView stat3Name,
      @NonNull FontTextView stat3Value, @NonNull FontTextView stat4Detail,
      @NonNull FontTextView stat4Name, @NonNull FontTextView stat4Value) {
    this.rootView = rootView;
    this.stat1Detail = stat1Detail;
    this.stat1Name = stat1Name;
    this.stat1Value = stat1Value;
    this.stat2Detail = stat2Detail;
    this.stat2Name = stat2Name;
    this.stat2Value = stat2Value;
    this.stat3Detail = stat3Detail;
    this.stat3Name = stat3Name;
    this.stat3Value = stat3Value;
    this.stat4Detail = stat4Detail;
    this.stat4Name = stat4Name;
    this.stat4Value = stat4Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveStatRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveStatRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that only this method decides attachment. When attachToParent
    // is true, the parent argument must be non-null for addView.
    View root = inflater.inflate(R.layout.drive_stat_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveStatRowViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run from slot 1 to slot 4, and from detail to name to value within a slot. For
      // example, if stat_3_name and stat_4_value are both missing, the error names stat_3_name.
      id = R.id.stat_1_detail;
      FontTextView stat1Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat1Detail == null) {
        break missingId;
      }

      id = R.id.stat_1_name;
      FontTextView stat1Name = ViewBindings.findChildViewById(rootView, id);
      if (stat1Name == null) {
        break missingId;
      }

      id = R.id.stat_1_value;
      FontTextView stat1Value = ViewBindings.findChildViewById(rootView, id);
      if (stat1Value == null) {
        break missingId;
      }

      id = R.id.stat_2_detail;
      FontTextView stat2Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat2Detail == null) {
        break missingId;
      }

      id = R.id.stat_2_name;
      FontTextView stat2Name = ViewBindings.findChildViewById(rootView, id);
      if (stat2Name == null) {
        break missingId;
      }

      id = R.id.stat_2_value;
      FontTextView stat2Value = ViewBindings.findChildViewById(rootView, id);
      if (stat2Value == null) {
        break missingId;
      }

      id = R.id.stat_3_detail;
      FontTextView stat3Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat3Detail == null) {
        break missingId;
      }

      id = R.id.stat_3_name;
      FontTextView stat3Name = ViewBindings.findChildViewById(rootView, id);
      if (stat3Name == null) {
        break missingId;
      }

      id = R.id.stat_3_value;
      FontTextView stat3Value = ViewBindings.findChildViewById(rootView, id);
      if (stat3Value == null) {
        break missingId;
      }

      id = R.id.stat_4_detail;
      FontTextView stat4Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat4Detail == null) {
        break missingId;
      }

      id = R.id.stat_4_name;
      FontTextView stat4Name = ViewBindings.findChildViewById(rootView, id);
      if (stat4Name == null) {
        break missingId;
      }

      id = R.id.stat_4_value;
      FontTextView stat4Value = ViewBindings.findChildViewById(rootView, id);
      if (stat4Value == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so the view passed in from
      // DriveActivityListDriveBinding must be a LinearLayout too.
      return new DriveStatRowViewBinding((LinearLayout) rootView, stat1Detail, stat1Name,
          stat1Value, stat2Detail, stat2Name, stat2Value, stat3Detail, stat3Name, stat3Value,
          stat4Detail, stat4Name, stat4Value);
    }
    // Any of the twelve ids can land here, whichever lookup broke out; getResourceName renders it
    // in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
