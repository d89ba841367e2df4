/*
 * Wraps one inflated row layout and gives callers typed, final references to twenty child views,
 * so they can fill names, numbers and logos without looking anything up again. Callers either
 * inflate the layout through one of the two inflate methods, which hand the new root to bind, or
 * pass an existing root straight to bind. bind resolves each child ID in a fixed order and builds
 * the binding only once all twenty are found; otherwise it throws naming the first missing ID.
 * Home entries sit in the CHB, HBFL and HBFR groups and away entries in CHF, HFFL and HFFR, with
 * HBFR and HFFL being the RelativeLayouts that carry a logo.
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

public final class AflFieldRowHbHfBinding implements ViewBinding {
  /**
   * Root of the row: getRoot returns it, and bind searches beneath it for every child below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout CHBHome;

  @NonNull
  public final FontTextView CHBHomeName;

  @NonNull
  public final FontTextView CHBHomeNumber;

  @NonNull
  public final LinearLayout CHFAway;

  @NonNull
  public final FontTextView CHFAwayName;

  @NonNull
  public final FontTextView CHFAwayNumber;

  @NonNull
  public final LinearLayout HBFLHome;

  @NonNull
  public final FontTextView HBFLHomeName;

  @NonNull
  public final FontTextView HBFLHomeNumber;

  /**
   * With HFFLAway, one of the two RelativeLayout slots in this row, each holding a logo ImageView
   * beside the name and number texts.
   */
  @NonNull
  public final RelativeLayout HBFRHome;

  @NonNull
  public final ImageView HBFRHomeLogo;

  @NonNull
  public final FontTextView HBFRHomeName;

  @NonNull
  public final FontTextView HBFRHomeNumber;

  @NonNull
  public final RelativeLayout HFFLAway;

  @NonNull
  public final ImageView HFFLAwayLogo;

  @NonNull
  public final FontTextView HFFLAwayName;

  @NonNull
  public final FontTextView HFFLAwayNumber;

  @NonNull
  public final LinearLayout HFFRAway;

  @NonNull
  public final FontTextView HFFRAwayName;

  @NonNull
  public final FontTextView HFFRAwayNumber;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; this only stores the references.
   */
  private AflFieldRowHbHfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout CHBHome,
      @NonNull FontTextView CHBHomeName, @NonNull FontTextView CHBHomeNumber,
      @NonNull LinearLayout CHFAway, @NonNull FontTextView CHFAwayName,
      @NonNull FontTextView CHFAwayNumber, @NonNull LinearLayout HBFLHome,
      @NonNull FontTextView HBFLHomeName, @NonNull FontTextView HBFLHomeNumber,
      @NonNull RelativeLayout HBFRHome, @NonNull ImageView HBFRHomeLogo,
      @NonNull FontTextView HBFRHomeName, @NonNull FontTextView HBFRHomeNumber,
      @NonNull RelativeLayout HFFLAway, @NonNull ImageView HFFLAwayLogo,
      @NonNull FontTextView HFFLAwayName, @NonNull FontTextView HFFLAwayNumber,
      @NonNull LinearLayout HFFRAway, @NonNull FontTextView HFFRAwayName,
      @NonNull FontTextView HFFRAwayNumber) {
    this.rootView = rootView;
    this.CHBHome = CHBHome;
    this.CHBHomeName = CHBHomeName;
    this.CHBHomeNumber = CHBHomeNumber;
    this.CHFAway = CHFAway;
    this.CHFAwayName = CHFAwayName;
    this.CHFAwayNumber = CHFAwayNumber;
    this.HBFLHome = HBFLHome;
    this.HBFLHomeName = HBFLHomeName;
    this.HBFLHomeNumber = HBFLHomeNumber;
    this.HBFRHome = HBFRHome;
    this.HBFRHomeLogo = HBFRHomeLogo;
    this.HBFRHomeName = HBFRHomeName;
    this.HBFRHomeNumber = HBFRHomeNumber;
    this.HFFLAway = HFFLAway;
    this.HFFLAwayLogo = HFFLAwayLogo;
    this.HFFLAwayName = HFFLAwayName;
    this.HFFLAwayNumber = HFFLAwayNumber;
    this.HFFRAway = HFFRAway;
    this.HFFRAwayName = HFFRAwayName;
    this.HFFRAwayNumber = HFFRAwayNumber;
  }

  /**
   * Returns the exact view given to bind; every public field is a descendant found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static AflFieldRowHbHfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never done by the inflater; when attachToParent is true the root is added
   * afterwards with addView, so parent must then be non-null.
   */
  @NonNull
  public static AflFieldRowHbHfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the row root rather than parent, which bind needs
    // because it casts that root to LinearLayout; parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.afl_field_row_hb_hf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty child IDs under rootView and returns a binding only if every one resolves;
   * rootView must itself be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static AflFieldRowHbHfBinding bind(@NonNull View rootView) {
    // id tracks the last looked-up view so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the code after
    // it runs only with id holding the first ID that was not found. For example, if CHF_away is
    // absent, the three home lookups before it succeed, id becomes R.id.CHF_away, and the break
    // lands on the resource-name lookup.
    missingId: {
      id = R.id.CHB_home;
      LinearLayout CHBHome = ViewBindings.findChildViewById(rootView, id);
      if (CHBHome == null) {
        break missingId;
      }

      id = R.id.CHB_home_name;
      FontTextView CHBHomeName = ViewBindings.findChildViewById(rootView, id);
      if (CHBHomeName == null) {
        break missingId;
      }

      id = R.id.CHB_home_number;
      FontTextView CHBHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (CHBHomeNumber == null) {
        break missingId;
      }

      id = R.id.CHF_away;
      LinearLayout CHFAway = ViewBindings.findChildViewById(rootView, id);
      if (CHFAway == null) {
        break missingId;
      }

      id = R.id.CHF_away_name;
      FontTextView CHFAwayName = ViewBindings.findChildViewById(rootView, id);
      if (CHFAwayName == null) {
        break missingId;
      }

      id = R.id.CHF_away_number;
      FontTextView CHFAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (CHFAwayNumber == null) {
        break missingId;
      }

      id = R.id.HBFL_home;
      LinearLayout HBFLHome = ViewBindings.findChildViewById(rootView, id);
      if (HBFLHome == null) {
        break missingId;
      }

      id = R.id.HBFL_home_name;
      FontTextView HBFLHomeName = ViewBindings.findChildViewById(rootView, id);
      if (HBFLHomeName == null) {
        break missingId;
      }

      id = R.id.HBFL_home_number;
      FontTextView HBFLHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (HBFLHomeNumber == null) {
        break missingId;
      }

      id = R.id.HBFR_home;
      RelativeLayout HBFRHome = ViewBindings.findChildViewById(rootView, id);
      if (HBFRHome == null) {
        break missingId;
      }

      id = R.id.HBFR_home_logo;
      ImageView HBFRHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (HBFRHomeLogo == null) {
        break missingId;
      }

      id = R.id.HBFR_home_name;
      FontTextView HBFRHomeName = ViewBindings.findChildViewById(rootView, id);
      if (HBFRHomeName == null) {
        break missingId;
      }

      id = R.id.HBFR_home_number;
      FontTextView HBFRHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (HBFRHomeNumber == null) {
        break missingId;
      }

      id = R.id.HFFL_away;
      RelativeLayout HFFLAway = ViewBindings.findChildViewById(rootView, id);
      if (HFFLAway == null) {
        break missingId;
      }

      id = R.id.HFFL_away_logo;
      ImageView HFFLAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (HFFLAwayLogo == null) {
        break missingId;
      }

      id = R.id.HFFL_away_name;
      FontTextView HFFLAwayName = ViewBindings.findChildViewById(rootView, id);
      if (HFFLAwayName == null) {
        break missingId;
      }

      id = R.id.HFFL_away_number;
      FontTextView HFFLAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (HFFLAwayNumber == null) {
        break missingId;
      }

      id = R.id.HFFR_away;
      LinearLayout HFFRAway = ViewBindings.findChildViewById(rootView, id);
      if (HFFRAway == null) {
        break missingId;
      }

      id = R.id.HFFR_away_name;
      FontTextView HFFRAwayName = ViewBindings.findChildViewById(rootView, id);
      if (HFFRAwayName == null) {
        break missingId;
      }

      id = R.id.HFFR_away_number;
      FontTextView HFFRAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (HFFRAwayNumber == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, which is what allows every field
      // to be marked @NonNull.
      return new AflFieldRowHbHfBinding((LinearLayout) rootView, CHBHome, CHBHomeName,
          CHBHomeNumber, CHFAway, CHFAwayName, CHFAwayNumber, HBFLHome, HBFLHomeName,
          HBFLHomeNumber, HBFRHome, HBFRHomeLogo, HBFRHomeName, HBFRHomeNumber, HFFLAway,
          HFFLAwayLogo, HFFLAwayName, HFFLAwayNumber, HFFRAway, HFFRAwayName, HFFRAwayNumber);
    }
    // Turns the numeric id into its package:type/name text so the message names the layout entry;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that drops or renames one of these views fails
    // at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
