/*
 * Saves and loads lists of event tickets in local files through TmxListDataStorage, and builds the
 * file names they use. Both storage methods reject a null context or a null or empty file name
 * before touching storage, returning false or an empty list. Loading also turns a null result into
 * an empty list. Both name builders produce source_event_order_variant.ser; the overload taking a
 * bare event id always uses the member id as source and an empty variant.
 */
package com.dranotix.tickets.util

import android.content.Context
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.ShortEvent
import java.util.Locale

object PresenceSdkFileUtils {

    @JvmStatic
    fun storeTicketList(context: Context?, ticketList: List<EventTicket>?, fileName: String?): Boolean {
        if (context == null || fileName.isNullOrEmpty() || ticketList == null) {
            return false
        }
        return TmxListDataStorage(context, EventTicket::class.java)
            .storeLatestDataToLocalFile(ticketList, fileName)
    }

    @JvmStatic
    fun retrieveTicketList(context: Context?, fileName: String?): List<EventTicket> {
        if (context == null || fileName.isNullOrEmpty()) {
            return emptyList()
        }

        return TmxListDataStorage(context, EventTicket::class.java)
            .getLatestKnownDataFromLocalFile(fileName) ?: emptyList()
    }

    @JvmStatic
    fun buildTicketsFilename(eventInfo: ShortEvent?, orderId: String?, memberId: String?): String {
        val sourceId = when (eventInfo?.source) {
            EventSource.ARCHTICS,
            EventSource.MICROFLEX,
            EventSource.SPORTXR,
            EventSource.THIRD_PARTY,
            EventSource.THIRD_PARTY_PRIMARY,
            EventSource.THIRD_PARTY_AGENT,
            null -> {
                // Every source except HOST, and a missing event, uses the member id with dots
                // turned into dashes, so member "a.b" gives "a-b".
                memberId?.replace(".", "-")
            }
            EventSource.HOST -> "host"
        }

        val eventId = eventInfo?.eventId
        // Slashes become dashes, so order "1/2" gives "1-2" and cannot act as a path separator in
        // the file name.
        val orderIdFilename = orderId?.replace("/", "-")

        // Child events get their TAP event id appended to keep the file name unique
        val variant = if (eventInfo?.isChild == true) {
            val tapEventId = eventInfo.tapEventId
            if (!tapEventId.isNullOrEmpty()) {
                "-${tapEventId}"
            } else ""
        } else ""

        // With source "host", event "E1", order "1/2" and child TAP id "T9" this gives
        // "host_E1_1-2_-T9.ser", and for a non-child "host_E1_1-2_.ser"; a null part is written as
        // the text "null" by %s.
        return String.format(Locale.getDefault(), "%s_%s_%s_%s%s",
            sourceId,
            eventId,
            orderIdFilename,
            variant,
            ".ser")
    }

    @JvmStatic
    fun buildTicketsFilename(eventId: String?, orderId: String?, memberId: String?): String {
        val sourceId = memberId?.replace(".", "-")

        val orderIdFilename = orderId?.replace("/", "-")

        // The empty fourth slot makes the result equal to the ShortEvent overload's result for a
        // non-child, non-HOST event with the same ids.
        return String.format(Locale.getDefault(), "%s_%s_%s_%s%s",
            sourceId,
            eventId,
            orderIdFilename,
            "",
            ".ser")
    }
}
