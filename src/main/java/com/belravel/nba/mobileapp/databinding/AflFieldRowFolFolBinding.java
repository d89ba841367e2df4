/*
 * Wraps the afl_field_row_fol_fol layout, whose root is a LinearLayout, in an object whose final
 * fields point at each named child view, so callers fill the row without repeated lookups. A tree
 * comes either from one of the inflate methods, which inflate the layout resource and forward the
 * root, or from the caller directly to bind. bind checks each required ID in a set order,
 * constructs the holder only once all IDs are found, and otherwise throws with the name of the
 * first absent ID. The holder keeps no state beyond these references.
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

public final class AflFieldRowFolFolBinding implements ViewBinding {
  /**
   * Root view given to bind and cast there to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields map one-to-one onto layout IDs with the same stem (RAway to R_away,
   * RKAwayLogo to RK_away_logo, and so on). Their types are what bind's generic lookups cast to,
   * so changing a view class in the layout means changing the field here too, or binding throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout RAway;

  @NonNull
  public final FontTextView RAwayName;

  @NonNull
  public final FontTextView RAwayNumber;

  /**
   * RHome and RKAway are RelativeLayouts with a logo ImageView, whereas RAway, RKHome, RRAway and
   * RRHome are LinearLayouts holding just a name and a number.
   */
  @NonNull
  public final RelativeLayout RHome;

  @NonNull
  public final ImageView RHomeLogo;

  @NonNull
  public final FontTextView RHomeName;

  @NonNull
  public final FontTextView RHomeNumber;

  @NonNull
  public final RelativeLayout RKAway;

  @NonNull
  public final ImageView RKAwayLogo;

  @NonNull
  public final FontTextView RKAwayName;

  @NonNull
  public final FontTextView RKAwayNumber;

  @NonNull
  public final LinearLayout RKHome;

  @NonNull
  public final FontTextView RKHomeName;

  @NonNull
  public final FontTextView RKHomeNumber;

  @NonNull
  public final LinearLayout RRAway;

  @NonNull
  public final FontTextView RRAwayName;

  @NonNull
  public final FontTextView RRAwayNumber;

  @NonNull
  public final LinearLayout RRHome;

  @NonNull
  public final FontTextView RRHomeName;

  @NonNull
  public final FontTextView RRHomeNumber;

  /**
   * Private constructor reached only from bind, after each argument has been checked against null.
   */
  private AflFieldRowFolFolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout RAway,
      @NonNull FontTextView RAwayName, @NonNull FontTextView RAwayNumber,
      @NonNull RelativeLayout RHome, @NonNull ImageView RHomeLogo, @NonNull FontTextView RHomeName,
      @NonNull FontTextView RHomeNumber, @NonNull RelativeLayout RKAway,
      @NonNull ImageView RKAwayLogo, @NonNull FontTextView RKAwayName,
      @NonNull FontTextView RKAwayNumber, @NonNull LinearLayout RKHome,
      @NonNull FontTextView RKHomeName, @NonNull FontTextView RKHomeNumber,
      @NonNull LinearLayout RRAway, @NonNull FontTextView RRAwayName,
      @NonNull FontTextView RRAwayNumber, @NonNull LinearLayout RRHome,
      @NonNull FontTextView RRHomeName, @NonNull FontTextView RRHomeNumber) {
    this.rootView = rootView;
    this.RAway = RAway;
    this.RAwayName = RAwayName;
    this.RAwayNumber = RAwayNumber;
    this.RHome = RHome;
    this.RHomeLogo = RHomeLogo;
    this.RHomeName = RHomeName;
    this.RHomeNumber = RHomeNumber;
    this.RKAway = RKAway;
    this.RKAwayLogo = RKAwayLogo;
    this.RKAwayName = RKAwayName;
    this.RKAwayNumber = RKAwayNumber;
    this.RKHome = RKHome;
    this.RKHomeName = RKHomeName;
    this.RKHomeNumber = RKHomeNumber;
    this.RRAway = RRAway;
    this.RRAwayName = RRAwayName;
    this.RRAwayNumber = RRAwayNumber;
    this.RRHome = RRHome;
    this.RRHomeName = RRHomeName;
    this.RRHomeNumber = RRHomeNumber;
  }

  /**
   * Covariant override: returns the LinearLayout root instead of a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates as inflate(inflater, null, false). With no parent, layout params for the root are
   * left to whoever adds it to a container.
   */
  @NonNull
  public static AflFieldRowFolFolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees the parent so it can generate fitting layout params, but it never attaches;
   * the root is added with addView only when attachToParent is true, which then requires a
   * non-null parent. bind runs in both cases and its exceptions pass through.
   */
  @NonNull
  public static AflFieldRowFolFolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.afl_field_row_fol_fol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any view tree holding all the required IDs. Because of the cast at the end, a root that
   * is not a LinearLayout throws ClassCastException even when every child is found.
   */
  @NonNull
  public static AflFieldRowFolFolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed null check breaks out of this labeled block to the error path below, leaving id
    // set to the ID that failed. Because the order is fixed, a layout missing several views always
    // reports the earliest one here.
    missingId: {
      id = R.id.R_away;
      LinearLayout RAway = ViewBindings.findChildViewById(rootView, id);
      if (RAway == null) {
        break missingId;
      }

      id = R.id.R_away_name;
      FontTextView RAwayName = ViewBindings.findChildViewById(rootView, id);
      if (RAwayName == null) {
        break missingId;
      }

      id = R.id.R_away_number;
      FontTextView RAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (RAwayNumber == null) {
        break missingId;
      }

      id = R.id.R_home;
      RelativeLayout RHome = ViewBindings.findChildViewById(rootView, id);
      if (RHome == null) {
        break missingId;
      }

      id = R.id.R_home_logo;
      ImageView RHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (RHomeLogo == null) {
        break missingId;
      }

      id = R.id.R_home_name;
      FontTextView RHomeName = ViewBindings.findChildViewById(rootView, id);
      if (RHomeName == null) {
        break missingId;
      }

      id = R.id.R_home_number;
      FontTextView RHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (RHomeNumber == null) {
        break missingId;
      }

      id = R.id.RK_away;
      RelativeLayout RKAway = ViewBindings.findChildViewById(rootView, id);
      if (RKAway == null) {
        break missingId;
      }

      id = R.id.RK_away_logo;
      ImageView RKAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (RKAwayLogo == null) {
        break missingId;
      }

      id = R.id.RK_away_name;
      FontTextView RKAwayName = ViewBindings.findChildViewById(rootView, id);
      if (RKAwayName == null) {
        break missingId;
      }

      id = R.id.RK_away_number;
      FontTextView RKAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (RKAwayNumber == null) {
        break missingId;
      }

      id = R.id.RK_home;
      LinearLayout RKHome = ViewBindings.findChildViewById(rootView, id);
      if (RKHome == null) {
        break missingId;
      }

      id = R.id.RK_home_name;
      FontTextView RKHomeName = ViewBindings.findChildViewById(rootView, id);
      if (RKHomeName == null) {
        break missingId;
      }

      id = R.id.RK_home_number;
      FontTextView RKHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (RKHomeNumber == null) {
        break missingId;
      }

      id = R.id.RR_away;
      LinearLayout RRAway = ViewBindings.findChildViewById(rootView, id);
      if (RRAway == null) {
        break missingId;
      }

      id = R.id.RR_away_name;
      FontTextView RRAwayName = ViewBindings.findChildViewById(rootView, id);
      if (RRAwayName == null) {
        break missingId;
      }

      id = R.id.RR_away_number;
      FontTextView RRAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (RRAwayNumber == null) {
        break missingId;
      }

      id = R.id.RR_home;
      LinearLayout RRHome = ViewBindings.findChildViewById(rootView, id);
      if (RRHome == null) {
        break missingId;
      }

      id = R.id.RR_home_name;
      FontTextView RRHomeName = ViewBindings.findChildViewById(rootView, id);
      if (RRHomeName == null) {
        break missingId;
      }

      id = R.id.RR_home_number;
      FontTextView RRHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (RRHomeNumber == null) {
        break missingId;
      }

      return new AflFieldRowFolFolBinding((LinearLayout) rootView, RAway, RAwayName, RAwayNumber,
          RHome, RHomeLogo, RHomeName, RHomeNumber, RKAway, RKAwayLogo, RKAwayName, RKAwayNumber,
          RKHome, RKHomeName, RKHomeNumber, RRAway, RRAwayName, RRAwayNumber, RRHome, RRHomeName,
          RRHomeNumber);
    }
    // Resolves the failed ID to its resource name. Example: if RK_home were absent, the checks for
    // the three R_away views, the four R_home views and the four RK_away views pass, id stays
    // R.id.RK_home, and the thrown message is "Missing required view with ID: " followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
