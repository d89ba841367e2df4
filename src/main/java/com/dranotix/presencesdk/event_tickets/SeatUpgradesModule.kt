/*
 * Builds a module card with a seat upgrade header and button. The button opens the seat upgrade
 * web flow for one event through an SSO URL, with a cookie set. The event deep link is built and
 * encoded once per build call, and each click reuses the same URL.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context

import com.dranotix.presencesdk.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.presencesdk.util.CookieResolver
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.toBase64Encoded

internal class SeatUpgradesModule(private val context: Context) {

    companion object {
        private const val COOKIE_NAME = "amsotc"
    }

    /**
     * Ends in "sso?" so that the deeplink parameter can be added straight after it.
     */
    private val baseURl =
        "${TmxGlobalConstants.HOST_AM_TICKETMASTER + CommonUtils.getTeamName(context)}/sso?"

    private val cookieResolver = CookieResolver()

    fun build(eventId: String): ModuleBase {
        val moduleBase = ModuleBase(context)

        // The deep link holds the event id, the upgrade flow flags and the web locale. It is
        // Base64 encoded so that it travels as one query value inside the SSO URL.
        val embeddedDeepLink =
            "my-events/$eventId?flow=seatupgrade&f_appview=true&f_appview_version=6&lang_code=${
                LocaleHelper.getLocaleForWeb(
                    moduleBase.context
                )
            }".toBase64Encoded()

        val url = "${baseURl}deeplink=$embeddedDeepLink"

        with(moduleBase.context) {
            moduleBase.setHeader(R.layout.presence_sdk_seat_upgrades_module_header)
            moduleBase.setLeftButtonText(getString(R.string.presence_sdk_seat_upgrades_button))
        }
        // The URL was fixed above when build ran, so a locale change after that does not reach it.
        moduleBase.setLeftClickListener {
            cookieResolver.openWebWithCookie(
                moduleBase.context,
                TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
                url,
                COOKIE_NAME
            )
        }
        return moduleBase
    }
}
