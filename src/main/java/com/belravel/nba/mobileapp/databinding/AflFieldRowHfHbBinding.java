/*
 * Mirrors the other field-row binding with the sides swapped: away entries occupy the CHB, HBFL
 * and HBFR groups and home entries the CHF, HFFL and HFFR groups. The layout is created by either
 * inflate method or supplied directly, and bind resolves twenty child views by ID in a fixed order
 * before building an immutable binding. Any missing view stops construction with an exception that
 * names the first absent ID. In this row the logo-bearing RelativeLayouts are HBFLAway and
 * HFFRHome.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class AflFieldRowHfHbBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot and used by bind as the search root for every child ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout CHBAway;

  @NonNull
  public final FontTextView CHBAwayName;

  @NonNull
  public final FontTextView CHBAwayNumber;

  @NonNull
  public final LinearLayout CHFHome;

  @NonNull
  public final FontTextView CHFHomeName;

  @NonNull
  public final FontTextView CHFHomeNumber;

  /**
   * With HFFRHome, one of the two RelativeLayouts in this row; both hold a logo ImageView along
   * with name and number texts.
   */
  @NonNull
  public final RelativeLayout HBFLAway;

  @NonNull
  public final ImageView HBFLAwayLogo;

  @NonNull
  public final FontTextView HBFLAwayName;

  @NonNull
  public final FontTextView HBFLAwayNumber;

  @NonNull
  public final LinearLayout HBFRAway;

  @NonNull
  public final FontTextView HBFRAwayName;

  @NonNull
  public final FontTextView HBFRAwayNumber;

  @NonNull
  public final LinearLayout HFFLHome;

  @NonNull
  public final FontTextView HFFLHomeName;

  @NonNull
  public final FontTextView HFFLHomeNumber;

  @NonNull
  public final RelativeLayout HFFRHome;

  @NonNull
  public final ImageView HFFRHomeLogo;

  @NonNull
  public final FontTextView HFFRHomeName;

  @NonNull
  public final FontTextView HFFRHomeNumber;

  /**
   * Private, so bind is the only way to build one, and it runs only after bind has found all
   * twenty children; it just stores them.
   */
  private AflFieldRowHfHbBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout CHBAway,
      @NonNull FontTextView CHBAwayName, @NonNull FontTextView CHBAwayNumber,
      @NonNull LinearLayout CHFHome, @NonNull FontTextView CHFHomeName,
      @NonNull FontTextView CHFHomeNumber, @NonNull RelativeLayout HBFLAway,
      @NonNull ImageView HBFLAwayLogo, @NonNull FontTextView HBFLAwayName,
      @NonNull FontTextView HBFLAwayNumber, @NonNull LinearLayout HBFRAway,
      @NonNull FontTextView HBFRAwayName, @NonNull FontTextView HBFRAwayNumber,
      @NonNull LinearLayout HFFLHome, @NonNull FontTextView HFFLHomeName,
      @NonNull FontTextView HFFLHomeNumber, @NonNull RelativeLayout HFFRHome,
      @NonNull ImageView HFFRHomeLogo, @NonNull FontTextView HFFRHomeName,
      @NonNull FontTextView HFFRHomeNumber) {
    this.rootView = rootView;
    this.CHBAway = CHBAway;
    this.CHBAwayName = CHBAwayName;
    this.CHBAwayNumber = CHBAwayNumber;
    this.CHFHome = CHFHome;
    this.CHFHomeName = CHFHomeName;
    this.CHFHomeNumber = CHFHomeNumber;
    this.HBFLAway = HBFLAway;
    this.HBFLAwayLogo = HBFLAwayLogo;
    this.HBFLAwayName = HBFLAwayName;
    this.HBFLAwayNumber = HBFLAwayNumber;
    this.HBFRAway = HBFRAway;
    this.HBFRAwayName = HBFRAwayName;
    this.HBFRAwayNumber = HBFRAwayNumber;
    this.HFFLHome = HFFLHome;
    this.HFFLHomeName = HFFLHomeName;
    this.HFFLHomeNumber = HFFLHomeNumber;
    this.HFFRHome = HFFRHome;
    this.HFFRHomeLogo = HFFRHomeLogo;
    this.HFFRHomeName = HFFRHomeName;
    this.HFFRHomeNumber = HFFRHomeNumber;
  }

  /**
   * Hands back the same view passed to bind; all public fields live beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller owns adding the detached root to
   * a hierarchy.
   */
  @NonNull
  public static AflFieldRowHfHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static AflFieldRowHfHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root itself, which bind casts to
    // LinearLayout; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.afl_field_row_hf_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty child IDs beneath rootView in declaration order; the first unresolved one
   * aborts construction, and a root that is not a LinearLayout fails at the cast.
   */
  @NonNull
  public static AflFieldRowHfHbBinding bind(@NonNull View rootView) {
    // id tracks the last looked-up view so the error can name the missing one.
    int id;
    // A break from any check lands after this block with id still set to the failing lookup. For
    // example, if HFFR_home_logo is missing, the seventeen earlier lookups succeed, id is
    // R.id.HFFR_home_logo, and that name goes into the exception.
    missingId: {
      id = R.id.CHB_away;
      LinearLayout CHBAway = ViewBindings.findChildViewById(rootView, id);
      if (CHBAway == null) {
        break missingId;
      }

      id = R.id.CHB_away_name;
      FontTextView CHBAwayName = ViewBindings.findChildViewById(rootView, id);
      if (CHBAwayName == null) {
        break missingId;
      }

      id = R.id.CHB_away_number;
      FontTextView CHBAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (CHBAwayNumber == null) {
        break missingId;
      }

      id = R.id.CHF_home;
      LinearLayout CHFHome = ViewBindings.findChildViewById(rootView, id);
      if (CHFHome == null) {
        break missingId;
      }

      id = R.id.CHF_home_name;
      FontTextView CHFHomeName = ViewBindings.findChildViewById(rootView, id);
      if (CHFHomeName == null) {
        break missingId;
      }

      id = R.id.CHF_home_number;
      FontTextView CHFHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (CHFHomeNumber == null) {
        break missingId;
      }

      id = R.id.HBFL_away;
      RelativeLayout HBFLAway = ViewBindings.findChildViewById(rootView, id);
      if (HBFLAway == null) {
        break missingId;
      }

      id = R.id.HBFL_away_logo;
      ImageView HBFLAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (HBFLAwayLogo == null) {
        break missingId;
      }

      id = R.id.HBFL_away_name;
      FontTextView HBFLAwayName = ViewBindings.findChildViewById(rootView, id);
      if (HBFLAwayName == null) {
        break missingId;
      }

      id = R.id.HBFL_away_number;
      FontTextView HBFLAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (HBFLAwayNumber == null) {
        break missingId;
      }

      id = R.id.HBFR_away;
      LinearLayout HBFRAway = ViewBindings.findChildViewById(rootView, id);
      if (HBFRAway == null) {
        break missingId;
      }

      id = R.id.HBFR_away_name;
      FontTextView HBFRAwayName = ViewBindings.findChildViewById(rootView, id);
      if (HBFRAwayName == null) {
        break missingId;
      }

      id = R.id.HBFR_away_number;
      FontTextView HBFRAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (HBFRAwayNumber == null) {
        break missingId;
      }

      id = R.id.HFFL_home;
      LinearLayout HFFLHome = ViewBindings.findChildViewById(rootView, id);
      if (HFFLHome == null) {
        break missingId;
      }

      id = R.id.HFFL_home_name;
      FontTextView HFFLHomeName = ViewBindings.findChildViewById(rootView, id);
      if (HFFLHomeName == null) {
        break missingId;
      }

      id = R.id.HFFL_home_number;
      FontTextView HFFLHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (HFFLHomeNumber == null) {
        break missingId;
      }

      id = R.id.HFFR_home;
      RelativeLayout HFFRHome = ViewBindings.findChildViewById(rootView, id);
      if (HFFRHome == null) {
        break missingId;
      }

      id = R.id.HFFR_home_logo;
      ImageView HFFRHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (HFFRHomeLogo == null) {
        break missingId;
      }

      id = R.id.HFFR_home_name;
      FontTextView HFFRHomeName = ViewBindings.findChildViewById(rootView, id);
      if (HFFRHomeName == null) {
        break missingId;
      }

      id = R.id.HFFR_home_number;
      FontTextView HFFRHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (HFFRHomeNumber == null) {
        break missingId;
      }

      // Only reachable when every lookup succeeded, so no field of the new binding is null.
      return new AflFieldRowHfHbBinding((LinearLayout) rootView, CHBAway, CHBAwayName,
          CHBAwayNumber, CHFHome, CHFHomeName, CHFHomeNumber, HBFLAway, HBFLAwayLogo, HBFLAwayName,
          HBFLAwayNumber, HBFRAway, HBFRAwayName, HBFRAwayNumber, HFFLHome, HFFLHomeName,
          HFFLHomeNumber, HFFRHome, HFFRHomeLogo, HFFRHomeName, HFFRHomeNumber);
    }
    // Converts the id to its full resource name for a readable message; an id with no resource
    // name makes getResourceName throw NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch immediately at bind rather than as a later null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
