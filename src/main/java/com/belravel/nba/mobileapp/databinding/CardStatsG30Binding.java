/*
 * Binds the card_stats_g30 layout, an AnalyticsReportingCardView root whose eight required
 * children are a ConstraintLayout parent container, a divider, and text views. The text views
 * cover a title, a venue, a venue location, and a previous-match label and info, with the info in
 * its own LinearLayout container. The inflate overloads create the view tree and delegate to bind.
 * bind resolves each child in a fixed order, and fails fast with a NullPointerException naming the
 * first absent id. A successful bind fills all final fields once; later changes to the view tree
 * are not reflected in them.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardStatsG30Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Here card_parent_container is a ConstraintLayout, while the same id is a LinearLayout in the
   * F22 and G28 bindings. Because the lookup result is assigned to this declared type, a layout
   * that puts another class under this id fails with a ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Held as a plain View since only its visibility or size is ever adjusted through this
   * reference.
   */
  @NonNull
  public final View cardStatsDivider;

  @NonNull
  public final FontTextView cardStatsPrevMatchInfo;

  /**
   * Holds the previous-match info text. Hiding this container hides the info with it, while the
   * label is a separate field.
   */
  @NonNull
  public final LinearLayout cardStatsPrevMatchInfoContainer;

  @NonNull
  public final FontTextView cardStatsPrevMatchLabel;

  @NonNull
  public final FontTextView cardStatsTitle;

  @NonNull
  public final FontTextView cardStatsVenue;

  @NonNull
  public final FontTextView cardStatsVenueLocation;

  /**
   * Private, so instances exist only through bind, which has checked every argument for null
   * first.
   */
  private CardStatsG30Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull View cardStatsDivider,
      @NonNull FontTextView cardStatsPrevMatchInfo,
      @NonNull LinearLayout cardStatsPrevMatchInfoContainer,
      @NonNull FontTextView cardStatsPrevMatchLabel, @NonNull FontTextView cardStatsTitle,
      @NonNull FontTextView cardStatsVenue, @NonNull FontTextView cardStatsVenueLocation) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardStatsDivider = cardStatsDivider;
    this.cardStatsPrevMatchInfo = cardStatsPrevMatchInfo;
    this.cardStatsPrevMatchInfoContainer = cardStatsPrevMatchInfoContainer;
    this.cardStatsPrevMatchLabel = cardStatsPrevMatchLabel;
    this.cardStatsTitle = cardStatsTitle;
    this.cardStatsVenue = cardStatsVenue;
    this.cardStatsVenueLocation = cardStatsVenueLocation;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsG30Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is no container for layout params; the caller must attach and size
    // the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsG30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root itself is returned. The parent, when non-null, still
    // shapes the root's layout params. attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.card_stats_g30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsG30Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // Each null result breaks to the throw below, skipping the return. With the venue and venue
    // location both missing, the venue's id is reported since it is checked first.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_divider;
      View cardStatsDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsDivider == null) {
        break missingId;
      }

      id = R.id.card_stats_prev_match_info;
      FontTextView cardStatsPrevMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsPrevMatchInfo == null) {
        break missingId;
      }

      id = R.id.card_stats_prev_match_info_container;
      LinearLayout cardStatsPrevMatchInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsPrevMatchInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_prev_match_label;
      FontTextView cardStatsPrevMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsPrevMatchLabel == null) {
        break missingId;
      }

      id = R.id.card_stats_title;
      FontTextView cardStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsTitle == null) {
        break missingId;
      }

      id = R.id.card_stats_venue;
      FontTextView cardStatsVenue = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsVenue == null) {
        break missingId;
      }

      id = R.id.card_stats_venue_location;
      FontTextView cardStatsVenueLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsVenueLocation == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast then requires the root to be an
      // AnalyticsReportingCardView.
      return new CardStatsG30Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardStatsDivider, cardStatsPrevMatchInfo, cardStatsPrevMatchInfoContainer,
          cardStatsPrevMatchLabel, cardStatsTitle, cardStatsVenue, cardStatsVenueLocation);
    }
    // Converts the id to its resource name, so a missing card_stats_title reports a name ending in
    // id/card_stats_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
