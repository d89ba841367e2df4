/*
 * Opens a URL in MoreTicketActionsWebView, first storing the user's access token as a WebView
 * cookie for the given host when a non-blank token exists. Without a token the screen opens
 * directly; otherwise control passes to CookieValueCallback along with the same url and context.
 */
package com.dranotix.presencesdk.moreticketactions

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager

class MoreTicketActionsCookieResolver {
    fun openWebWithCookie(
        context: Context,
        host: String,
        url: String,
        cookieName: String,
    ) {
        val tokenManager = TokenManager.getInstance(context)
        // A blank ARCHTICS token counts as missing, so the HOST token is tried, and that one may
        // itself be null or blank.
        val token =
            tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS)?.takeIf { it.isNotBlank() }
                ?: tokenManager.getAccessToken(
                    TMLoginApi.BackendName.HOST,
                )

        val cookieValue =
            token?.takeIf { it.isNotBlank() }
                ?.let { getCookieString(cookieName, it) }
                ?: ""
        val cookieManager = CookieManager.getInstance()

        if (cookieValue.isNotBlank().or(false)) {
            cookieManager.setCookie(
                host,
                cookieValue,
                CookieValueCallback(cookieManager, this, cookieValue, host, url, context),
            )
            // Writes the pending cookie to persistent storage.
            cookieManager.flush()
        } else {
            launchWebView(url, context)
        }
    }

    /**
     * Example: cookieName "sid" and token "abc" give "sid=abc;".
     */
    private fun getCookieString(cookieName: String, token: String) = "$cookieName=$token;"

    /**
     * The URL reaches the activity as the "more_ticket_actions_webView_URL" extra.
     */
    internal fun launchWebView(url: String, context: Context) {
        Intent(context, MoreTicketActionsWebView::class.java).apply {
            putExtra("more_ticket_actions_webView_URL", url)
        }.let {
            context.startActivity(it)
        }
    }
}
