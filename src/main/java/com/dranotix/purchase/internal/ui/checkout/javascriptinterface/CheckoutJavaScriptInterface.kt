/*
 * Declares the bridge that a checkout web page calls through WebView's JavaScript interface. Each
 * annotated method is an entry point from the page and is paired with a nullable callback property
 * that native code assigns to receive that event. The same listener is passed up to
 * UnifiedJsInterface, so the shared bridge holds it too.
 */
package com.dranotix.purchase.internal.ui.checkout.javascriptinterface

import android.webkit.JavascriptInterface

import com.dranotix.prepurchase.unified.UnifiedJsInterface

/**
 * checkoutWebListener is open so that a subclass can redeclare it as its own property, as the
 * implementation does.
 */
abstract class CheckoutJavaScriptInterface(open val checkoutWebListener: CheckoutWebListener) : UnifiedJsInterface(checkoutWebListener) {
    @JavascriptInterface
    abstract fun cartExpirationTimerDidUpdate(timeRemaining: String)
    abstract var onCartTimerUpdated: ((String) -> Unit)?

    @JavascriptInterface
    abstract fun startAnimating()
    abstract var onStartAnimation: (() -> Unit)?

    @JavascriptInterface
    abstract fun stopAnimating()
    abstract var onStopAnimation: (() -> Unit)?

    @JavascriptInterface
    abstract fun presentError(error: String)
    abstract var onShowError: ((String) -> Unit)?

    @JavascriptInterface
    abstract fun didCompleteOrder(json: String)
    abstract var onOrderCompleted: ((String) -> Unit)?

    @JavascriptInterface
    abstract fun viewUpsells()
    abstract var onViewUpsell: (() -> Unit)?

    @JavascriptInterface
    abstract fun viewBilling()
    abstract var onViewShipping: (() -> Unit)?

    @JavascriptInterface
    abstract fun viewShipping()
    abstract var onViewBilling: (() -> Unit)?
}
