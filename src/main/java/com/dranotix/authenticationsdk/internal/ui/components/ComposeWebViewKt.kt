package com.dranotix.authenticationsdk.internal.ui.components

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun ComposeWebView(
    context: Context,
    url: String,
    forceNewSession: Boolean = false,
    client: WebViewClient? = null
) {
    // The factory runs once per WebView, so the settings and client are applied once; update runs
    // on every recomposition and reloads the current url, or keeps it until a pending reset is done.
    AndroidView(factory = {
        WebView(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Cookie removal is asynchronous, so the cache is cleared and the client attached only
            // inside its callback. The first page is loaded from that callback too.
            if (forceNewSession) {
                tag = url
                // The client is attached only once the old cookies are gone
                CookieManager.getInstance().removeAllCookies {
                    val webSettings: WebSettings = settings
                    // LOAD_NO_CACHE stays set on this WebView after the reset, so later loads also
                    // skip the cache.
                    webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                    clearHistory()
                    clearCache(true)
                    clearFormData()
                    client?.let {
                        webViewClient = it
                    }
                    val pendingUrl = tag as String
                    tag = null
                    loadUrl(pendingUrl)
                }
            } else {
                client?.let {
                    webViewClient = it
                }
            }
        }
    }, update = {
        if (it.tag == null) it.loadUrl(url) else it.tag = url
    })
}
