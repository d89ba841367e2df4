/*
 * Binds a card that shows a single weather forecast. If the card has no forecast yet, the holder
 * asks the loader to fetch one for its adapter position. It then fills the time, description,
 * truncated temperature and icon. The forecast's day flag chooses the style colors: normal card
 * colors for day, tint colors for night, applied to background, border and all three texts.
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

class WeatherG6ViewHolder(itemView: View,
                          private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val weatherIconImage = itemView.findViewById<ImageView>(R.id.weather_icon)
    private val weatherTemperature = itemView.findViewById<FontTextView>(R.id.weather_temperature)
    private val weatherTime = itemView.findViewById<FontTextView>(R.id.weather_time)
    private val weatherText = itemView.findViewById<FontTextView>(R.id.weather_label)

    override fun bind(card: ShadowCard) {
        //load the dynamic data if it needs to be loaded
        Card.getForecast(card) ?: run {
            loader?.loadDataFor(card, adapterPosition)
        }

        Card.getForecast(card)?.apply {
            bindForecast(this, card.style)
        }
    }

    private fun bindForecast(forecast: Forecast,
                             style: Style) {
        weatherTime.text = forecast.formattedTime
        weatherText.text = forecast.weatherDescription
        // toInt truncates toward zero, so 72.9 shows as "72°" and -3.7 as "-3°".
        weatherTemperature.text = forecast.temperature.toInt().toString() + "\u00B0"
        // With an empty or null icon URL no load starts, and the image view keeps whatever it
        // currently shows.
        if (!TextUtils.isEmpty(forecast.weatherIcon)) {
            Picasso.get().load(forecast.weatherIcon).into(weatherIconImage)
        }
        if(forecast.isDay) {
            // Day uses the normal background and border, night uses the primary and secondary
            // tints; both pass the style's corner radius.
            updateBackgroundAndBorderColor(style.getCardBGColor(context), style.getCardBorderColor(context), style.cardCornerRadius.radiusInDp)
            weatherTime.setTextColor(style.getCardTertiaryTextColor(context))
            weatherTemperature.setTextColor(style.getCardPrimaryTextColor(context))
            weatherText.setTextColor(style.getCardSecondaryTextColor(context))

        } else {
            updateBackgroundAndBorderColor(style.getCardPrimaryTintColor(context), style.getCardSecondaryTintColor(context), style.cardCornerRadius.radiusInDp)
            weatherTime.setTextColor(style.getCardTertiaryTintTextColor(context))
            weatherTemperature.setTextColor(style.getCardPrimaryTintTextColor(context))
            weatherText.setTextColor(style.getCardSecondaryTintTextColor(context))
        }
    }
}
