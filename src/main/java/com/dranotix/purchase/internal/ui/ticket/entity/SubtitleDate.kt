/*
 * Builds a localized subtitle from a start date, time zone, start time and venue. The date pattern
 * comes from a string resource. The date and venue are joined when there is a venue, and the date
 * is shown alone otherwise. Formatting errors are logged, not thrown.
 */
package com.dranotix.purchase.internal.ui.ticket.entity

import android.content.Context
import com.dranotix.retail.R
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

data class SubtitleDate(
    val dateFormatId: Int,
    val startDate: LocalDateTime?,
    val zoneIdString: String?,
    val venueName: String?,
    val localStartTime: String?
) {

    fun toString(context: Context): String {
        var subTitle: String? = ""
        val dateFormat: DateTimeFormatter =
            DateTimeFormatter.ofPattern(context.getString(this.dateFormatId))
        // For example, venue "Arena" with a valid date gives the subtitle resource filled with
        // date and venue, while a null zoneIdString gives just "Arena".
        subTitle = this.venueName?.let {
            try {
                val date: String = formatDate(dateFormat)
                context.getString(R.string.tm_purchase_subtitle, date, venueName)
            } catch (exception: Exception) {
                Timber.e(exception.toString())
                // Fall back to the plain venue name when the date cannot be formatted
                it
            }
        }
        // This is reached only when venueName is null, and a failure here gives an empty string.
        if (subTitle == null) {
            subTitle = try {
                formatDate(dateFormat)
            } catch (exception: Exception) {
                Timber.e(exception.toString())
                ""
            }
        }
        return subTitle
    }

    private fun formatDate(dateFormat: DateTimeFormatter): String {
        // Only the calendar date of startDate is used, and the time comes from parsing
        // localStartTime, such as "19:30". A null zone, date or time throws here, and the callers
        // catch it.
        val zoneId: ZoneId = ZoneId.of(zoneIdString)
        val zonedDate = ZonedDateTime.of(
            startDate?.toLocalDate(),
            LocalTime.parse(localStartTime),
            zoneId
        )
        return zonedDate.format(dateFormat)
    }
}
