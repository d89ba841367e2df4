/*
 * Binds the afl_field_row_f_b layout, rooted in a LinearLayout, to final fields, one per named
 * child container, logo, name text and number text. Callers either inflate the layout through one
 * of the inflate methods or hand an existing tree to bind. Both paths end in bind, which resolves
 * each ID in turn. If all IDs resolve, bind calls the private constructor; on the first ID that is
 * absent it raises a NullPointerException naming that ID. After construction the object only
 * exposes the references, so it reflects whatever state the bound views are later given.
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

public final class AflFieldRowFBBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to LinearLayout; it is the value getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is looked up in bind under the layout ID that shares its name
   * (BPLAway under BPL_away, FFHomeNumber under FF_home_number, and so on). If a layout view's
   * class differs from the field type, bind fails with ClassCastException rather than returning a
   * holder.
   */
  @NonNull
  public final RelativeLayout BPLAway;

  @NonNull
  public final ImageView BPLAwayLogo;

  @NonNull
  public final FontTextView BPLAwayName;

  @NonNull
  public final FontTextView BPLAwayNumber;

  @NonNull
  public final LinearLayout BPRAway;

  @NonNull
  public final FontTextView BPRAwayName;

  @NonNull
  public final FontTextView BPRAwayNumber;

  @NonNull
  public final LinearLayout FBAway;

  @NonNull
  public final FontTextView FBAwayName;

  @NonNull
  public final FontTextView FBAwayNumber;

  @NonNull
  public final LinearLayout FFHome;

  @NonNull
  public final FontTextView FFHomeName;

  @NonNull
  public final FontTextView FFHomeNumber;

  @NonNull
  public final LinearLayout FPLHome;

  @NonNull
  public final FontTextView FPLHomeName;

  @NonNull
  public final FontTextView FPLHomeNumber;

  /**
   * Like BPLAway, FPRHome is a RelativeLayout with a logo ImageView. BPRAway, FBAway, FFHome and
   * FPLHome are LinearLayouts with a name and a number only.
   */
  @NonNull
  public final RelativeLayout FPRHome;

  @NonNull
  public final ImageView FPRHomeLogo;

  @NonNull
  public final FontTextView FPRHomeName;

  @NonNull
  public final FontTextView FPRHomeNumber;

  private AflFieldRowFBBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout BPLAway,
      @NonNull ImageView BPLAwayLogo, @NonNull FontTextView BPLAwayName,
      @NonNull FontTextView BPLAwayNumber, @NonNull LinearLayout BPRAway,
      @NonNull FontTextView BPRAwayName, @NonNull FontTextView BPRAwayNumber,
      @NonNull LinearLayout FBAway, @NonNull FontTextView FBAwayName,
      @NonNull FontTextView FBAwayNumber, @NonNull LinearLayout FFHome,
      @NonNull FontTextView FFHomeName, @NonNull FontTextView FFHomeNumber,
      @NonNull LinearLayout FPLHome, @NonNull FontTextView FPLHomeName,
      @NonNull FontTextView FPLHomeNumber, @NonNull RelativeLayout FPRHome,
      @NonNull ImageView FPRHomeLogo, @NonNull FontTextView FPRHomeName,
      @NonNull FontTextView FPRHomeNumber) {
    this.rootView = rootView;
    this.BPLAway = BPLAway;
    this.BPLAwayLogo = BPLAwayLogo;
    this.BPLAwayName = BPLAwayName;
    this.BPLAwayNumber = BPLAwayNumber;
    this.BPRAway = BPRAway;
    this.BPRAwayName = BPRAwayName;
    this.BPRAwayNumber = BPRAwayNumber;
    this.FBAway = FBAway;
    this.FBAwayName = FBAwayName;
    this.FBAwayNumber = FBAwayNumber;
    this.FFHome = FFHome;
    this.FFHomeName = FFHomeName;
    this.FFHomeNumber = FFHomeNumber;
    this.FPLHome = FPLHome;
    this.FPLHomeName = FPLHomeName;
    this.FPLHomeNumber = FPLHomeNumber;
    this.FPRHome = FPRHome;
    this.FPRHomeLogo = FPRHomeLogo;
    this.FPRHomeName = FPRHomeName;
    this.FPRHomeNumber = FPRHomeNumber;
  }

  /**
   * Returns the stored root typed as LinearLayout, a narrower type than ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment by delegating with null and false; the root's own
   * layout attributes then have no parent to be read against, so whoever adds the view sets its
   * layout params.
   */
  @NonNull
  public static AflFieldRowFBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that it produces matching layout params;
   * attachment is always false there and is done afterwards with addView when attachToParent is
   * true. With attachToParent true, parent must be non-null or addView throws. The result of bind
   * is returned either way.
   */
  @NonNull
  public static AflFieldRowFBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.afl_field_row_f_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these IDs, not only one made by inflate. The root must be a
   * LinearLayout because of the cast before the constructor call.
   */
  @NonNull
  public static AflFieldRowFBBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that, after a break, it still names the lookup
    // that failed. Checks run top to bottom, and the first absent view ends the search.
    missingId: {
      id = R.id.BPL_away;
      RelativeLayout BPLAway = ViewBindings.findChildViewById(rootView, id);
      if (BPLAway == null) {
        break missingId;
      }

      id = R.id.BPL_away_logo;
      ImageView BPLAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (BPLAwayLogo == null) {
        break missingId;
      }

      id = R.id.BPL_away_name;
      FontTextView BPLAwayName = ViewBindings.findChildViewById(rootView, id);
      if (BPLAwayName == null) {
        break missingId;
      }

      id = R.id.BPL_away_number;
      FontTextView BPLAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (BPLAwayNumber == null) {
        break missingId;
      }

      id = R.id.BPR_away;
      LinearLayout BPRAway = ViewBindings.findChildViewById(rootView, id);
      if (BPRAway == null) {
        break missingId;
      }

      id = R.id.BPR_away_name;
      FontTextView BPRAwayName = ViewBindings.findChildViewById(rootView, id);
      if (BPRAwayName == null) {
        break missingId;
      }

      id = R.id.BPR_away_number;
      FontTextView BPRAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (BPRAwayNumber == null) {
        break missingId;
      }

      id = R.id.FB_away;
      LinearLayout FBAway = ViewBindings.findChildViewById(rootView, id);
      if (FBAway == null) {
        break missingId;
      }

      id = R.id.FB_away_name;
      FontTextView FBAwayName = ViewBindings.findChildViewById(rootView, id);
      if (FBAwayName == null) {
        break missingId;
      }

      id = R.id.FB_away_number;
      FontTextView FBAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (FBAwayNumber == null) {
        break missingId;
      }

      id = R.id.FF_home;
      LinearLayout FFHome = ViewBindings.findChildViewById(rootView, id);
      if (FFHome == null) {
        break missingId;
      }

      id = R.id.FF_home_name;
      FontTextView FFHomeName = ViewBindings.findChildViewById(rootView, id);
      if (FFHomeName == null) {
        break missingId;
      }

      id = R.id.FF_home_number;
      FontTextView FFHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (FFHomeNumber == null) {
        break missingId;
      }

      id = R.id.FPL_home;
      LinearLayout FPLHome = ViewBindings.findChildViewById(rootView, id);
      if (FPLHome == null) {
        break missingId;
      }

      id = R.id.FPL_home_name;
      FontTextView FPLHomeName = ViewBindings.findChildViewById(rootView, id);
      if (FPLHomeName == null) {
        break missingId;
      }

      id = R.id.FPL_home_number;
      FontTextView FPLHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (FPLHomeNumber == null) {
        break missingId;
      }

      id = R.id.FPR_home;
      RelativeLayout FPRHome = ViewBindings.findChildViewById(rootView, id);
      if (FPRHome == null) {
        break missingId;
      }

      id = R.id.FPR_home_logo;
      ImageView FPRHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (FPRHomeLogo == null) {
        break missingId;
      }

      id = R.id.FPR_home_name;
      FontTextView FPRHomeName = ViewBindings.findChildViewById(rootView, id);
      if (FPRHomeName == null) {
        break missingId;
      }

      id = R.id.FPR_home_number;
      FontTextView FPRHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (FPRHomeNumber == null) {
        break missingId;
      }

      return new AflFieldRowFBBinding((LinearLayout) rootView, BPLAway, BPLAwayLogo, BPLAwayName,
          BPLAwayNumber, BPRAway, BPRAwayName, BPRAwayNumber, FBAway, FBAwayName, FBAwayNumber,
          FFHome, FFHomeName, FFHomeNumber, FPLHome, FPLHomeName, FPLHomeNumber, FPRHome,
          FPRHomeLogo, FPRHomeName, FPRHomeNumber);
    }
    // Converts the failed ID to its resource name for the error text. Example: if FF_home_name
    // were absent, the lookups for BPL_, BPR_, FB_ and FF_home all succeed, the next check breaks
    // with id equal to R.id.FF_home_name, and the message is "Missing required view with ID: "
    // plus that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
