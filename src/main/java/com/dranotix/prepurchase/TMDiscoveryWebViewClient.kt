/*
 * Routes navigation for the discovery WebView. When a link is on a handled path, or a country
 * switch is in progress, desktop and pre-purchase URLs go to the listener for interception and
 * other URLs load normally; all remaining links are handed off as external. Page lifecycle events
 * and errors are forwarded to an optional listener, and each load is classed as home or non-home.
 * The shared DiscoveryUtils.isSwitchingCountry flag is read during navigation and reset by the
 * next finished page, which also clears history.
 */
package com.dranotix.prepurchase

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dranotix.prepurchase.util.DiscoveryUtils
import com.dranotix.prepurchase.util.isPrePurchaseURL
import com.dranotix.prepurchase.util.isTMDesktop

import timber.log.Timber

/**
 * WebClient for the [TMDiscoveryWebView].
 */
class TMDiscoveryWebViewClient : WebViewClient() {

    /**
     * The listener is nullable so destroyClient can detach it, and every callback uses a safe
     * call, so nothing fires without one.
     */
    private var listener: TMDiscoveryListener? = null

    fun setListener(listener: TMDiscoveryListener?) {
        this.listener = listener
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the string "null" here.
        val url = request?.url.toString()
        Timber.i("disco sdk: shouldOverrideUrlLoading url:$url")

        val uri: Uri = Uri.parse(url)

        return when {

            // Returning true cancels the WebView's own load; the super call returns false, so the
            // load goes ahead.
            DiscoveryUtils.doesUrlContainHandledPath(uri) || DiscoveryUtils.isSwitchingCountry -> {

                when {
                    uri.isTMDesktop() || url.isPrePurchaseURL() -> {

                        listener?.shouldInterceptURL(uri)
                        true
                    }
                    else -> super.shouldOverrideUrlLoading(view, request)
                }

            }
            else -> {

                listener?.didLaunchExternalUrl(url)
                true
            }
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        Timber.i("request url: ${request?.url}")
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        listener?.onPageCommitVisible(view, url)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // This is exact string equality with the two stored home URLs, so any change in query
        // makes the URL count as non-home.
        if (isHomeUrl(url)) {
            listener?.didLoadHome(url)
        } else {
            listener?.didLoadNonHome(url)
        }
    }

    private fun isHomeUrl(url: String): Boolean {
        return (url == DiscoveryUtils.homeUrl || url == DiscoveryUtils.defaultDiscoveryHomeUrl)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d("Current url -> $url")

        listener?.onPageStarted(url)

        // This check uses DiscoveryUtils.isLoadingHome rather than isHomeUrl, and one load can
        // report didLoadHome from both this callback and doUpdateVisitedHistory.
        if (DiscoveryUtils.isLoadingHome(url)) {
            listener?.didLoadHome(url)
        } else {
            listener?.didLoadNonHome(url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener?.onPageFinished(url)

        if (DiscoveryUtils.isSwitchingCountry) {
            DiscoveryUtils.isSwitchingCountry = false
            // On TMDiscoveryWebView this clearHistory call also empties visitedUrls, once per
            // country switch.
            view.clearHistory()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        listener?.onWebViewError(view, request, error)
    }
}
