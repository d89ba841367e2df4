/*
 * Callback properties and methods that a ticket WebView owner implements, extending
 * UnifiedWebListener; TicketJavaScriptInterface keeps one and hands it to its base class.
 */
package com.dranotix.purchase.internal.ui.ticket.javascriptinterface

import com.dranotix.prepurchase.unified.UnifiedWebListener
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction

internal interface TicketWebViewListener : UnifiedWebListener {
    var onPageViewed:((pageView: UALPageView) -> Unit)?

    var onActionPerformed:((action: UALUserAction) -> Unit)?
    fun didViewQueueIt(json: String)
    /**
     * Kotlin lets this property share a name with the function above, because one is a property
     * and the other a function.
     */
    var didViewQueueIt:((jsonString: String) -> Unit)?

    fun didStopOfferCard()

    fun stopAnimating()

    fun startAnimating()

    fun didViewMap()

    fun didViewList()

    fun didViewOfferCard()

    fun didPresentError(error: String?)

    var onLoginStatusRequestedCallback: (() -> Unit)?

    var onInitMFACallback: ((jsonString: String) -> Unit)?

    var onShowSignInWithJsonCallback: ((jsonString: String) -> Unit)?
}
