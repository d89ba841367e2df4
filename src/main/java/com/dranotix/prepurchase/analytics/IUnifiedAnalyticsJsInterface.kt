package com.dranotix.prepurchase.analytics

import android.webkit.JavascriptInterface

/**
 * Analytics calls the page makes; each payload is a JSON string.
 */
interface IUnifiedAnalyticsJsInterface {
    @JavascriptInterface
    fun appviewLogPageView(json: String)

    @JavascriptInterface
    fun appviewLogAction(json: String)

    @JavascriptInterface
    fun appviewTransactionEvent(json: String)

    @JavascriptInterface
    fun appviewAddToCartEvent(json: String)
}
