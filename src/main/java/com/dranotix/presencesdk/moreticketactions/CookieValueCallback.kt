package com.dranotix.presencesdk.moreticketactions

import android.content.Context
import android.webkit.CookieManager
import android.webkit.ValueCallback

/**
 * Called by the cookie store once the session cookie for host has been handled; the more ticket
 * actions page is opened then, so it loads with the cookie in place.
 */
internal class CookieValueCallback(
    private val cookieManager: CookieManager,
    private val resolver: MoreTicketActionsCookieResolver,
    private val cookieValue: String,
    private val host: String,
    private val url: String,
    private val context: Context
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        resolver.launchWebView(url, context)
    }
}
