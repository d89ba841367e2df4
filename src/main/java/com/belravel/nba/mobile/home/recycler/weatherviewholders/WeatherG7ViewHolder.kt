/*
 * Binds a multi-period weather card. The first of up to four forecasts fills the large
 * current-weather section, and each later one becomes an inflated row in the forecast container.
 * The first forecast's day flag selects normal or tint colors for every row and for both container
 * backgrounds. bind asks the loader to load when the card lacks a single forecast, then renders
 * whatever forecast list the card holds.
 */
package com.belravel.nba.mobile.home.recycler.weatherviewholders

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.weather.WeatherForecast
import com.belravel.nba.mobileapp.R

class WeatherG7ViewHolder(itemView: View,
                          private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val weatherIconImage: ImageView = itemView.findViewById(R.id.weather_icon)
    private val weatherTemperature: FontTextView = itemView.findViewById(R.id.weather_temperature)
    private val weatherTime: FontTextView = itemView.findViewById(R.id.weather_time)
    private val weatherText: FontTextView = itemView.findViewById(R.id.weather_label)
    private val currentWeatherContainer: ViewGroup =
        itemView.findViewById(R.id.current_weather_container)
    private val forecastWeatherContainer: ViewGroup =
        itemView.findViewById(R.id.forecast_weather_container)

    override fun bind(card: ShadowCard) {
        //load the dynamic data if it needs to be loaded
        Card.getForecast(card) ?: let {
            loader?.loadDataFor(card, adapterPosition)
        }

        // Rendering reads the card's forecast list; when that is null nothing is rebound and the
        // views keep their previous content.
        Card.getWeatherForecasts(card)?.apply {
            bindForecast(this, card.style)
        }
    }

    private fun bindForecast(
        weatherForecast: WeatherForecast,
        style: Style
    ) {
        // Clears rows from an earlier bind, because the holder is reused and rows are only ever
        // appended below.
        forecastWeatherContainer.removeAllViews()

        // Stays false for an empty list, so an empty list gets tint backgrounds and no rows.
        var isPrimaryDisplay = false

        // With six forecasts only indices 0 to 3 are used: index 0 fills the header and 1 to 3
        // become three rows.
        weatherForecast.forecasts.take(4).forEachIndexed { index, forecast ->
            if (index == 0) {
                // primary display
                weatherTime.text = forecast.formattedTime
                weatherText.text = forecast.weatherDescription
                weatherTemperature.text = forecast.temperature.toInt().toString() + "\u00B0"
                if (!TextUtils.isEmpty(forecast.weatherIcon)) {
                    Picasso.get().load(forecast.weatherIcon).into(weatherIconImage)
                }

                // Remembered so the later rows and the container backgrounds use the same palette
                // as the header.
                isPrimaryDisplay = forecast.isDay

                if (forecast.isDay) {
                    weatherTime.setTextColor(style.getCardTertiaryTextColor(context))
                    weatherTemperature.setTextColor(style.getCardPrimaryTextColor(context))
                    weatherText.setTextColor(style.getCardSecondaryTextColor(context))
                } else {
                    weatherTime.setTextColor(style.getCardTertiaryTintTextColor(context))
                    weatherTemperature.setTextColor(style.getCardPrimaryTintTextColor(context))
                    weatherText.setTextColor(style.getCardSecondaryTintTextColor(context))
                }
            } else {
                // add a row to the forecast section
                val view = inflater.inflate(R.layout.card_g7_row_item, forecastWeatherContainer, false) as ViewGroup

                // The row was inflated with attachToRoot false, so view is the row root itself and
                // is added to the container explicitly at the end.
                val rowWeatherTime = view.findViewById<FontTextView>(R.id.row_weather_time)
                val rowIcon = view.findViewById<ImageView>(R.id.row_weather_icon)
                val rowTemp = view.findViewById<FontTextView>(R.id.row_weather_temperature)
                val rowPrecip = view.findViewById<FontTextView>(R.id.row_weather_precipitation)
                val rowDivider = view.findViewById<View>(R.id.row_divider)

                rowWeatherTime.text = forecast.formattedTime
                rowTemp.text = forecast.temperature.toInt().toString() + "\u00B0"
                // The precipitation chance is truncated like the temperature, so 35.8 becomes
                // "35%".
                rowPrecip.text = forecast.precipitationChance.toInt().toString() + "%"
                if (!TextUtils.isEmpty(forecast.weatherIcon)) {
                    Picasso.get().load(forecast.weatherIcon)
                        .into(rowIcon)
                }

                if (isPrimaryDisplay) {
                    rowWeatherTime.setTextColor(style.getCardTertiaryTextColor(context))
                    rowTemp.setTextColor(style.getCardPrimaryTextColor(context))
                    rowPrecip.setTextColor(style.getCardSecondaryTextColor(context))
                    // The divider takes the border color in the day palette and the secondary tint
                    // in the night palette, matching the container borders set below.
                    rowDivider.setBackgroundColor(style.getCardBorderColor(context))
                } else {
                    rowWeatherTime.setTextColor(style.getCardTertiaryTintTextColor(context))
                    rowTemp.setTextColor(style.getCardPrimaryTintTextColor(context))
                    rowPrecip.setTextColor(style.getCardSecondaryTintTextColor(context))
                    rowDivider.setBackgroundColor(style.getCardSecondaryTintColor(context))
                }

                // take(4) is recomputed for each row. With four or more forecasts lastIndex is 3,
                // so rows 1 and 2 show a divider and row 3 hides it; a single forecast adds no
                // rows at all.
                if (index != weatherForecast.forecasts.take(4).lastIndex) {
                    rowDivider.show()
                } else {
                    rowDivider.hide()
                }

                forecastWeatherContainer.addView(view)
            }
        }

        // The header rounds all four corners while the forecast section rounds only its bottom
        // two; both get a 1 dp border.
        if (isPrimaryDisplay) {
            currentWeatherContainer.background = GradientDrawable().getStyledRectangleDrawable(
                fillColor = style.getCardBGColor(context),
                borderColor = style.getCardBorderColor(context),
                borderWidthInDp = 1,
                cornerRadiusInDp = style.cardCornerRadius.radiusInDp
                )
            forecastWeatherContainer.background = GradientDrawable().getStyledRectangleDrawable(
                fillColor = style.getCardBGColor(context),
                borderColor = style.getCardBorderColor(context),
                borderWidthInDp = 1,
                bottomLeftRadiusInDp = style.cardCornerRadius.radiusInDp,
                bottomRightRadiusInDp = style.cardCornerRadius.radiusInDp
                )
        } else {
            // Night palette: primary tint fill with a secondary tint border, in the same shapes as
            // the day branch.
            currentWeatherContainer.background = GradientDrawable().getStyledRectangleDrawable(
                fillColor = style.getCardPrimaryTintColor(context),
                borderColor = style.getCardSecondaryTintColor(context),
                borderWidthInDp = 1,
                cornerRadiusInDp = style.cardCornerRadius.radiusInDp
                )
            forecastWeatherContainer.background = GradientDrawable().getStyledRectangleDrawable(
                fillColor = style.getCardPrimaryTintColor(context),
                borderColor = style.getCardSecondaryTintColor(context),
                borderWidthInDp = 1,
                bottomLeftRadiusInDp = style.cardCornerRadius.radiusInDp,
                bottomRightRadiusInDp = style.cardCornerRadius.radiusInDp
                )
        }
    }
}
