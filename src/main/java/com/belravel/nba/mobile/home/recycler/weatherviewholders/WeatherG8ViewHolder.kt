/*
 * Binds a weather card with one headline forecast, up to three smaller timed rows, and an optional
 * venue photo. bind asks the loader for data when the card has no forecast yet, and calls
 * bindForecast only once a forecast list is present. bindForecast empties and rebuilds the row
 * container on each call and fills the headline from the first entry. That entry's isDay flag then
 * picks the style's normal or tint colours for the rows, divider and background.
 */
package com.belravel.nba.mobile.home.recycler.weatherviewholders

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.ImageTransforms
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.utils.GuassianBlurTransform
import com.belravel.nba.mobile.weather.WeatherForecast
import com.belravel.nba.mobileapp.R

class WeatherG8ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val weatherIconImage: ImageView = itemView.findViewById(R.id.weather_icon)
    private val weatherTemperature: FontTextView = itemView.findViewById(R.id.weather_temperature)
    private val weatherText: FontTextView = itemView.findViewById(R.id.weather_description)
    private val weatherVenue: FontTextView = itemView.findViewById(R.id.weather_venue)
    private val weatherLocation: FontTextView = itemView.findViewById(R.id.weather_location)
    private val venueImage: ImageView = itemView.findViewById(R.id.venue_image)
    private val clearImage: ImageView = itemView.findViewById(R.id.clear_venue_image)
    private val divider: View = itemView.findViewById(R.id.divider)
    private val g8Background: View = itemView.findViewById(R.id.g8_background)
    private val weatherContainer: ViewGroup = itemView.findViewById(R.id.weather_container)
    /**
     * Holds only the inflated rows for forecasts after the first, and is emptied at the start of
     * each bindForecast.
     */
    private val forecastWeatherContainer: ViewGroup = itemView.findViewById(R.id.forecast_weather_container)

    override fun bind(card: ShadowCard) {

        // With a null loader no data is requested; if no forecasts are present, nothing below runs
        // and the views keep whatever an earlier bind left in them.
        if (Card.getForecast(card) == null) loader?.loadDataFor(card, adapterPosition)
        val forecast = Card.getWeatherForecasts(card)
        if (forecast != null) {
            val style = card.style
            bindForecast(forecast, style)
        }
    }

    private fun bindForecast(weatherForecast: WeatherForecast, style: Style) {
        // Stays false when the list is empty, so an empty list gets the night tint colours.
        // Otherwise entry 0 sets it, and forEachIndexed visits entry 0 before any row, so every
        // row sees the headline's value.
        var forecastIsDay = false
        //Remove previous forecasts
        forecastWeatherContainer.removeAllViews()
        // Old rows are removed first because holders are recycled, and without that they would
        // pile up across binds. take(4) caps the card at one headline and three rows: six
        // forecasts give three rows, and one forecast gives none.
        weatherForecast.forecasts.take(4).forEachIndexed { i, forecast ->
            if (i == 0) {
                weatherVenue.text = forecast.venueName
                weatherLocation.text = forecast.formattedLocation
                weatherText.text = forecast.weatherDescription
                // toInt drops the fraction, so 21.7 shows as 21° and -3.8 as -3°.
                weatherTemperature.text = forecast.temperature.toInt().toString() + "°"
                if (!TextUtils.isEmpty(forecast.weatherIcon)) {
                    Picasso.get().load(forecast.weatherIcon).into(weatherIconImage)
                }
                forecastIsDay = forecast.isDay
                if (forecast.isDay) {
                    weatherVenue.setTextColor(style.getCardPrimaryTextColor(context))
                    weatherLocation.setTextColor(style.getCardTertiaryTextColor(context))
                    weatherTemperature.setTextColor(style.getCardPrimaryTextColor(context))
                    weatherText.setTextColor(style.getCardSecondaryTextColor(context))
                } else {
                    weatherVenue.setTextColor(style.getCardPrimaryTintTextColor(context))
                    weatherLocation.setTextColor(style.getCardTertiaryTintTextColor(context))
                    weatherTemperature.setTextColor(style.getCardPrimaryTintTextColor(context))
                    weatherText.setTextColor(style.getCardSecondaryTintTextColor(context))

                }
            } else {
                // Inflated with attachToRoot false so the container's layout params apply, then
                // added explicitly below; the item layout's root must be a ViewGroup for the cast
                // to succeed.
                val view = inflater.inflate(
                        R.layout.card_g8_forecast_item,
                        forecastWeatherContainer,
                        false
                )
                val rootView = view as ViewGroup
                val forecastTimeText = rootView.findViewById<FontTextView>(R.id.row_weather_time)
                val forecastIcon = rootView.findViewById<ImageView>(R.id.row_weather_icon)
                forecastTimeText.text = forecast.formattedTime

                if (!TextUtils.isEmpty(forecast.weatherIcon)) {
                    Picasso.get().load(forecast.weatherIcon).into(forecastIcon)
                }
                if (forecastIsDay) {
                    forecastTimeText.setTextColor(style.getCardTertiaryTextColor(context))
                    // This divider colour is overwritten after the loop, so the one set there is
                    // what shows.
                    divider.setBackgroundColor(style.getCardBorderColor(context))
                } else {
                    forecastTimeText.setTextColor(style.getCardTertiaryTintTextColor(context))
                    divider.setBackgroundColor(style.getCardSecondaryTintColor(context))
                }

                forecastWeatherContainer.addView(rootView)
            }
        }
        // The same card image is drawn twice: blurred into venueImage behind the content, and
        // clipped to the card's corner radius in clearImage.
        if (!TextUtils.isEmpty(style.cardImage)) {
            //Load blur background if existed
            Picasso.get()
                    .load(style.cardImage)
                    .transform(GuassianBlurTransform(context)).into(venueImage)
            //Load the image cut to fit the card's corner radius
            Picasso.get()
                    .load(style.cardImage)
                    .transform(ImageTransforms.CustomG8Transformation(style.cardCornerRadius.radiusInDp, clearImage)).into(clearImage)
        }

        // The day/night colours below are set after updateStyling, so they take precedence over
        // anything it sets on the divider or background.
        updateStyling(style)

        //Update color to make it look more dark or light
        if (forecastIsDay) {
            divider.setBackgroundColor(style.getCardBorderColor(context))
            g8Background.setBackgroundColor(style.getCardPrimaryTintColor(context))
        } else {
            divider.setBackgroundColor(style.getCardTertiaryTintColor(context))
            g8Background.setBackgroundColor(style.getCardSecondaryTintColor(context))
        }


    }
}
