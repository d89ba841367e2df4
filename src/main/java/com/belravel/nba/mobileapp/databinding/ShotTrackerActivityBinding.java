/*
 * Binds the shot_tracker_activity layout to typed fields, so callers reach its spinner, text
 * views, period and team buttons, court views and stat table without calling findViewById
 * themselves. A caller either inflates the layout through one of the inflate methods, which pass
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order, stops at the first one it cannot find and throws, and
 * otherwise builds one immutable instance through the private constructor. The root must be a
 * CardView, because bind casts it to that type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.AbsoluteIconView;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.gamestats.shottracker.ShotTrackerTable;
import com.belravel.nba.mobileapp.R;

public final class ShotTrackerActivityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is private, so callers reach the root only
   * through that method.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final FontTextView flowPreviewText;

  @NonNull
  public final FontTextView noContentText;

  /**
   * A LinearLayout child found by the id named root; it is not the view getRoot returns, which is
   * the CardView above it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView shotTrackerIcon;

  @NonNull
  public final FontButton stButton1st;

  @NonNull
  public final FontButton stButton2nd;

  @NonNull
  public final FontButton stButton3rd;

  @NonNull
  public final FontButton stButton4th;

  @NonNull
  public final FontButton stButtonOt;

  @NonNull
  public final FontButton stButtonTeamAway;

  @NonNull
  public final FontButton stButtonTeamHome;

  @NonNull
  public final AbsoluteIconView stShotCourt;

  @NonNull
  public final ImageView stShotCourtImage;

  @NonNull
  public final ShotTrackerTable stStatTable;

  @NonNull
  public final LinearLayout trackerActivityTabFrame;

  /**
   * Private, so bind is the only way to get an instance; every field is final and set once here,
   * so a binding keeps pointing at the views it was built with.
   */
  private ShotTrackerActivityBinding(@NonNull CardView rootView, @NonNull Spinner filterSpinner,
      @NonNull FontTextView flowPreviewText, @NonNull FontTextView noContentText,
      @NonNull LinearLayout root, @NonNull ImageView shotTrackerIcon, @NonNull FontButton stButton1st,
      @NonNull FontButton stButton2nd, @NonNull FontButton stButton3rd,
      @NonNull FontButton stButton4th, @NonNull FontButton stButtonOt,
      @NonNull FontButton stButtonTeamAway, @NonNull FontButton stButtonTeamHome,
      @NonNull AbsoluteIconView stShotCourt, @NonNull ImageView stShotCourtImage,
      @NonNull ShotTrackerTable stStatTable, @NonNull LinearLayout trackerActivityTabFrame) {
    this.rootView = rootView;
    this.filterSpinner = filterSpinner;
    this.flowPreviewText = flowPreviewText;
    this.noContentText = noContentText;
    this.root = root;
    this.shotTrackerIcon = shotTrackerIcon;
    this.stButton1st = stButton1st;
    this.stButton2nd = stButton2nd;
    this.stButton3rd = stButton3rd;
    this.stButton4th = stButton4th;
    this.stButtonOt = stButtonOt;
    this.stButtonTeamAway = stButtonTeamAway;
    this.stButtonTeamHome = stButtonTeamHome;
    this.stShotCourt = stShotCourt;
    this.stShotCourtImage = stShotCourtImage;
    this.stStatTable = stStatTable;
    this.trackerActivityTabFrame = trackerActivityTabFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent, the inflater does not build
   * LayoutParams from the root's own layout attributes.
   */
  @NonNull
  public static ShotTrackerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShotTrackerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams of the
    // parent's type; attachToRoot stays false, so the inflater returns this layout's root and the
    // root is added at most once, by the step below.
    View root = inflater.inflate(R.layout.shot_tracker_activity, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShotTrackerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.filter_spinner;
      // findChildViewById returns null when the id is not found below rootView, and that null
      // sends control out of the labeled block.
      Spinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.flow_preview_text;
      FontTextView flowPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (flowPreviewText == null) {
        break missingId;
      }

      id = R.id.no_content_text;
      FontTextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.shot_tracker_icon;
      ImageView shotTrackerIcon = ViewBindings.findChildViewById(rootView, id);
      if (shotTrackerIcon == null) {
        break missingId;
      }

      id = R.id.st_button_1st;
      FontButton stButton1st = ViewBindings.findChildViewById(rootView, id);
      if (stButton1st == null) {
        break missingId;
      }

      id = R.id.st_button_2nd;
      FontButton stButton2nd = ViewBindings.findChildViewById(rootView, id);
      if (stButton2nd == null) {
        break missingId;
      }

      id = R.id.st_button_3rd;
      FontButton stButton3rd = ViewBindings.findChildViewById(rootView, id);
      if (stButton3rd == null) {
        break missingId;
      }

      id = R.id.st_button_4th;
      FontButton stButton4th = ViewBindings.findChildViewById(rootView, id);
      if (stButton4th == null) {
        break missingId;
      }

      id = R.id.st_button_ot;
      FontButton stButtonOt = ViewBindings.findChildViewById(rootView, id);
      if (stButtonOt == null) {
        break missingId;
      }

      id = R.id.st_button_team_away;
      FontButton stButtonTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (stButtonTeamAway == null) {
        break missingId;
      }

      id = R.id.st_button_team_home;
      FontButton stButtonTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (stButtonTeamHome == null) {
        break missingId;
      }

      id = R.id.st_shot_court;
      AbsoluteIconView stShotCourt = ViewBindings.findChildViewById(rootView, id);
      if (stShotCourt == null) {
        break missingId;
      }

      id = R.id.st_shot_court_image;
      ImageView stShotCourtImage = ViewBindings.findChildViewById(rootView, id);
      if (stShotCourtImage == null) {
        break missingId;
      }

      id = R.id.st_stat_table;
      ShotTrackerTable stStatTable = ViewBindings.findChildViewById(rootView, id);
      if (stStatTable == null) {
        break missingId;
      }

      id = R.id.tracker_activity_tab_frame;
      LinearLayout trackerActivityTabFrame = ViewBindings.findChildViewById(rootView, id);
      if (trackerActivityTabFrame == null) {
        break missingId;
      }

      // Reached only if every lookup above found its view; the cast throws ClassCastException if
      // the bound root is not a CardView.
      return new ShotTrackerActivityBinding((CardView) rootView, filterSpinner, flowPreviewText,
          noContentText, root, shotTrackerIcon, stButton1st, stButton2nd, stButton3rd, stButton4th,
          stButtonOt, stButtonTeamAway, stButtonTeamHome, stShotCourt, stShotCourtImage, stStatTable,
          trackerActivityTabFrame);
    }
    // Reached only through a break, so id holds the first id whose lookup failed; for example, if
    // the spinner is found but flow_preview_text is not, the message names flow_preview_text and
    // the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
