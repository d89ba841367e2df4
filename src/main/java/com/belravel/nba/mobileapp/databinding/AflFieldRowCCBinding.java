/*
 * Holds typed, final references to the views of the afl_field_row_c_c layout, whose root is a
 * LinearLayout, so row code can set names, numbers and logos without doing its own ID lookups.
 * Both inflate methods build the view tree from that layout and pass its root to bind. bind looks
 * up every child by resource ID in a fixed order and then either builds the holder through the
 * private constructor or throws, naming the first ID it could not find. Nothing is reassigned
 * after construction, so a holder stays tied to the one tree it was bound from.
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

public final class AflFieldRowCCBinding implements ViewBinding {
  /**
   * The view handed to bind, typed as LinearLayout because bind casts it; getRoot returns this
   * exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child that bind found under the matching layout ID (CAway under
   * C_away, WLAwayLogo under WL_away_logo, and so on). The declared types must match the layout's
   * view classes, because the generic lookup in bind casts on assignment.
   */
  @NonNull
  public final LinearLayout CAway;

  @NonNull
  public final FontTextView CAwayName;

  @NonNull
  public final FontTextView CAwayNumber;

  @NonNull
  public final LinearLayout CHome;

  @NonNull
  public final FontTextView CHomeName;

  @NonNull
  public final FontTextView CHomeNumber;

  /**
   * WLAway and WRHome are RelativeLayouts that also carry a logo ImageView, while the other four
   * containers are LinearLayouts holding only a name and a number.
   */
  @NonNull
  public final RelativeLayout WLAway;

  @NonNull
  public final ImageView WLAwayLogo;

  @NonNull
  public final FontTextView WLAwayName;

  @NonNull
  public final FontTextView WLAwayNumber;

  @NonNull
  public final LinearLayout WLHome;

  @NonNull
  public final FontTextView WLHomeName;

  @NonNull
  public final FontTextView WLHomeNumber;

  @NonNull
  public final LinearLayout WRAway;

  @NonNull
  public final FontTextView WRAwayName;

  @NonNull
  public final FontTextView WRAwayNumber;

  @NonNull
  public final RelativeLayout WRHome;

  @NonNull
  public final ImageView WRHomeLogo;

  @NonNull
  public final FontTextView WRHomeName;

  @NonNull
  public final FontTextView WRHomeNumber;

  /**
   * Private, so instances come only from bind, or from inflate through bind, and every argument
   * has already passed a null check there.
   */
  private AflFieldRowCCBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout CAway,
      @NonNull FontTextView CAwayName, @NonNull FontTextView CAwayNumber,
      @NonNull LinearLayout CHome, @NonNull FontTextView CHomeName,
      @NonNull FontTextView CHomeNumber, @NonNull RelativeLayout WLAway,
      @NonNull ImageView WLAwayLogo, @NonNull FontTextView WLAwayName,
      @NonNull FontTextView WLAwayNumber, @NonNull LinearLayout WLHome,
      @NonNull FontTextView WLHomeName, @NonNull FontTextView WLHomeNumber,
      @NonNull LinearLayout WRAway, @NonNull FontTextView WRAwayName,
      @NonNull FontTextView WRAwayNumber, @NonNull RelativeLayout WRHome,
      @NonNull ImageView WRHomeLogo, @NonNull FontTextView WRHomeName,
      @NonNull FontTextView WRHomeNumber) {
    this.rootView = rootView;
    this.CAway = CAway;
    this.CAwayName = CAwayName;
    this.CAwayNumber = CAwayNumber;
    this.CHome = CHome;
    this.CHomeName = CHomeName;
    this.CHomeNumber = CHomeNumber;
    this.WLAway = WLAway;
    this.WLAwayLogo = WLAwayLogo;
    this.WLAwayName = WLAwayName;
    this.WLAwayNumber = WLAwayNumber;
    this.WLHome = WLHome;
    this.WLHomeName = WLHomeName;
    this.WLHomeNumber = WLHomeNumber;
    this.WRAway = WRAway;
    this.WRAwayName = WRAwayName;
    this.WRAwayNumber = WRAwayNumber;
    this.WRHome = WRHome;
    this.WRHomeLogo = WRHomeLogo;
    this.WRHomeName = WRHomeName;
    this.WRHomeNumber = WRHomeNumber;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has nothing to resolve
   * the root's layout attributes against, so the caller or the container must supply layout
   * params.
   */
  @NonNull
  public static AflFieldRowCCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent but false lets the inflater create layout params suited to that parent without
   * attaching the view. The root is then added by hand only when attachToParent is true, and a
   * true flag with a null parent fails at addView. bind runs in both cases.
   */
  @NonNull
  public static AflFieldRowCCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.afl_field_row_c_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs, including one inflated elsewhere.
   * rootView itself must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static AflFieldRowCCBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor, with id still
    // holding the ID that failed. The lookups run in field order, so when several views are absent
    // only the first one in this order is reported.
    missingId: {
      id = R.id.C_away;
      LinearLayout CAway = ViewBindings.findChildViewById(rootView, id);
      if (CAway == null) {
        break missingId;
      }

      id = R.id.C_away_name;
      FontTextView CAwayName = ViewBindings.findChildViewById(rootView, id);
      if (CAwayName == null) {
        break missingId;
      }

      id = R.id.C_away_number;
      FontTextView CAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (CAwayNumber == null) {
        break missingId;
      }

      id = R.id.C_home;
      LinearLayout CHome = ViewBindings.findChildViewById(rootView, id);
      if (CHome == null) {
        break missingId;
      }

      id = R.id.C_home_name;
      FontTextView CHomeName = ViewBindings.findChildViewById(rootView, id);
      if (CHomeName == null) {
        break missingId;
      }

      id = R.id.C_home_number;
      FontTextView CHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (CHomeNumber == null) {
        break missingId;
      }

      id = R.id.WL_away;
      RelativeLayout WLAway = ViewBindings.findChildViewById(rootView, id);
      if (WLAway == null) {
        break missingId;
      }

      id = R.id.WL_away_logo;
      ImageView WLAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (WLAwayLogo == null) {
        break missingId;
      }

      id = R.id.WL_away_name;
      FontTextView WLAwayName = ViewBindings.findChildViewById(rootView, id);
      if (WLAwayName == null) {
        break missingId;
      }

      id = R.id.WL_away_number;
      FontTextView WLAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (WLAwayNumber == null) {
        break missingId;
      }

      id = R.id.WL_home;
      LinearLayout WLHome = ViewBindings.findChildViewById(rootView, id);
      if (WLHome == null) {
        break missingId;
      }

      id = R.id.WL_home_name;
      FontTextView WLHomeName = ViewBindings.findChildViewById(rootView, id);
      if (WLHomeName == null) {
        break missingId;
      }

      id = R.id.WL_home_number;
      FontTextView WLHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (WLHomeNumber == null) {
        break missingId;
      }

      id = R.id.WR_away;
      LinearLayout WRAway = ViewBindings.findChildViewById(rootView, id);
      if (WRAway == null) {
        break missingId;
      }

      id = R.id.WR_away_name;
      FontTextView WRAwayName = ViewBindings.findChildViewById(rootView, id);
      if (WRAwayName == null) {
        break missingId;
      }

      id = R.id.WR_away_number;
      FontTextView WRAwayNumber = ViewBindings.findChildViewById(rootView, id);
      if (WRAwayNumber == null) {
        break missingId;
      }

      id = R.id.WR_home;
      RelativeLayout WRHome = ViewBindings.findChildViewById(rootView, id);
      if (WRHome == null) {
        break missingId;
      }

      id = R.id.WR_home_logo;
      ImageView WRHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (WRHomeLogo == null) {
        break missingId;
      }

      id = R.id.WR_home_name;
      FontTextView WRHomeName = ViewBindings.findChildViewById(rootView, id);
      if (WRHomeName == null) {
        break missingId;
      }

      id = R.id.WR_home_number;
      FontTextView WRHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (WRHomeNumber == null) {
        break missingId;
      }

      return new AflFieldRowCCBinding((LinearLayout) rootView, CAway, CAwayName, CAwayNumber, CHome,
          CHomeName, CHomeNumber, WLAway, WLAwayLogo, WLAwayName, WLAwayNumber, WLHome, WLHomeName,
          WLHomeNumber, WRAway, WRAwayName, WRAwayNumber, WRHome, WRHomeLogo, WRHomeName,
          WRHomeNumber);
    }
    // Turns the numeric ID back into its resource name for the message. Example: if the layout
    // lacked WL_away_logo, the six C_ lookups and WL_away pass, id is left as R.id.WL_away_logo,
    // and the exception text is "Missing required view with ID: " followed by that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
