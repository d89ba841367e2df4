/*
 * Binds a single-forecast weather card showing the date, description, whole-degree temperature,
 * icon and venue name. bind requests data from the loader when the card has no forecast, then
 * binds only if one is present, leaving the views unchanged otherwise. The forecast's isDay flag
 * picks either the style's normal background, border and text colours or their tint variants, and
 * the card's corner radius is passed along with the background.
 */
package com.belravel.nba.mobile.home.recycler.weatherviewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.weather.Forecast
import com.belravel.nba.mobileapp.R

class WeatherG9ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val weatherIconImage: ImageView = itemView.findViewById(R.id.weather_icon)
    private val weatherTemperature: FontTextView = itemView.findViewById(R.id.weather_temperature)
    private val weatherDate: FontTextView = itemView.findViewById(R.id.weather_date)
    private val weatherText: FontTextView = itemView.findViewById(R.id.weather_description)
    private val weatherVenue: FontTextView = itemView.findViewById(R.id.weather_venue)

    override fun bind(card: ShadowCard) {
        // With a null loader no load is requested; either way the card is read again on the next
        // line, and a forecast that is still null skips binding.
        if (Card.getForecast(card) == null) loader?.loadDataFor(card, adapterPosition)
        val forecast = Card.getForecast(card)
        if (forecast != null) {
            val style = card.style
            bindForecast(forecast, style)
        }
    }


    private fun bindForecast(forecast: Forecast, style: Style) {
        weatherDate.text = forecast.formattedDate
        weatherText.text = forecast.weatherDescription
        // toInt drops the fraction, so 18.9 displays as 18°.
        weatherTemperature.text = forecast.temperature.toInt().toString() + "°"
        // With an empty icon no request is made, so a recycled holder keeps the previous icon.
        if (!TextUtils.isEmpty(forecast.weatherIcon)) {
            Picasso.get().load(forecast.weatherIcon).into(weatherIconImage)
        }
        weatherVenue.text = forecast.venueName

        //Change theme for items
        if (forecast.isDay) {
            // Day uses the plain card background and border; night swaps both for the style's
            // primary and secondary tint colours, keeping the same corner radius.
            updateBackgroundAndBorderColor(style.getCardBGColor(context), style.getCardBorderColor(context), style.cardCornerRadius.radiusInDp)

            weatherDate.setTextColor(style.getCardSecondaryTextColor(context))
            weatherTemperature.setTextColor(style.getCardPrimaryTextColor(context))
            weatherText.setTextColor(style.getCardSecondaryTextColor(context))
            weatherVenue.setTextColor(style.getCardTertiaryTextColor(context))
        } else {
            updateBackgroundAndBorderColor(style.getCardPrimaryTintColor(context), style.getCardSecondaryTintColor(context), style.cardCornerRadius.radiusInDp)

            weatherDate.setTextColor(style.getCardSecondaryTintTextColor(context))
            weatherTemperature.setTextColor(style.getCardPrimaryTintTextColor(context))
            weatherText.setTextColor(style.getCardSecondaryTintTextColor(context))
            weatherVenue.setTextColor(style.getCardTertiaryTintTextColor(context))
        }

    }

}
