/*
 * Builds a WebView intent for a url. When the event source maps to a backend with a non-blank
 * stored access token, it first sets that token as a cookie for the host. The intent is then
 * opened through TmxWebUriHelper.
 */
package com.dranotix.tickets.util

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.toBackendName
import com.dranotix.tickets.login.TokenManager

class CookieResolver {

    fun openWebWithCookie(
        context: Context,
        host: String,
        url: String,
        cookieName: String,
        eventSource: EventSource?
    ): Intent {
        val backendname = eventSource?.toBackendName()
        // This is null when eventSource is null; otherwise it is the stored access token for that
        // backend name.
        var cookieValue = backendname?.let {
            TokenManager.getInstance(context).getAccessToken(it)
        }
        var cookieString = ""
        cookieValue?.let {
            // A blank token counts as absent, so cookieString stays empty and no cookie is set.
            cookieValue = it.ifBlank { null }
            cookieValue?.let { value ->
                cookieString =
                    getCookieString(cookieName, value)
            }
        }
        val manager = CookieManager.getInstance()
        if (cookieString.isNotBlank()) {
            manager.setCookie(host, cookieString) {
                launchWebView(url, context)
            }
            // flush writes the cookie store to persistent storage.
            manager.flush()
        } else {
            launchWebView(url, context)
        }
        return launchWebView(url, context)
    }

    /**
     * For example, name "a" and value "b" give "a=b;".
     */
    private fun getCookieString(
        cookieName: String,
        cookieVal: String
    ) = "$cookieName=$cookieVal;"

    private fun launchWebView(url: String, context: Context): Intent {
        return TmxWebUriHelper.openWebUriWebView(context, url)
    }
}
