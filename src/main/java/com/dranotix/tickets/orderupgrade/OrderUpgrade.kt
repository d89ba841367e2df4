/*
 * Opens the order upgrade page in an external browser, first trying to put the user's access token
 * into a cookie for that host. The HOST backend token is used unless it is null or blank, falling
 * back to the ARCHTICS one. With a cookie, the launch waits for the setCookie callback; without
 * one, it happens at once.
 */
package com.dranotix.tickets.orderupgrade

import android.content.Context
import android.webkit.CookieManager
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.TmxWebUriHelper

class OrderUpgrade {

    fun openOrderUpgradeWebView(context: Context, forClientID: String?) {

        val accessToken =
            TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST).let { hostToken ->
                hostToken?.takeIf { it.isNotBlank() }
                    ?: TokenManager.getInstance(context)
                        .getAccessToken(TMLoginApi.BackendName.ARCHTICS)
            }

        val cookieString = accessToken?.takeIf { it.isNotBlank() }?.let {
            getCookieString(it) ?: ""
        } ?: run { "" }

        val cookieManager = CookieManager.getInstance()
        // The block yields true when the callback will launch and false otherwise; the trailing
        // takeIf launches only on false, so the page is not opened twice.
        cookieManager.run {
            if (cookieString.isNotBlank()) {
                setCookie(TmxGlobalConstants.HOST_AM_TICKETMASTER, cookieString) {
                    launchWebView(forVenue = forClientID, context)
                }
                // flush writes the cookie to storage so it outlasts this process.
                flush()
                true.also {}
            } else {
                false.also {}
            }
        }?.takeIf { it == false }?.run { launchWebView(forVenue = forClientID, context) }

    }

    private fun getCookieString(token: String) = "amsotc=$token;"

    private fun launchWebView(forVenue: String?, context: Context) {

        val baseUrl = TmxGlobalConstants.HOST_AM_TICKETMASTER

        // Example: forVenue "abc" opens the host with "abc" appended directly, with no separator;
        // null or blank opens the host alone.
        val readContentUrl = forVenue?.takeIf { it.isNotBlank() }?.let {
            baseUrl.plus(it)
        } ?: baseUrl

        TmxWebUriHelper.openWebUriExternal(
            context,
            readContentUrl
        )
    }

}
