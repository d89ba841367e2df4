/*
 * Assembles a per-event web page address for a chosen flow and turns it into a cookie-carrying
 * intent through a shared CookieResolver. The deeplink path is built from locale prefix, event id,
 * flow, optional posting id, app-view flags, language and member id, then Base64-encoded. The base
 * address is fixed when the object is created, from the team name.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.CookieResolver
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.toBase64Encoded

/**
 * Builds cookie-backed web page intents for the event ticket flows
 * */
class NAMWebPageSettings(
    private val context: Context,
    private val eventSource: EventSource?
) {

    fun openWebWithCookie(
        eventId: String,
        postingId: String? = null,
        flow: NAMFlow
    ): Intent {
        // A blank member id is treated like a missing one, so no memberId parameter is added.
        val memberId = UserInfoManager.getInstance(context).memberId
            ?.takeIf(String::isNotBlank)
        val memberValue = memberId?.let { "&memberId=$it" } ?: ""
        // Example: locale fr-CA, event "123", SELL and posting "9" gives
        // "fr-ca/my-events/123?flow=sell&postingId=9&f_appview=true&f_appview_version=6&lang_code=fr-CA"
        // before encoding.
        val encodedDeeplink = buildString {
            append(appendFrenchLocaleIfNeeded())
            append("my-events/$eventId")
            append("?flow=${appendPostingIdIfNeeded(flow.action, postingId)}")
            append("&f_appview=true&f_appview_version=6")
            append("&lang_code=${LocaleHelper.getLocaleForWeb(context)}$memberValue")
        }.toBase64Encoded()

        val deeplink = baseURl + "deeplink=$encodedDeeplink"
        return cookieResolver.openWebWithCookie(
            context,
            TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
            deeplink,
            COOKIE_NAME,
            eventSource
        )
    }

    /**
     * Append postingId in url
     *
     * @param init base path
     * @param postingId to append in url
     *
     * @return base path with appended postingId
     * */
    private fun appendPostingIdIfNeeded(init: String, postingId: String?): String =
        when (postingId == null) {
            true -> init
            // The posting id rides inside the flow value, right after the action.
            false -> init + "&postingId=${postingId}"
        }

    private fun appendFrenchLocaleIfNeeded(): String {
        // Compared ignoring case, so "FR-CA" also gets the "fr-ca/" prefix.
        return when (LocaleHelper.getLocaleForWeb(context)
            .equals("fr-CA", true)) {
            true -> "fr-ca/"
            else -> ""
        }
    }

    /**
     * Must stay above baseURl. Properties initialise in order, and getHostAMEndpoint reads client
     * while baseURl is being built.
     */
    private val client = CommonUtils.getTeamName(context)

    private val baseURl: String = getHostAMEndpoint() + client + "/sso?"

    private fun getHostAMEndpoint(): String {
        return when {
            // A team name containing "iomedia3" in any case uses HOST_AM_TICKETMASTER. Every other
            // team uses the production endpoint.
            client.contains(IOMEDIA_CLIENT, true) -> TmxGlobalConstants.HOST_AM_TICKETMASTER
            else -> TmxGlobalConstants.hostAmTicketmasterProdEndpoint
        }
    }

    companion object {
        /**
         * A single resolver is shared by all instances.
         */
        private val cookieResolver = CookieResolver()
        private const val IOMEDIA_CLIENT = "iomedia3"
        private const val COOKIE_NAME = "amsotc"
    }

    enum class NAMFlow(val action: String) {
        TRANSFER("transfer"),
        SELL("sell"),
        SEAT_UPGRADE("seatupgrade"),
        EDIT_LISTING("editListing"),
        CANCEL_POSTING("cancelPosting")
    }
}
