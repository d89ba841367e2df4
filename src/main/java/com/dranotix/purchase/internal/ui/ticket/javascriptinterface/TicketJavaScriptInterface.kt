/*
 * Declares the JavaScript-facing contract for the ticket WebView, pairing each event the page can
 * raise with a nullable callback property and a bridge method; a concrete subclass forwards each
 * call to its callback. The listener is kept as a public property and also passed to
 * UnifiedJsInterface, which still handles the two overridden appview methods after they log.
 * Bridge methods run on the WebView's JavaScript thread rather than the main thread, so a callback
 * that touches views must post back to the UI thread.
 */
package com.dranotix.purchase.internal.ui.ticket.javascriptinterface

import android.webkit.JavascriptInterface
import com.dranotix.prepurchase.unified.UnifiedJsInterface
import timber.log.Timber

internal abstract class TicketJavaScriptInterface(val ticketWebViewListener: TicketWebViewListener) :
    UnifiedJsInterface(ticketWebViewListener) {

    abstract var onError: ((error: String) -> Unit)?

    abstract var didViewQueueIt: ((payload: String) -> Unit)?
    @JavascriptInterface
    abstract fun viewQueueIt(json: String)
    /**
     * Nullable because the script can pass null or undefined; the subclass decides how that
     * reaches onError.
     */
    @JavascriptInterface
    abstract fun didPresentError(error: String?)

    abstract var onStartAnimation: (() -> Unit)?
    @JavascriptInterface
    abstract fun startAnimating()

    abstract var onStopAnimation: (() -> Unit)?
    @JavascriptInterface
    abstract fun stopAnimating()

    abstract var onShowSignInCallback: (() -> Unit)?
    @JavascriptInterface
    abstract fun onShowSignIn()

    /**
     * Overloads onShowSignIn(); the bridge tells the two apart by how many arguments the script
     * passes.
     */
    abstract var onShowSignInWithJsonCallback: ((jsonString: String) -> Unit)?
    @JavascriptInterface
    abstract fun onShowSignIn(json: String)

    abstract var onViewList: (() -> Unit)?
    @JavascriptInterface
    abstract fun didViewList()

    abstract var onViewMap: (() -> Unit)?
    @JavascriptInterface
    abstract fun didViewMap()

    abstract var onViewOfferCard: (() -> Unit)?
    @JavascriptInterface
    abstract fun didViewOfferCard()

    abstract var onLoginStatusRequestedCallback: (() -> Unit)?
    @JavascriptInterface
    override fun appviewGetLoginStatus() {
        Timber.i("TicketJavaScriptInterface: appviewGetLoginStatus called")
        super.appviewGetLoginStatus()
    }

    @JavascriptInterface
    abstract override fun appviewInitMFA(json: String)

    abstract var onInitMFACallback: ((jsonString: String) -> Unit)?
    @JavascriptInterface
    abstract fun onLoginStatusRequested()

    // Update Login
    abstract var onUpdateLoginCallback: (() -> Unit)?

    @JavascriptInterface
    abstract fun onUpdateLogin()

    // Show Sign In
    @JavascriptInterface
    override fun appviewShowSignIn(json: String) {
        Timber.i("TicketJavaScriptInterface: appviewShowSignIn() called")
        super.appviewShowSignIn(json)
    }

    // Appview Sign Out
    abstract var onSignOut: (() -> Unit)?

    @JavascriptInterface
    abstract fun appviewSignOut()

    // Appview Calendar
    abstract var enableCalendar: (() -> Unit)?

    @JavascriptInterface
    abstract fun appviewEnableCalendar()

    // Appview SPA Load
    abstract var appSpaLoaded: ((parameters: String) -> Unit)?

    @JavascriptInterface
    abstract fun appviewSpaLoad(jsonString: String)
}
