/*
 * Holds typed references to the box_score_row_score_preview layout: a LinearLayout root whose
 * eleven children are two team logos, away and home team names and records, and date, time, week,
 * location and network text. inflate builds the view and passes it to bind. bind resolves every id
 * in order and throws on the first that is absent. Otherwise it fills the private constructor, so
 * each field is non-null once a binding exists.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * The child ids use a box_activity_preview prefix while the layout is box_score_row_score_preview.
 * bind looks views up by those ids, so renaming either side requires keeping them matched.
 */
public final class BoxScoreRowScorePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The logos are plain ImageViews and the only children that are not FontTextViews. bind throws
   * ClassCastException if an id resolves to a view of another class.
   */
  @NonNull
  public final ImageView boxActivityPreviewAwayLogo;

  @NonNull
  public final FontTextView boxActivityPreviewAwayRecord;

  @NonNull
  public final FontTextView boxActivityPreviewAwayTeam;

  @NonNull
  public final FontTextView boxActivityPreviewDate;

  @NonNull
  public final ImageView boxActivityPreviewHomeLogo;

  @NonNull
  public final FontTextView boxActivityPreviewHomeRecord;

  @NonNull
  public final FontTextView boxActivityPreviewHomeTeam;

  @NonNull
  public final FontTextView boxActivityPreviewLocation;

  @NonNull
  public final FontTextView boxActivityPreviewNetwork;

  @NonNull
  public final FontTextView boxActivityPreviewTime;

  @NonNull
  public final FontTextView boxActivityPreviewWeek;

  /**
   * Stores the root and eleven children without checks. It is reached only from bind, after every
   * lookup has succeeded.
   */
  private BoxScoreRowScorePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boxActivityPreviewAwayLogo,
      @NonNull FontTextView boxActivityPreviewAwayRecord,
      @NonNull FontTextView boxActivityPreviewAwayTeam, @NonNull FontTextView boxActivityPreviewDate,
      @NonNull ImageView boxActivityPreviewHomeLogo,
      @NonNull FontTextView boxActivityPreviewHomeRecord,
      @NonNull FontTextView boxActivityPreviewHomeTeam, @NonNull FontTextView boxActivityPreviewLocation,
      @NonNull FontTextView boxActivityPreviewNetwork, @NonNull FontTextView boxActivityPreviewTime,
      @NonNull FontTextView boxActivityPreviewWeek) {
    this.rootView = rootView;
    this.boxActivityPreviewAwayLogo = boxActivityPreviewAwayLogo;
    this.boxActivityPreviewAwayRecord = boxActivityPreviewAwayRecord;
    this.boxActivityPreviewAwayTeam = boxActivityPreviewAwayTeam;
    this.boxActivityPreviewDate = boxActivityPreviewDate;
    this.boxActivityPreviewHomeLogo = boxActivityPreviewHomeLogo;
    this.boxActivityPreviewHomeRecord = boxActivityPreviewHomeRecord;
    this.boxActivityPreviewHomeTeam = boxActivityPreviewHomeTeam;
    this.boxActivityPreviewLocation = boxActivityPreviewLocation;
    this.boxActivityPreviewNetwork = boxActivityPreviewNetwork;
    this.boxActivityPreviewTime = boxActivityPreviewTime;
    this.boxActivityPreviewWeek = boxActivityPreviewWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxScoreRowScorePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxScoreRowScorePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create layout params. Attaching is done below, so
    // that the inflated root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.box_score_row_score_preview, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxScoreRowScorePreviewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // The first failure wins. With the away logo found but away_record missing, id holds
    // R.id.box_activity_preview_away_record at the break, and that name is the one reported.
    missingId: {
      id = R.id.box_activity_preview_away_logo;
      ImageView boxActivityPreviewAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewAwayLogo == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_away_record;
      FontTextView boxActivityPreviewAwayRecord = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewAwayRecord == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_away_team;
      FontTextView boxActivityPreviewAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewAwayTeam == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_date;
      FontTextView boxActivityPreviewDate = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewDate == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_home_logo;
      ImageView boxActivityPreviewHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewHomeLogo == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_home_record;
      FontTextView boxActivityPreviewHomeRecord = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewHomeRecord == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_home_team;
      FontTextView boxActivityPreviewHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewHomeTeam == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_location;
      FontTextView boxActivityPreviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewLocation == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_network;
      FontTextView boxActivityPreviewNetwork = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewNetwork == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_time;
      FontTextView boxActivityPreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewTime == null) {
        break missingId;
      }

      id = R.id.box_activity_preview_week;
      FontTextView boxActivityPreviewWeek = ViewBindings.findChildViewById(rootView, id);
      if (boxActivityPreviewWeek == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast requires the root itself to
      // be a LinearLayout.
      return new BoxScoreRowScorePreviewBinding((LinearLayout) rootView, boxActivityPreviewAwayLogo,
          boxActivityPreviewAwayRecord, boxActivityPreviewAwayTeam, boxActivityPreviewDate,
          boxActivityPreviewHomeLogo, boxActivityPreviewHomeRecord, boxActivityPreviewHomeTeam,
          boxActivityPreviewLocation, boxActivityPreviewNetwork, boxActivityPreviewTime,
          boxActivityPreviewWeek);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
