/*
 * Binds the card_game_shots_g20 layout to typed fields. inflate builds the view tree from that
 * layout resource and passes its root to bind, which looks up twenty child views by id in a fixed
 * order and hands them to the private constructor. None of them is wrapped in a nested binding;
 * each field is a direct reference to a view inside the card. Binding either succeeds with every
 * field set or throws naming the first id it could not find, so callers never see null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.AbsoluteIconView;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.gamestats.shottracker.ShotTrackerTable;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardGameShotsG20Binding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as AnalyticsReportingCardView for getRoot; it is distinct
   * from the child field named root below.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ImageView cardStatsSponsorLogo;

  @NonNull
  public final FontTextView cardStatsTitle;

  /**
   * The spinner, its caret image and its container are found by three separate ids; the binding
   * records no relation between them beyond holding each reference.
   */
  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final ImageView filterSpinnerCaret;

  @NonNull
  public final ConstraintLayout filterSpinnerContainer;

  @NonNull
  public final FontTextView flowPreviewText;

  /**
   * A LinearLayout child whose id is root; it is not the view returned by getRoot, which is
   * rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView shotTrackerIcon;

  /**
   * Seven FontButton fields follow, each bound from its own id; bind requires every one, so
   * removing any from the layout makes bind throw.
   */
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

  /**
   * The court view and the court image are separate children with separate ids, each required by
   * bind.
   */
  @NonNull
  public final AbsoluteIconView stShotCourt;

  @NonNull
  public final ImageView stShotCourtImage;

  @NonNull
  public final ShotTrackerTable stStatTable;

  @NonNull
  public final LinearLayout trackerActivityTabFrame;

  /**
   * Runs of adjacent parameters share a type, such as the seven FontButtons, so the argument order
   * in bind must match this list exactly; a swap would still compile but put the wrong view in a
   * field.
   */
  private CardGameShotsG20Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull ImageView cardStatsSponsorLogo,
      @NonNull FontTextView cardStatsTitle, @NonNull Spinner filterSpinner,
      @NonNull ImageView filterSpinnerCaret, @NonNull ConstraintLayout filterSpinnerContainer,
      @NonNull FontTextView flowPreviewText, @NonNull LinearLayout root,
      @NonNull ImageView shotTrackerIcon, @NonNull FontButton stButton1st,
      @NonNull FontButton stButton2nd, @NonNull FontButton stButton3rd,
      @NonNull FontButton stButton4th, @NonNull FontButton stButtonOt,
      @NonNull FontButton stButtonTeamAway, @NonNull FontButton stButtonTeamHome,
      @NonNull AbsoluteIconView stShotCourt, @NonNull ImageView stShotCourtImage,
      @NonNull ShotTrackerTable stStatTable, @NonNull LinearLayout trackerActivityTabFrame) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardStatsSponsorLogo = cardStatsSponsorLogo;
    this.cardStatsTitle = cardStatsTitle;
    this.filterSpinner = filterSpinner;
    this.filterSpinnerCaret = filterSpinnerCaret;
    this.filterSpinnerContainer = filterSpinnerContainer;
    this.flowPreviewText = flowPreviewText;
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
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGameShotsG20Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGameShotsG20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards when requested; passing parent
    // still lets its layout params be generated. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.card_game_shots_g20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGameShotsG20Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the
    // failed id; only when all twenty lookups succeed is the return reached.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_sponsor_logo;
      ImageView cardStatsSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsSponsorLogo == null) {
        break missingId;
      }

      id = R.id.card_stats_title;
      FontTextView cardStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsTitle == null) {
        break missingId;
      }

      id = R.id.filter_spinner;
      Spinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.filter_spinner_caret;
      ImageView filterSpinnerCaret = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinnerCaret == null) {
        break missingId;
      }

      id = R.id.filter_spinner_container;
      ConstraintLayout filterSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.flow_preview_text;
      FontTextView flowPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (flowPreviewText == null) {
        break missingId;
      }

      // findChildViewById searches within the root's children, so this must be a descendant
      // carrying id root; the card view itself is not matched here.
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

      // The cast throws ClassCastException if the given root is not an AnalyticsReportingCardView,
      // even after every child was found.
      return new CardGameShotsG20Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardStatsSponsorLogo, cardStatsTitle, filterSpinner, filterSpinnerCaret,
          filterSpinnerContainer, flowPreviewText, root, shotTrackerIcon, stButton1st, stButton2nd,
          stButton3rd, stButton4th, stButtonOt, stButtonTeamAway, stButtonTeamHome, stShotCourt,
          stShotCourtImage, stStatTable, trackerActivityTabFrame);
    }
    // For example, if the lookups succeed up to st_button_ot and that one returns null, id equals
    // R.id.st_button_ot here, and the message ends with its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
