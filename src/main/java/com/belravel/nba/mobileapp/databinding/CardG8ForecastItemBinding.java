/*
 * Binds the card_g8_forecast_item layout, an icon and a time text view under a LinearLayout root,
 * to typed fields. inflate creates the views and calls bind. bind looks up the icon and then the
 * time, and throws a NullPointerException naming the first id not found.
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

public final class CardG8ForecastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id names as the row item binding, but lookups run under the given root view, so
   * each binding finds only the views inside its own layout.
   */
  @NonNull
  public final ImageView rowWeatherIcon;

  @NonNull
  public final FontTextView rowWeatherTime;

  private CardG8ForecastItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowWeatherIcon, @NonNull FontTextView rowWeatherTime) {
    this.rootView = rootView;
    this.rowWeatherIcon = rowWeatherIcon;
    this.rowWeatherTime = rowWeatherTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardG8ForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardG8ForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the root itself is returned for bind. It is added to the parent below
    // only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_g8_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardG8ForecastItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.row_weather_icon;
      ImageView rowWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowWeatherIcon == null) {
        break missingId;
      }

      id = R.id.row_weather_time;
      FontTextView rowWeatherTime = ViewBindings.findChildViewById(rootView, id);
      if (rowWeatherTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CardG8ForecastItemBinding((LinearLayout) rootView, rowWeatherIcon, rowWeatherTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
