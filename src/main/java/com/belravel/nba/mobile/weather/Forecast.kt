/*
 * Holds one forecast read from JSON by Gson through the SerializedName keys, and turns it into
 * display strings. date tries each pattern in PATTERNS in order and returns the first parse that
 * succeeds. formattedDate and formattedTime format that date in the device locale and give an
 * empty string when it is null. formattedLocation joins the city and region that are not blank
 * with a comma.
 */
package com.belravel.nba.mobile.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One forecast of the weather service (JSON): the weather at a venue at one time.
 */
class Forecast(
    @SerializedName("dateTime") val dateTime: String? = null,
    @SerializedName("temperature") val temperature: Double = 0.0,
    @SerializedName("precipitationChance") val precipitationChance: Double = 0.0,
    @SerializedName("weatherIcon") val weatherIcon: String? = null,
    @SerializedName("weatherDescription") val weatherDescription: String? = null,
    @SerializedName("isDay") val isDay: Boolean = true,
    @SerializedName("venueName") val venueName: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("region") val region: String? = null
) : Serializable {

    /** The forecast time, parsed from ISO 8601 ("2024-05-01T19:30:00"); null if absent or invalid. */
    val date: Date?
        get() {
            val value = dateTime ?: return null
            // Order matters. "2024-05-01T19:30:00-05:00" parses with the first pattern and keeps
            // its offset. "2024-05-01T19:30:00" fails the first pattern, which needs a zone, and
            // parses with the second. "2024-05-01T19:30" parses only with the third.
            for (pattern in PATTERNS) {
                try {
                    return SimpleDateFormat(pattern, Locale.US).parse(value)
                } catch (_: ParseException) {
                }
            }
            return null
        }

    /** "Wed, May 1" */
    val formattedDate: String
        get() = date?.let { SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(it) } ?: ""

    /** "7:30 PM" */
    val formattedTime: String
        get() = date?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(it) } ?: ""

    /** "Chicago, IL" (or just the city). */
    val formattedLocation: String
        get() = listOfNotNull(city?.takeIf { it.isNotBlank() }, region?.takeIf { it.isNotBlank() }).joinToString(", ")

    companion object {
        private val PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm")
    }
}
