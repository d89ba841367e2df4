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
    // on every recomposition and reloads the current url.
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
            // inside its callback. A page loaded before the callback runs has no client yet.
            if (forceNewSession) {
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
                }
            } else {
                client?.let {
                    webViewClient = it
                }
            }
        }
    }, update = {
        it.loadUrl(url)
    })
}
