/*
 * Builds a one-line date and venue label for an event, formatting the event date through DateUtil
 * and combining it with the venue from EventInfo.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.tickets.R
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import com.dranotix.tickets.util.DateUtil

class TmxFakeTicketHelper(private val context: Context, private val eventInfo: EventInfo) {

    fun prepareEventDateTimeDescription(): String {
        val eventDate = DateUtil.getFormattedDate(context, eventInfo.mEventDate)
        return when {
            // With both values present, the combined string resource is used. With only a venue,
            // the venue is returned alone, and with only a date, the date. With neither, the
            // result is an empty string.
            eventDate.isNullOrEmpty().not() && eventInfo.mEventVenue.isNullOrEmpty().not() -> context.getString(
                R.string.tickets_event_date_venue,
                eventDate,
                eventInfo.mEventVenue
            )
            eventDate.isNullOrEmpty() -> eventInfo.mEventVenue ?: ""
            else -> eventDate
        }
    }
}
