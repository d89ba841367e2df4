/*
 * Builds a ModuleBase with a single left button whose title comes from a string resource. Pressing
 * that button asks MoreTicketActionsCookieResolver to open a web URL with a cookie. The URL joins
 * a host, the team name and an "/sso?" path with a Base64-encoded deep link to this event.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context

import com.dranotix.presencesdk.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsCookieResolver
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.toBase64Encoded

class MoreTicketActionsModule(private val context: Context, private val eventId: String) {
    companion object {
        private const val COOKIE_NAME = "amsotc"
    }

    internal val cookieResolver = MoreTicketActionsCookieResolver()
    private lateinit var title: String

    /**
     * Each call creates a new ModuleBase, and title is assigned only here.
     */
    fun build(): ModuleBase {
        val base = ModuleBase(context)
        val deepLinkUrl = "my-events/${eventId}?flow=more-links" +
                "&f_appview=true" +
                "&f_appview_version=6" +
                "&lang_code=${LocaleHelper.getLocaleForWeb(base.context)}"

        // generatedUrl() ends in "/sso?", so "deeplink=" becomes the first query parameter, and
        // the Base64 encoding keeps the deep link's own ? and & from splitting the outer query.
        val url = generatedUrl() + "deeplink=" + deepLinkUrl.toBase64Encoded()
        title = base.resources.getString(R.string.presence_sdk_more_tickets_actions)

        base.setLeftButtonText(title)
        // The url is captured at build time, so the locale and team name are read once per build.
        base.setLeftClickListener {
            cookieResolver.openWebWithCookie(
                base.context,
                TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
                url,
                COOKIE_NAME
            )
        }

        return base
    }

    private fun generatedUrl(): String = TmxGlobalConstants.HOST_AM_TICKETMASTER + CommonUtils.getTeamName(context) + "/sso?"
}
