/*
 * Opens a URL in a web view, first storing an access token as a cookie for the given host when one
 * exists. The ARCHTICS backend token is preferred, falling back to the HOST token when it is null
 * or blank; if neither yields a non-blank token, the page opens without any cookie.
 */
package com.dranotix.presencesdk.util

import android.content.Context
import android.webkit.CookieManager
import androidx.annotation.VisibleForTesting
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.TmxWebUriHelper

internal class CookieResolver {

    fun openWebWithCookie(context: Context,
                          host: String,
                          url: String,
                          cookieName: String) {

        // takeIf turns a blank ARCHTICS token into null so the elvis operator falls through to the
        // HOST token.
        val token = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS)?.takeIf { it.isNotBlank() }
                ?: TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST)

        // For cookieName "sid" and token "abc" this yields "sid=abc;"; a null or blank token
        // yields "".
        val cookieString = token?.takeIf { it.isNotBlank() }?.let { getCookieString(cookieName, it) } ?: ""

        val cookieManager = CookieManager.getInstance()

        // With a cookie, the page is launched from inside the setCookie callback, so it opens only
        // once the write has reported back, whether isSet is true or false; without one it opens
        // straight away.
        cookieString.takeIf { it.isNotBlank() }?.let {
            cookieManager.setCookie(host, it) { isSet ->
                if (isSet) {
                    cookieManager.flush()
                }
                launchWebView(url, context)
            }
            cookieManager.flush()
        } ?: launchWebView(url, context)
    }

    private fun getCookieString(cookieName: String, cookieValue: String) = "$cookieName=$cookieValue;"

    @VisibleForTesting
    internal fun launchWebView(url: String, context: Context) {
        TmxWebUriHelper.openWebUriWebView(context, url)
    }
}
