package com.dranotix.purchase.internal.ui.checkout.javascriptinterface

import android.webkit.JavascriptInterface

import timber.log.Timber

/**
 * Implements the checkout bridge by logging each page call and passing its argument, if any, to a
 * callback property. Callbacks start out null, so a page event that arrives before the host
 * assigns one does nothing beyond its log line. The host sets these properties after construction,
 * and the page decides when they fire.
 */
class CheckoutJavaScriptInterfaceImpl(override val checkoutWebListener: CheckoutWebListener) :
    CheckoutJavaScriptInterface(checkoutWebListener) {
    override var onCartTimerUpdated: ((String) -> Unit)? = null
    override var onStartAnimation: (() -> Unit)? = null
    override var onStopAnimation: (() -> Unit)? = null
    override var onShowError: ((String) -> Unit)? = null
    override var onOrderCompleted: ((String) -> Unit)? = null
    override var onViewUpsell: (() -> Unit)? = null
    override var onViewShipping: (() -> Unit)? = null
    override var onViewBilling: (() -> Unit)? = null

    @JavascriptInterface
    override fun cartExpirationTimerDidUpdate(timeRemaining: String) {
        Timber.i("CheckoutJavaScriptInterfaceImpl.cartExpirationTimerDidUpdate -> $timeRemaining")
        onCartTimerUpdated?.invoke(timeRemaining)
    }

    @JavascriptInterface
    override fun startAnimating() {
        Timber.i("CheckoutJavaScriptInterfaceImpl.startAnimating")
        onStartAnimation?.invoke()
    }

    @JavascriptInterface
    override fun stopAnimating() {
        Timber.i("CheckoutJavaScriptInterfaceImpl.stopAnimating")
    }

    @JavascriptInterface
    override fun presentError(error: String) {
        Timber.i("CheckoutJavaScriptInterfaceImpl.presentError")
        onShowError?.invoke(error)
    }

    @JavascriptInterface
    override fun didCompleteOrder(json: String) {
        Timber.i("CheckoutJavaScriptInterfaceImpl.didCompleteOrder")
        // The order JSON is passed on as the raw string, so any parsing is left to the callback.
        onOrderCompleted?.invoke(json)
    }

    @JavascriptInterface
    override fun viewUpsells() {
        onViewUpsell?.invoke()
    }

    @JavascriptInterface
    override fun viewBilling() {
        onViewShipping?.invoke()
    }

    @JavascriptInterface
    override fun viewShipping() {
        onViewBilling?.invoke()
    }
}
