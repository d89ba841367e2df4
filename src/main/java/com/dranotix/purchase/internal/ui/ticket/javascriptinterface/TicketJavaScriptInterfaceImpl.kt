/*
 * Concrete bridge for the ticket WebView: every callback starts as null, and each method exposed
 * to JavaScript writes an info log line, then invokes its matching callback and passes any string
 * payload through unchanged. Owners must assign the callbacks before the page starts calling,
 * because a call that arrives while its callback is null is logged and then dropped without error.
 */
package com.dranotix.purchase.internal.ui.ticket.javascriptinterface

import android.webkit.JavascriptInterface
import timber.log.Timber

internal class TicketJavaScriptInterfaceImpl(ticketWebViewListener: TicketWebViewListener) :
    TicketJavaScriptInterface(ticketWebViewListener) {
    /**
     * Each property is read on the JavaScript thread when its call arrives, so setting one back to
     * null stops forwarding for that event from then on.
     */
    override var onError: ((error: String) -> Unit)? = null
    override var didViewQueueIt: ((payload: String) -> Unit)? = null
    override var onStartAnimation: (() -> Unit)? = null
    override var onStopAnimation: (() -> Unit)? = null
    override var onShowSignInCallback: (() -> Unit)? = null
    override var onShowSignInWithJsonCallback: ((jsonString: String) -> Unit)? = null
    override var onViewList: (() -> Unit)? = null
    override var onViewMap: (() -> Unit)? = null
    override var onViewOfferCard: (() -> Unit)? = null
    override var onLoginStatusRequestedCallback: (() -> Unit)? = null
    override var onInitMFACallback: ((jsonString: String) -> Unit)? = null
    override var onUpdateLoginCallback: (() -> Unit)? = null
    override var onSignOut: (() -> Unit)? = null
    override var enableCalendar: (() -> Unit)? = null
    override var appSpaLoaded: ((parameters: String) -> Unit)? = null

    /**
     * The annotation is repeated because Java method annotations are not inherited by overrides,
     * and the WebView exposes only methods that carry it themselves.
     */
    @JavascriptInterface
    override fun viewQueueIt(json: String) {
        Timber.i("TicketJavaScriptInterface: viewQueueIt called")
        didViewQueueIt?.invoke(json)
    }

    @JavascriptInterface
    override fun didPresentError(error: String?) {
        Timber.i("TicketJavaScriptInterface: didPresentError called")
        // A null from the script reaches onError as an empty string, so didPresentError(null)
        // calls onError("") while didPresentError("timeout") calls onError("timeout"); handlers
        // cannot tell null apart from an empty message.
        onError?.invoke(error ?: "")
    }

    @JavascriptInterface
    override fun stopAnimating() {
        Timber.i("TicketJavaScriptInterface: stopAnimating called")
        onStopAnimation?.invoke()
    }

    @JavascriptInterface
    override fun startAnimating() {
        Timber.i("TicketJavaScriptInterface: startAnimating called")
        onStartAnimation?.invoke()
    }

    @JavascriptInterface
    override fun onShowSignIn() {
        Timber.i("TicketJavaScriptInterface: onShowSignIn called")
        onShowSignInCallback?.invoke()
    }

    @JavascriptInterface
    override fun onShowSignIn(json: String) {
        Timber.i("TicketJavaScriptInterface: onShowSignIn(json) called")
        onShowSignInWithJsonCallback?.invoke(json)
    }

    @JavascriptInterface
    override fun didViewList() {
        Timber.i("TicketJavaScriptInterface: didViewList called")
        onViewList?.invoke()
    }

    @JavascriptInterface
    override fun didViewMap() {
        Timber.i("TicketJavaScriptInterface: didViewMap called")
        onViewMap?.invoke()
    }

    @JavascriptInterface
    override fun didViewOfferCard() {
        Timber.i("TicketJavaScriptInterface: didViewOfferCard called")
        onViewOfferCard?.invoke()
    }

    @JavascriptInterface
    override fun onLoginStatusRequested() {
        Timber.i("TicketJavaScriptInterface: onLoginStatusRequested called")
        onLoginStatusRequestedCallback?.invoke()
    }

    @JavascriptInterface
    override fun appviewInitMFA(json: String) {
        Timber.i("TicketJavaScriptInterface: appviewInitMFA called")
        onInitMFACallback?.invoke(json)
    }

    @JavascriptInterface
    override fun onUpdateLogin() {
        Timber.i("TicketJavaScriptInterface: onUpdateLogin called")
        onUpdateLoginCallback?.invoke()
    }

    @JavascriptInterface
    override fun appviewSignOut() {
        Timber.i("TicketJavaScriptInterface: appviewSignOut called")
        onSignOut?.invoke()
    }

    @JavascriptInterface
    override fun appviewEnableCalendar() {
        Timber.i("TicketJavaScriptInterface: appviewEnableCalendar called")
        enableCalendar?.invoke()
    }

    @JavascriptInterface
    override fun appviewSpaLoad(jsonString: String) {
        // Unlike the other methods, this log line includes the whole payload string.
        Timber.i("TicketJavaScriptInterface: appviewSpaLoad called $jsonString")
        appSpaLoaded?.invoke(jsonString)
    }
}
