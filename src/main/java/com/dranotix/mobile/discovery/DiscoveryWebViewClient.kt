/*
 * Routes a WebView's navigation through an optional DiscoveryListener and serves some requests
 * from bundled assets. Callbacks only reach the listener after setListener has been called; until
 * then they fall through to the default WebViewClient behaviour. Links whose path DiscoveryUtils
 * does not handle are handed to the listener and kept out of the WebView, except while
 * DiscoveryUtils.isSwitchingCountry is set. That flag is shared state: it is read in
 * shouldOverrideUrlLoading and cleared in onPageFinished, where the back history is also wiped.
 */
package com.dranotix.mobile.discovery

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dranotix.mobile.discovery.util.DiscoveryUtils
import com.dranotix.mobile.discovery.util.WebViewResourceMappingHelper

class DiscoveryWebViewClient : WebViewClient() {

    private var listener: DiscoveryListener? = null

    private var tag = "DiscoveryWebViewClient"

    fun setListener(listener: DiscoveryListener) {
        this.listener = listener
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the string "null" here, because toString on a null receiver returns
        // "null".
        val url = request?.url.toString()
        Log.i(tag, "disco sdk: shouldOverrideUrlLoading url:$url")
        val uri = Uri.parse(url)

        // While a country switch is in progress, every url loads inside the WebView, even one with
        // an unhandled path; returning true stops the WebView from loading the url itself.
        return if (!DiscoveryUtils.doesUrlContainHandledPath(uri) && !DiscoveryUtils.isSwitchingCountry) {
            // Paths the SDK does not handle are passed on to the listener as external urls.
            listener?.didLaunchExternalUrl(url)
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }


    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        Log.i(tag, "request url:${request?.url.toString()}")

        // If a local copy exists, the response is read from the app's assets; otherwise the
        // default returns null and the WebView fetches the resource normally.
        return if (WebViewResourceMappingHelper.isLocalResourceAvailable(request?.url.toString())) {
            WebViewResourceMappingHelper.loadFileFromAssertFolder(
                view?.context,
                request?.url.toString()
            )
        } else {
            super.shouldInterceptRequest(view, request)
        }

    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        listener?.onPageCommitVisible(view, url)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Home is an exact string match against DiscoveryUtils.homeUrl, while onPageStarted uses
        // isLoadingHome, so one navigation may report home or non-home from both callbacks.
        if (isHomeUrl(url)) {
            listener?.didLoadHome(url)
        } else {
            listener?.didLoadNonHome(url)
        }
    }

    private fun isHomeUrl(url: String): Boolean {
        return url == DiscoveryUtils.homeUrl
    }


    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted(url)
        if (DiscoveryUtils.isLoadingHome(url)) {
            listener?.didLoadHome(url)
        } else {
            listener?.didLoadNonHome(url)
        }

    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener?.onPageFinished(url)
        // The flag is reset before clearing history, so later link clicks are checked against
        // handled paths again and Back cannot return to pages from before the switch.
        if (DiscoveryUtils.isSwitchingCountry) {
            DiscoveryUtils.isSwitchingCountry = false
            view.clearHistory()
        }
    }
}
