/*
 * Holds direct references to the views of the card_weather_g7 layout so callers can use them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id, stops at the first one that is absent, and
 * hands them all, with the root, to the private constructor. The views are exposed as final public
 * fields and the root through getRoot, and none of them change after construction.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardWeatherG7Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final LinearLayout currentWeatherContainer;

  @NonNull
  public final LinearLayout forecastWeatherContainer;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final FontTextView weatherLabel;

  @NonNull
  public final FontTextView weatherTemperature;

  @NonNull
  public final FontTextView weatherTime;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked that every
   * argument is non-null.
   */
  private CardWeatherG7Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull LinearLayout currentWeatherContainer,
      @NonNull LinearLayout forecastWeatherContainer, @NonNull ImageView weatherIcon,
      @NonNull FontTextView weatherLabel, @NonNull FontTextView weatherTemperature,
      @NonNull FontTextView weatherTime) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.currentWeatherContainer = currentWeatherContainer;
    this.forecastWeatherContainer = forecastWeatherContainer;
    this.weatherIcon = weatherIcon;
    this.weatherLabel = weatherLabel;
    this.weatherTemperature = weatherTemperature;
    this.weatherTime = weatherTime;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherG7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherG7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater make layout params for that
    // parent without adding the view. The explicit addView below does the attaching, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_weather_g7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherG7Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_parent_container;
      // Lookups run in a fixed order, so only the first missing view is reported. For example, if
      // weather_label is absent, id holds R.id.weather_label and weather_temperature and
      // weather_time are never searched.
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.current_weather_container;
      LinearLayout currentWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherContainer == null) {
        break missingId;
      }

      id = R.id.forecast_weather_container;
      LinearLayout forecastWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (forecastWeatherContainer == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_label;
      FontTextView weatherLabel = ViewBindings.findChildViewById(rootView, id);
      if (weatherLabel == null) {
        break missingId;
      }

      id = R.id.weather_temperature;
      FontTextView weatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherTemperature == null) {
        break missingId;
      }

      id = R.id.weather_time;
      FontTextView weatherTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherTime == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not an
      // AnalyticsReportingCardView fails here with ClassCastException, not with the missing-view
      // message.
      return new CardWeatherG7Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          currentWeatherContainer, forecastWeatherContainer, weatherIcon, weatherLabel,
          weatherTemperature, weatherTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
