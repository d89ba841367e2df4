/*
 * Binds the card_stats_player_f31 layout, a player bio card with a headshot and label/data text
 * pairs for birthday, birthplace, home province and hometown inside a table. inflate creates the
 * views and passes the root to bind, which checks eleven ids in a fixed order. bind builds the
 * binding only when all of them are present. The first absent id stops the checks and is reported
 * by name in a NullPointerException. All fields are final and are set once by the private
 * constructor.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardStatsPlayerF31Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Table holding the label views; the label and data text views are fetched by their own ids
   * rather than through this table.
   */
  @NonNull
  public final TableLayout cardBioLabels;

  /**
   * Each ...Data field pairs with the ...Label field of the same stem, and bind checks the data
   * view before its label.
   */
  @NonNull
  public final FontTextView cardBirthdayData;

  @NonNull
  public final FontTextView cardBirthdayLabel;

  @NonNull
  public final FontTextView cardBirthplaceData;

  @NonNull
  public final FontTextView cardBirthplaceLabel;

  @NonNull
  public final ImageView cardHeadshot;

  @NonNull
  public final FontTextView cardHomeProvinceData;

  @NonNull
  public final FontTextView cardHomeProvinceLabel;

  @NonNull
  public final FontTextView cardHometownData;

  @NonNull
  public final FontTextView cardHometownLabel;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Private: instances come only from bind, after every argument has been found non-null.
   */
  private CardStatsPlayerF31Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull TableLayout cardBioLabels, @NonNull FontTextView cardBirthdayData,
      @NonNull FontTextView cardBirthdayLabel, @NonNull FontTextView cardBirthplaceData,
      @NonNull FontTextView cardBirthplaceLabel, @NonNull ImageView cardHeadshot,
      @NonNull FontTextView cardHomeProvinceData, @NonNull FontTextView cardHomeProvinceLabel,
      @NonNull FontTextView cardHometownData, @NonNull FontTextView cardHometownLabel,
      @NonNull ConstraintLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardBioLabels = cardBioLabels;
    this.cardBirthdayData = cardBirthdayData;
    this.cardBirthdayLabel = cardBirthdayLabel;
    this.cardBirthplaceData = cardBirthplaceData;
    this.cardBirthplaceLabel = cardBirthplaceLabel;
    this.cardHeadshot = cardHeadshot;
    this.cardHomeProvinceData = cardHomeProvinceData;
    this.cardHomeProvinceLabel = cardHomeProvinceLabel;
    this.cardHometownData = cardHometownData;
    this.cardHometownLabel = cardHometownLabel;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsPlayerF31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsPlayerF31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the inflater can build layout params for it; the
    // explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.card_stats_player_f31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsPlayerF31Binding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order, so with both card_bio_labels and card_headshot absent the
      // message names card_bio_labels, the first one checked.
      id = R.id.card_bio_labels;
      TableLayout cardBioLabels = ViewBindings.findChildViewById(rootView, id);
      if (cardBioLabels == null) {
        break missingId;
      }

      id = R.id.card_birthday_data;
      FontTextView cardBirthdayData = ViewBindings.findChildViewById(rootView, id);
      if (cardBirthdayData == null) {
        break missingId;
      }

      id = R.id.card_birthday_label;
      FontTextView cardBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.card_birthplace_data;
      FontTextView cardBirthplaceData = ViewBindings.findChildViewById(rootView, id);
      if (cardBirthplaceData == null) {
        break missingId;
      }

      id = R.id.card_birthplace_label;
      FontTextView cardBirthplaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardBirthplaceLabel == null) {
        break missingId;
      }

      // The only image view; a missing headshot fails the bind just as a missing text view does.
      id = R.id.card_headshot;
      ImageView cardHeadshot = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadshot == null) {
        break missingId;
      }

      id = R.id.card_home_province_data;
      FontTextView cardHomeProvinceData = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeProvinceData == null) {
        break missingId;
      }

      id = R.id.card_home_province_label;
      FontTextView cardHomeProvinceLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeProvinceLabel == null) {
        break missingId;
      }

      id = R.id.card_hometown_data;
      FontTextView cardHometownData = ViewBindings.findChildViewById(rootView, id);
      if (cardHometownData == null) {
        break missingId;
      }

      id = R.id.card_hometown_label;
      FontTextView cardHometownLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardHometownLabel == null) {
        break missingId;
      }

      // Checked last: a layout lacking only the container passes ten lookups before failing here.
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an AnalyticsReportingCardView, even
      // when every child was found.
      return new CardStatsPlayerF31Binding((AnalyticsReportingCardView) rootView, cardBioLabels,
          cardBirthdayData, cardBirthdayLabel, cardBirthplaceData, cardBirthplaceLabel,
          cardHeadshot, cardHomeProvinceData, cardHomeProvinceLabel, cardHometownData,
          cardHometownLabel, cardParentContainer);
    }
    // For example, a missing card_hometown_label yields a message ending in that id's resource
    // name, in the package:id/name form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
