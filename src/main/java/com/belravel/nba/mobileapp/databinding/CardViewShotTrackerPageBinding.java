/*
 * Wraps the card_view_shot_tracker_page layout, exposing made and missed counts, a mascot label,
 * preview text and a court icon view. inflate builds the tree and passes the root to bind. bind
 * treats the root itself as graphFrame and then resolves five children by ID, throwing a
 * NullPointerException for the first one that is absent. Both the root cast and graphFrame require
 * the layout root to be an AnalyticsReportingRelativeLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.AbsoluteIconView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingRelativeLayout;
import com.belravel.nba.mobileapp.R;

public final class CardViewShotTrackerPageBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingRelativeLayout rootView;

  /**
   * Refers to the same object as rootView; it is the layout root, not a child, so bind gets it by
   * a cast instead of a lookup.
   */
  @NonNull
  public final AnalyticsReportingRelativeLayout graphFrame;

  @NonNull
  public final FontTextView shotTrackerMade;

  @NonNull
  public final FontTextView shotTrackerMascotLabel;

  @NonNull
  public final FontTextView shotTrackerMissed;

  @NonNull
  public final FontTextView stPreviewText;

  @NonNull
  public final AbsoluteIconView stShotCourt;

  private CardViewShotTrackerPageBinding(@NonNull AnalyticsReportingRelativeLayout rootView,
      @NonNull AnalyticsReportingRelativeLayout graphFrame, @NonNull FontTextView shotTrackerMade,
      @NonNull FontTextView shotTrackerMascotLabel, @NonNull FontTextView shotTrackerMissed,
      @NonNull FontTextView stPreviewText, @NonNull AbsoluteIconView stShotCourt) {
    this.rootView = rootView;
    this.graphFrame = graphFrame;
    this.shotTrackerMade = shotTrackerMade;
    this.shotTrackerMascotLabel = shotTrackerMascotLabel;
    this.shotTrackerMissed = shotTrackerMissed;
    this.stPreviewText = stPreviewText;
    this.stShotCourt = stShotCourt;
  }

  @Override
  @NonNull
  public AnalyticsReportingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewShotTrackerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewShotTrackerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root, which bind casts; attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.card_view_shot_tracker_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewShotTrackerPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong class fails with a
      // ClassCastException before any missing child can be reported. findChildViewById only
      // searches below the root, which is why the root is taken directly.
      AnalyticsReportingRelativeLayout graphFrame = (AnalyticsReportingRelativeLayout) rootView;

      // From here id is set before each search, so a break reports the first absent view. For
      // example, with st_preview_text missing, the made, mascot and missed views are found and
      // st_shot_court is never checked.
      id = R.id.shot_tracker_made;
      FontTextView shotTrackerMade = ViewBindings.findChildViewById(rootView, id);
      if (shotTrackerMade == null) {
        break missingId;
      }

      id = R.id.shot_tracker_mascot_label;
      FontTextView shotTrackerMascotLabel = ViewBindings.findChildViewById(rootView, id);
      if (shotTrackerMascotLabel == null) {
        break missingId;
      }

      id = R.id.shot_tracker_missed;
      FontTextView shotTrackerMissed = ViewBindings.findChildViewById(rootView, id);
      if (shotTrackerMissed == null) {
        break missingId;
      }

      id = R.id.st_preview_text;
      FontTextView stPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (stPreviewText == null) {
        break missingId;
      }

      id = R.id.st_shot_court;
      AbsoluteIconView stShotCourt = ViewBindings.findChildViewById(rootView, id);
      if (stShotCourt == null) {
        break missingId;
      }

      // Casts the same root a second time; graphFrame and the first argument end up identical.
      return new CardViewShotTrackerPageBinding((AnalyticsReportingRelativeLayout) rootView,
          graphFrame, shotTrackerMade, shotTrackerMascotLabel, shotTrackerMissed, stPreviewText,
          stShotCourt);
    }
    // Turns the stored ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
