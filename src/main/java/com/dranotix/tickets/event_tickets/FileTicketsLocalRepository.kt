/*
 * Saves and loads an event's tickets through a list data storage and picks the cache file by a
 * name built from the call's arguments. persistTickets and loadTickets build that name the same
 * way. A load finds what a persist wrote only when the event, order id, member id and ticket type
 * all match.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo

class FileTicketsLocalRepository(
    private val listDataStorage: TmxListDataStorage<EventTicket>
) : TicketsLocalRepository {

    override suspend fun persistTickets(
        eventInfo: EventInfo,
        tickets: List<EventTicket>,
        orderId: String?,
        memberId: String,
        ticketType: String
    ): Boolean {
        val fileName = getFileName(eventInfo, orderId, memberId, ticketType)
        // Returns the Boolean that the storage reports for the write.
        return listDataStorage.storeLatestDataToLocalFile(tickets, fileName)
    }

    override suspend fun loadTickets(
        eventInfo: EventInfo,
        orderId: String?,
        memberId: String,
        ticketType: String
    ): List<EventTicket> {
        val fileName = getFileName(eventInfo, orderId, memberId, ticketType)
        return listDataStorage.getLatestKnownDataFromLocalFile(fileName)
    }

    // Builds the cache file name from the event source, event, order, series child and ticket type.
    private fun getFileName(
        eventInfo: EventInfo,
        orderId: String?,
        memberId: String,
        ticketType: String
    ): String {
        // Only the source branch that uses memberId depends on the member, with dots turned into
        // dashes, so 1.2 becomes 1-2. A source not listed gives an empty prefix.
        val hostId = when (eventInfo.mSource) {
            EventSource.HOST -> "host"
            EventSource.ARCHTICS -> memberId.replace(".", "-")
            EventSource.MICROFLEX -> "microflex"
            else -> ""
        }
        // A null order id becomes empty, and every / becomes -, which keeps slashes out of the
        // file name.
        val orderIdString = orderId.orEmpty().replace("/", "-")
        val eventId = eventInfo.mEventId
        // Set only for a series child with a non-blank tapEventId, and prefixed with a dash.
        val tapId = if (eventInfo.isSeriesChild() && !eventInfo.tapEventId.isNullOrBlank()) "-${eventInfo.tapEventId}" else ""
        // For example, host source, event E1, order A/B, not a series child and type T give
        // host_E1_A-B__T_.ser, with a double underscore where tapId is empty.
        return "${hostId}_${eventId}_${orderIdString}_${tapId}_${ticketType}_.ser"
    }
}
