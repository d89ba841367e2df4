/*
 * Gives typed access to a row layout rooted at a LinearLayout, holding three groups named with
 * Home (BPL, BPR, FB) and three named with Away (FF, FPL, FPR). Each group has a container, a name
 * text and a number text, and BPR and FPL also carry a logo image. inflate builds the tree and
 * defers to bind. bind resolves all twenty children by ID in a fixed order and either returns the
 * binding or throws naming the first ID not found.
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

public final class AflFieldRowBFBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The BPL and FB containers are LinearLayouts while BPR's is a RelativeLayout. Field types must
   * match the layout's view classes, or the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayout BPLHome;

  @NonNull
  public final FontTextView BPLHomeName;

  @NonNull
  public final FontTextView BPLHomeNumber;

  /**
   * BPR and FPL are the only groups declared as RelativeLayout and the only ones with a logo
   * ImageView.
   */
  @NonNull
  public final RelativeLayout BPRHome;

  @NonNull
  public final ImageView BPRHomeLogo;

  @NonNull
  public final FontTextView BPRHomeName;

  @NonNull
  public final FontTextView BPRHomeNumber;

  @NonNull
  public final LinearLayout FBHome;

  @NonNull
  public final FontTextView FBHomeName;

  @NonNull
  public final FontTextView FBHomeNumber;

  /**
   * The Away groups mirror the Home groups in shape: FF and FPR are LinearLayouts with a name and
   * a number, and FPL matches BPR with a logo.
   */
  @NonNull
  public final LinearLayout FFAway;

  @NonNull
  public final FontTextView FFAwayName;

  @NonNull
  public final FontTextView FFAwayNumber;

  @NonNull
  public final RelativeLayout FPLAway;

  @NonNull
  public final ImageView FPLAwayLogo;

  @NonNull
  public final FontTextView FPLAwayName;

  @NonNull
  public final FontTextView FPLAwayNumber;

  @NonNull
  public final LinearLayout FPRAway;

  @NonNull
  public final FontTextView FPRAwayName;

  @NonNull
  public final FontTextView FPRAwayNumber;

  private AflFieldRowBFBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BPLHome,
      @NonNull FontTextView BPLHomeName, @NonNull FontTextView BPLHomeNumber,
      @NonNull RelativeLayout BPRHome, @NonNull ImageView BPRHomeLogo,
      @NonNull FontTextView BPRHomeName, @NonNull FontTextView BPRHomeNumber,
      @NonNull LinearLayout FBHome, @NonNull FontTextView FBHomeName,
      @NonNull FontTextView FBHomeNumber, @NonNull LinearLayout FFAway,
      @NonNull FontTextView FFAwayName, @NonNull FontTextView FFAwayNumber,
      @NonNull RelativeLayout FPLAway, @NonNull ImageView FPLAwayLogo,
      @NonNull FontTextView FPLAwayName, @NonNull FontTextView FPLAwayNumber,
      @NonNull LinearLayout FPRAway, @NonNull FontTextView FPRAwayName,
      @NonNull FontTextView FPRAwayNumber) {
    this.rootView = rootView;
    this.BPLHome = BPLHome;
    this.BPLHomeName = BPLHomeName;
    this.BPLHomeNumber = BPLHomeNumber;
    this.BPRHome = BPRHome;
    this.BPRHomeLogo = BPRHomeLogo;
    this.BPRHomeName = BPRHomeName;
    this.BPRHomeNumber = BPRHomeNumber;
    this.FBHome = FBHome;
    this.FBHomeName = FBHomeName;
    this.FBHomeNumber = FBHomeNumber;
    this.FFAway = FFAway;
    this.FFAwayName = FFAwayName;
    this.FFAwayNumber = FFAwayNumber;
    this.FPLAway = FPLAway;
    this.FPLAwayLogo = FPLAwayLogo;
    this.FPLAwayName = FPLAwayName;
    this.FPLAwayNumber = FPLAwayNumber;
    this.FPRAway = FPRAway;
    this.FPRAwayName = FPRAwayName;
    this.FPRAwayNumber = FPRAwayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflFieldRowBFBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflFieldRowBFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only provides layout params, and
    // the addView below is the single attach.
    View root = inflater.inflate(R.layout.afl_field_row_b_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflFieldRowBFBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Twenty lookups follow in declaration order, each reassigning id first. The first null
      // stops the search, so later IDs are never checked.
      id = R.id.BPL_home;
      LinearLayout BPLHome = ViewBindings.findChildViewById(rootView, id);
      if (BPLHome == null) {
        break missingId;
      }

      id = R.id.BPL_home_name;
      FontTextView BPLHomeName = ViewBindings.findChildViewById(rootView, id);
      if (BPLHomeName == null) {
        break missingId;
      }

      id = R.id.BPL_home_number;
      FontTextView BPLHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (BPLHomeNumber == null) {
        break missingId;
      }

      id = R.id.BPR_home;
      RelativeLayout BPRHome = ViewBindings.findChildViewById(rootView, id);
      if (BPRHome == null) {
        break missingId;
      }

      id = R.id.BPR_home_logo;
      ImageView BPRHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (BPRHomeLogo == null) {
        break missingId;
      }

      id = R.id.BPR_home_name;
      FontTextView BPRHomeName = ViewBindings.findChildViewById(rootView, id);
      if (BPRHomeName == null) {
        break missingId;
      }

      id = R.id.BPR_home_number;
      FontTextView BPRHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (BPRHomeNumber == null) {
        break missingId;
      }

      // From here on, a failure means the BPL and BPR views were all found. For example, a missing
      // FB_home breaks here and the FB container's ID is reported.
      id = R.id.FB_home;
      LinearLayout FBHome = ViewBindings.findChildViewById(rootView, id);
      if (FBHome == null) {
        break missingId;
      }

      id = R.id.FB_home_name;
      FontTextView FBHomeName = ViewBindings.findChildViewById(rootView, id);
      if (FBHomeName == null) {
        break missingId;
      }

      id = R.id.FB_home_number;
      FontTextView FBHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (FBHomeNumber == null) {
        break missingId;
      }

      id = R.id.FF_away;
      LinearLayout FFAway = ViewBindings.findChildViewById(rootView, id);
      if (FFAway == null) {
        break missingId;
      }

      id = R.id.FF_away_name;
      FontTextView FFAwayName = ViewBindings.findChildViewById(rootView, id);
      if (FFAwayName == null) {
        break missingId;
      }

      id = R.id.FF_away_number;
      FontTextView FFAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (FFAwayNumber == null) {
        break missingId;
      }

      // This is the second group with a logo. Its logo lookup comes after the container, so a
      // missing container is reported even if the logo is also absent.
      id = R.id.FPL_away;
      RelativeLayout FPLAway = ViewBindings.findChildViewById(rootView, id);
      if (FPLAway == null) {
        break missingId;
      }

      id = R.id.FPL_away_logo;
      ImageView FPLAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (FPLAwayLogo == null) {
        break missingId;
      }

      id = R.id.FPL_away_name;
      FontTextView FPLAwayName = ViewBindings.findChildViewById(rootView, id);
      if (FPLAwayName == null) {
        break missingId;
      }

      id = R.id.FPL_away_number;
      FontTextView FPLAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (FPLAwayNumber == null) {
        break missingId;
      }

      id = R.id.FPR_away;
      LinearLayout FPRAway = ViewBindings.findChildViewById(rootView, id);
      if (FPRAway == null) {
        break missingId;
      }

      id = R.id.FPR_away_name;
      FontTextView FPRAwayName = ViewBindings.findChildViewById(rootView, id);
      if (FPRAwayName == null) {
        break missingId;
      }

      // Last lookup; reaching the return below requires this one to succeed too.
      id = R.id.FPR_away_number;
      FontTextView FPRAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (FPRAwayNumber == null) {
        break missingId;
      }

      // All twenty children exist. The root must be a LinearLayout for this cast, and the
      // constructor receives views in the same order as the fields.
      return new AflFieldRowBFBinding((LinearLayout) rootView, BPLHome, BPLHomeName, BPLHomeNumber,
          BPRHome, BPRHomeLogo, BPRHomeName, BPRHomeNumber, FBHome, FBHomeName, FBHomeNumber,
          FFAway, FFAwayName, FFAwayNumber, FPLAway, FPLAwayLogo, FPLAwayName, FPLAwayNumber,
          FPRAway, FPRAwayName, FPRAwayNumber);
    }
    // id is the first failing lookup: a tree lacking both BPR_home_logo and FPR_away reports only
    // BPR_home_logo, since the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
