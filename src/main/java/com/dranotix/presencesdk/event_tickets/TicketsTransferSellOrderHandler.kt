/*
 * Opens the web pages for transferring, selling or viewing an order through CookieResolver. Each
 * action builds an https URL from hostUrl, the event id and the encoded order id. It then appends
 * the shared mobile query parameters and passes the URL on together with cookieUrl.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context
import com.dranotix.presencesdk.util.CookieResolver
import com.dranotix.tickets.util.LocaleHelper

internal class TicketsTransferSellOrderHandler(private val hostUrl: String, private val cookieUrl: String) :
    TransferSellOrderHandler {

    private val cookieResolver = CookieResolver()

    override fun transfer(context: Context, eventId: String, encodedOrderId: String?) {
        val url = "https://$hostUrl/user/events/details/transfer/$eventId/$encodedOrderId${getMobileParameters(context)}"
        // All three actions pass the same cookieUrl and the same fixed string argument, and differ
        // only in the path.
        cookieResolver.openWebWithCookie(context, cookieUrl, url, "SOTC")
    }

    override fun sell(context: Context, eventId: String, encodedOrderId: String?) {
        val url = "https://$hostUrl/user/events/sell/$eventId/$encodedOrderId${getMobileParameters(context)}"
        cookieResolver.openWebWithCookie(context, cookieUrl, url, "SOTC")
    }

    override fun order(context: Context, eventId: String, encodedOrderId: String?) {
        val url = "https://$hostUrl/user/events/upcoming/details/$eventId/$encodedOrderId${getMobileParameters(context)}"
        cookieResolver.openWebWithCookie(context, cookieUrl, url, "SOTC")
    }

    /**
     * The result begins with '?', so it must be appended to a URL with no query yet. Consent is
     * granted for all categories and vendors, and the language comes from LocaleHelper for the
     * given context.
     */
    private fun getMobileParameters(context: Context): String {
        return "?f_app=true" +
                "&consent_categories=all&consent_vendors=all" +
                "&client_platform=android" +
                "&language=${LocaleHelper.getLocaleForWeb(context)}"
    }
}
