/*
 * Builds transfer endpoint URLs by joining TMX_BASE_URL and TMX_URL_CONFIG with a path and a query
 * string. The create and MFA create URLs differ only in path and share toTransferParams for their
 * query. The cancel URL puts the transfer id in the path and takes its parameters straight from
 * the caller. The details URL queries transfers by event id alone.
 */
package com.dranotix.tickets.util

import com.dranotix.tickets.TmxGlobalConstants.TMX_BASE_URL
import com.dranotix.tickets.TmxGlobalConstants.TMX_URL_CONFIG
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.EventSource

import kotlin.jvm.JvmStatic

/*
* Helper methods for building transfer urls.
* */
@Suppress("TooGenericExceptionThrown")
object TransferUrlUtils {

    @JvmStatic
    fun getTransferUrl(ticket: TmxEventTicketsResponseBody.EventTicket): String {
        val transferUrl = StringBuilder()

        transferUrl.append(TMX_BASE_URL)
        transferUrl.append(TMX_URL_CONFIG)
        transferUrl.append("/transfers.json")

        return transferUrl.toString() + toTransferParams(ticket)
    }

    @JvmStatic
    fun getTransferUrlForMfa(ticket: TmxEventTicketsResponseBody.EventTicket): String {
        val transferUrl = StringBuilder()

        transferUrl.append(TMX_BASE_URL)
        transferUrl.append(TMX_URL_CONFIG)
        transferUrl.append("/mfa/transfers.json")

        return transferUrl.toString() + toTransferParams(ticket)
    }

    /**
     * Builds the query string of a transfer url. Host tickets use their ref order id as orderId,
     * all other tickets use their event id.
     *
     * @return The transfer url parameters.
     */
    private fun toTransferParams(ticket: TmxEventTicketsResponseBody.EventTicket): String {
        // Every EventSource value is listed, so adding one to the enum stops this when from
        // compiling until the new value is handled. A null source is treated like the non-host
        // sources.
        val orderId: String?

        orderId = when (ticket.source) {
            EventSource.HOST -> ticket.mRefOrderId
            EventSource.ARCHTICS,
            EventSource.MICROFLEX,
            EventSource.SPORTXR,
            EventSource.THIRD_PARTY,
            EventSource.THIRD_PARTY_PRIMARY,
            EventSource.THIRD_PARTY_AGENT,
            null -> ticket.mEventId
        }

        val urlParams = StringBuilder()
        // Example: a HOST ticket with ref order id R1, mStreamingEvent false and no event code
        // gives "?orderId=R1&streamingEvent=false".
        urlParams.append("?orderId=$orderId")
        urlParams.append("&streamingEvent=" + ticket.mStreamingEvent)
        // An event code that is non-null but empty is still appended.
        if (ticket.mEventCode != null) {
            urlParams.append("&eventCode=" + ticket.mEventCode)
        }
        return urlParams.toString()
    }

    /**
     * orderId and streamingEvent are always present, while eventId, eventCode and encodedOrderId
     * are appended in that order only when non-null and non-empty. Example: transferId T9, orderId
     * O1, streamingEvent true and eventCode E2 with the rest null give
     * ".../transfers/T9.json?orderId=O1&streamingEvent=true&eventCode=E2".
     */
    @JvmStatic
    fun getCancelTransferUrl(transferId: String, orderId: String, streamingEvent: Boolean, eventId: String?, eventCode: String?, encodedOrderId: String?): String {
        val builder = StringBuilder()

        //Base Url
        builder.append("$TMX_BASE_URL$TMX_URL_CONFIG/transfers/${transferId}.json")
        //URL PARAMETERS
        //order Id
        builder.append("?orderId=$orderId")
        //streaming event
        builder.append("&streamingEvent=$streamingEvent")
        //event Id
        if (!eventId.isNullOrEmpty()) {
            builder.append("&eventId=$eventId")
        }
        //event Code
        if (!eventCode.isNullOrEmpty()) {
            builder.append("&eventCode=$eventCode")
        }
        //encoded Order id
        if (!encodedOrderId.isNullOrEmpty()) {
            builder.append("&encodedOrderId=$encodedOrderId")
        }

        return builder.toString()
    }


    @JvmStatic
    fun createArchticsTransferDetailsUrl(eventId: String): String {
        return TMX_BASE_URL + TMX_URL_CONFIG + "/transfers.json?eventId=" +
                eventId
    }
}
