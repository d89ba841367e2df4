package com.belravel.nba.mobile.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The weather service's answer for a venue: its forecasts, earliest first.
 */
class WeatherForecast(
    @SerializedName("forecasts") val forecasts: List<Forecast> = emptyList()
) : Serializable
