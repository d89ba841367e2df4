/*
 * Builds intents that open a cookie-backed web view for ticket transfer, sale and order details.
 * Each operation builds a URL from hostUrl, a fixed path, the event id and the optional encoded
 * order id. It then appends the shared mobile query string. The URL, cookieUrl, the same flow-type
 * constant, the event id and eventSource all go to TransferSellOrdersWebView.openWebWithCookie.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.util.LocaleHelper

/**
 * Passed unchanged by transfer, sell and order, so all three open the web view with the same flow
 * type.
 */
private const val ORDER_FLOW_TYPE = "SOTC"

/**
 * Generates intents that open the web views for Transfer-, Sell- and
 * Order-related operations and navigation.
 */
class TicketsTransferSellOrderHandler constructor(
    private val hostUrl: String,
    private val cookieUrl: String,
    private val eventSource: EventSource
) : TransferSellOrderHandler {

    /**
     * Starts with "?", so it must follow the path directly and not an existing query. The language
     * value from LocaleHelper is appended as returned, with no URL encoding here.
     */
    private fun getMobileParameters(context: Context): String {
        return "?" +
                "f_app=true" +
                "&consent_categories=all" +
                "&consent_vendors=all" +
                "&client_platform=android" +
                "&language=" +
                LocaleHelper.getLocaleForWeb(context)
    }

    /**
     * A null order id adds nothing and leaves the trailing slash. For event E1 with no order, the
     * URL is hostUrl/user/events/details/transfer/E1/?f_app=true&... ending in the language
     * parameter.
     */
    override fun transfer(context: Context, eventId: String, encodedOrderId: String?): Intent {
        val url = "$hostUrl/user/events/details/transfer/$eventId/" +
                encodedOrderId.orEmpty() +
                getMobileParameters(context)
        return TransferSellOrdersWebView.openWebWithCookie(
            context,
            cookieUrl,
            url,
            ORDER_FLOW_TYPE,
            eventId,
            eventSource
        )
    }

    /**
     * Same construction as transfer with the sell path; only the path segment differs.
     */
    override fun sell(context: Context, eventId: String, encodedOrderId: String?): Intent {
        val url = "$hostUrl/user/events/sell/$eventId/" +
                encodedOrderId.orEmpty() +
                getMobileParameters(context)
        return TransferSellOrdersWebView.openWebWithCookie(
            context,
            cookieUrl,
            url,
            ORDER_FLOW_TYPE,
            eventId,
            eventSource
        )
    }

    /**
     * Uses the upcoming-event details path, so this opens the order view for the event, or for one
     * order when encodedOrderId is given.
     */
    override fun order(context: Context, eventId: String, encodedOrderId: String?): Intent {
        val url = "$hostUrl/user/events/upcoming/details/$eventId/" +
                encodedOrderId.orEmpty() +
                getMobileParameters(context)
        return TransferSellOrdersWebView.openWebWithCookie(
            context,
            cookieUrl,
            url,
            ORDER_FLOW_TYPE,
            eventId,
            eventSource
        )
    }
}
