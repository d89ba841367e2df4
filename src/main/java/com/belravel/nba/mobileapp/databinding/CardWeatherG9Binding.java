/*
 * Binds the card_weather_g9 layout, whose required children are a ConstraintLayout container, a
 * weather icon and five text views for the date, description, high/low, temperature and venue.
 * bind resolves them in a fixed order and either returns a fully populated binding or throws
 * naming the first absent id. The inflate overloads only create the tree, optionally attach it to
 * a parent, and defer to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardWeatherG9Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final FontTextView weatherDate;

  @NonNull
  public final FontTextView weatherDescription;

  @NonNull
  public final FontTextView weatherHighLowDescription;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final FontTextView weatherTemperature;

  @NonNull
  public final FontTextView weatherVenue;

  /**
   * Private so that no instance exists with an unchecked view. Each argument has already passed a
   * null test in bind.
   */
  private CardWeatherG9Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull FontTextView weatherDate,
      @NonNull FontTextView weatherDescription,
      @NonNull FontTextView weatherHighLowDescription, @NonNull ImageView weatherIcon,
      @NonNull FontTextView weatherTemperature, @NonNull FontTextView weatherVenue) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.weatherDate = weatherDate;
    this.weatherDescription = weatherDescription;
    this.weatherHighLowDescription = weatherHighLowDescription;
    this.weatherIcon = weatherIcon;
    this.weatherTemperature = weatherTemperature;
    this.weatherVenue = weatherVenue;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherG9Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherG9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment happens in the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_weather_g9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherG9Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_parent_container;
      // The order of these seven lookups decides which id is reported when several are missing.
      // With both weather_date and weather_icon absent, the message names weather_date.
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.weather_date;
      FontTextView weatherDate = ViewBindings.findChildViewById(rootView, id);
      if (weatherDate == null) {
        break missingId;
      }

      id = R.id.weather_description;
      FontTextView weatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescription == null) {
        break missingId;
      }

      id = R.id.weather_high_low_description;
      FontTextView weatherHighLowDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherHighLowDescription == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_temperature;
      FontTextView weatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherTemperature == null) {
        break missingId;
      }

      id = R.id.weather_venue;
      FontTextView weatherVenue = ViewBindings.findChildViewById(rootView, id);
      if (weatherVenue == null) {
        break missingId;
      }

      // If the root is not an AnalyticsReportingCardView, this cast throws ClassCastException even
      // though every child was found.
      return new CardWeatherG9Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          weatherDate, weatherDescription, weatherHighLowDescription, weatherIcon,
          weatherTemperature, weatherVenue);
    }
    // The id left by the break is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
