package com.dranotix.tickets.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web pages for the SDK: inside the SDK's own web view screen, or in the device browser.
 */
object TmxWebUriHelper {

    /** The intent that shows [url] in the SDK's web view screen; the caller starts it. */
    @JvmStatic
    @JvmOverloads
    fun openWebUriWebView(context: Context, url: String, title: String? = null): Intent =
        Intent(context, SimpleWebView::class.java)
            .putExtra(SimpleWebView.PARAM_URL, url)
            .putExtra(SimpleWebView.PARAM_TITLE, title)

    /** Shows [url] in the device's browser. */
    @JvmStatic
    fun openWebUriExternal(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Log.e("TmxWebUriHelper", "No browser for $url", e)
        }
    }
}
