/*
 * Binds the card_g7_row_item layout to typed fields: a divider View, an icon ImageView and three
 * text views for precipitation, temperature and time, all under a ConstraintLayout root. inflate
 * creates the view tree and calls bind, which resolves the five ids in a fixed order. It returns a
 * binding only when every view is found. On the first missing id it stops, skipping later lookups,
 * and throws a NullPointerException carrying that id's resource name.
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
import com.belravel.nba.mobileapp.R;

public final class CardG7RowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View rowDivider;

  @NonNull
  public final ImageView rowWeatherIcon;

  @NonNull
  public final FontTextView rowWeatherPrecipitation;

  @NonNull
  public final FontTextView rowWeatherTemperature;

  @NonNull
  public final FontTextView rowWeatherTime;

  private CardG7RowItemBinding(@NonNull ConstraintLayout rootView, @NonNull View rowDivider,
      @NonNull ImageView rowWeatherIcon, @NonNull FontTextView rowWeatherPrecipitation,
      @NonNull FontTextView rowWeatherTemperature, @NonNull FontTextView rowWeatherTime) {
    this.rootView = rootView;
    this.rowDivider = rowDivider;
    this.rowWeatherIcon = rowWeatherIcon;
    this.rowWeatherPrecipitation = rowWeatherPrecipitation;
    this.rowWeatherTemperature = rowWeatherTemperature;
    this.rowWeatherTime = rowWeatherTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardG7RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardG7RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the root itself, which bind expects. The parent is
    // still used for layout parameters, and the root is added to it by hand below.
    View root = inflater.inflate(R.layout.card_g7_row_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardG7RowItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The lookups run in the order divider, icon, precipitation, temperature, time. For example,
    // if the divider and time are both missing, the message names row_divider.
    missingId: {
      id = R.id.row_divider;
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      id = R.id.row_weather_icon;
      ImageView rowWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowWeatherIcon == null) {
        break missingId;
      }

      id = R.id.row_weather_precipitation;
      FontTextView rowWeatherPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (rowWeatherPrecipitation == null) {
        break missingId;
      }

      id = R.id.row_weather_temperature;
      FontTextView rowWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rowWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.row_weather_time;
      FontTextView rowWeatherTime = ViewBindings.findChildViewById(rootView, id);
      if (rowWeatherTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new CardG7RowItemBinding((ConstraintLayout) rootView, rowDivider, rowWeatherIcon,
          rowWeatherPrecipitation, rowWeatherTemperature, rowWeatherTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
