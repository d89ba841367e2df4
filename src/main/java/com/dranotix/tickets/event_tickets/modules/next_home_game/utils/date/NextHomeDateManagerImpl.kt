/*
 * Answers the future-datetime check by parsing the string as an ISO instant and comparing it with
 * the current system clock.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game.utils.date

import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date

internal class NextHomeDateManagerImpl : NextHomeDateManager {

    override fun isDatetimeAfterCurrentDate(datetimeString: String): Boolean {
        return try {
            val eventDateTime = Instant.from(DateTimeFormatter.ISO_INSTANT.parse(datetimeString))
            eventDateTime.isAfter(Date().toInstant())
        } catch (e: Exception) {
            false
        }
    }

}
