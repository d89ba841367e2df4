package com.dranotix.prepurchase.unified

import android.webkit.WebView

/**
 * Default methods act only when the implementing class is a WebView.
 */
internal interface UnifiedWebView {
    fun appviewLoginStatusUpdated(isAuthenticated: Boolean) {
        forWebView {
            UnifiedWebViewUtil.appviewLoginStatusUpdated(it, isAuthenticated)
        }
    }

    // Runs the action only when the implementation is itself a WebView
    fun forWebView(action: (WebView) -> Any) {
        if (this is WebView) {
            action(this)
        }
    }
}
