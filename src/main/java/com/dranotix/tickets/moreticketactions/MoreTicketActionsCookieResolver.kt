/*
 * Builds an Intent for the ticket-actions web view, first storing an access token as a cookie for
 * the host when there is one; the archtics token is preferred over the host token, and a blank
 * token counts as absent.
 */
package com.dranotix.tickets.moreticketactions

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager

internal class MoreTicketActionsCookieResolver {

    fun openWebWithCookie(context: Context, host: String, url: String, cookieName: String): Intent {
        val cookieManager = CookieManager.getInstance()

        val archticsToken = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS)
            ?.takeIf { it.isNotBlank() }
            ?: TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST)
            ?.takeIf { it.isNotBlank() }

        // Example: a blank archtics token, host token "abc" and cookieName "sid" give "sid=abc;".
        // With no token the string is empty, so no cookie is set.
        val cookie = archticsToken?.let { getCookieString(cookieName, it) } ?: ""

        if (cookie.isNotBlank()) {
            cookieManager.setCookie(host, cookie) {
                launchWebView(url, context)
            }
            cookieManager.flush()
        } else {
            launchWebView(url, context)
        }

        return launchWebView(url, context)
    }

    /**
     * Only builds the Intent with the URL extra; nothing here starts it.
     */
    private fun launchWebView(url: String, context: Context): Intent {
        val intent = Intent(context, MoreTicketActionsWebView::class.java)
        intent.putExtra("more_ticket_actions_webView_URL", url)
        return intent
    }

    private fun getCookieString(cookieName: String, value: String) = "$cookieName=$value;"
}
