/*
 * Relays events from a ticket web view to the host screen. Each listener method logs its name
 * through Timber and forwards the event to a nullable callback property that the owner assigns. If
 * a callback is unset, the event is logged and then dropped. Page-view and user-action maps are
 * first converted by the injected mappers into UALPageView and UALUserAction objects before they
 * are passed on. Methods annotated with @JavascriptInterface are called by WebView on its
 * JavaScript bridge thread, so their callbacks run off the main thread unless the owner switches
 * threads.
 */
package com.dranotix.purchase.internal.ui.ticket.javascriptinterface

import android.webkit.JavascriptInterface
import com.dranotix.prepurchase.data.cart.Cart
import com.dranotix.prepurchase.data.transaction.Product
import com.dranotix.prepurchase.data.transaction.Transaction
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction
import com.dranotix.purchase.internal.ui.checkout.mapper.UALPageViewMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALUserActionMapper
import timber.log.Timber

internal class TicketWebViewListenerImpl(
    private val ualPageViewMapper: UALPageViewMapper,
    private val ualUserActionMapper: UALUserActionMapper
) : TicketWebViewListener {

    /**
     * These view callbacks start as null, so view events that arrive before the owner assigns them
     * are lost.
     */
    var onViewList: (() -> Unit)? = null
    var onViewMap: (() -> Unit)? = null
    var onViewOfferCard: (() -> Unit)? = null

    override fun didViewList() {
        Timber.i("TicketWebViewListener.didViewList")
        onViewList?.invoke()
    }

    override fun didViewMap() {
        Timber.i("TicketWebViewListener.didViewMap")
        onViewMap?.invoke()
    }

    override fun didViewOfferCard() {
        Timber.i("TicketWebViewListener.didViewOfferCard")
        onViewOfferCard?.invoke()
    }

    @JavascriptInterface
    override fun didStopOfferCard() {
        Timber.i("TicketWebViewListener.didStopOfferCard")
        onViewList?.invoke()
    }

    /**
     * This property shares its name with the method below. Inside that method the name resolves to
     * this property, so the JSON string is passed through without being parsed.
     */
    override var didViewQueueIt: ((String) -> Unit)? = null

    override fun didViewQueueIt(json: String) {
        Timber.i("TicketWebViewListener.didViewQueueIt")
        didViewQueueIt?.invoke(json)
    }

    var onError: ((String) -> Unit)? = null

    @JavascriptInterface
    override fun didPresentError(error: String?) {
        Timber.i("TicketWebViewListener.didPresentError")
        // A null error becomes an empty string, because onError only accepts a non-null String.
        onError?.invoke(error ?: "")
    }

    var onStopAnimation: (() -> Unit)? = null

    @JavascriptInterface
    override fun stopAnimating() {
        Timber.i("TicketWebViewListener.stopAnimating")
        onStopAnimation?.invoke()
    }

    var onStartAnimation: (() -> Unit)? = null

    @JavascriptInterface
    override fun startAnimating() {
        Timber.i("TicketWebViewListener.startAnimating")
        onStartAnimation?.invoke()
    }

    override fun didAddToCart(cart: Cart, products: List<Product>, customAttributes: Map<String, String>) {
        TODO("Not yet implemented")
    }

    override fun didTransaction(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String>
    ) {
        TODO("Not yet implemented")
    }

    override var onLoginStatusRequestedCallback: (() -> Unit)? = null

    override fun onLoginStatusRequested() {
        Timber.i("TicketWebViewListener.onLoginStatusRequested")
        onLoginStatusRequestedCallback?.invoke()
    }

    /**
     * This callback is separate from onShowSignInWithJsonCallback. Which one fires depends on
     * whether the sign-in request carries JSON.
     */
    var onShowSignInCallback: (() -> Unit)? = null

    override fun onShowSignIn() {
        Timber.i("TicketWebViewListener.onShowSignIn")
        onShowSignInCallback?.invoke()
    }

    var onUpdateLoginCallback: (() -> Unit)? = null

    override fun onUpdateLogin() {
        Timber.i("TicketWebViewListener.onUpdateLogin")
        onUpdateLoginCallback?.invoke()
    }

    override var onInitMFACallback: ((String) -> Unit)? = null

    override fun onInitMFA(json: String) {
        Timber.i("TicketWebViewListener.onInitMFA")
        onInitMFACallback?.invoke(json)
    }

    override var onShowSignInWithJsonCallback: ((String) -> Unit)? = null

    /**
     * This overload routes the JSON payload to its own callback rather than to
     * onShowSignInCallback.
     */
    override fun onShowSignIn(json: String) {
        Timber.i("TicketWebViewListener.onShowSignIn(json)")
        onShowSignInWithJsonCallback?.invoke(json)
    }

    override var onPageViewed: ((UALPageView) -> Unit)? = null

    override fun didViewPage(pageView: Map<String, String>) {
        Timber.i("TicketWebViewListener: didViewPage called")
        // The map is converted even when onPageViewed is unset, so the mapper runs for every page
        // view.
        val ualPageView = ualPageViewMapper.fromMap(pageView)
        onPageViewed?.invoke(ualPageView)
    }

    override var onActionPerformed: ((UALUserAction) -> Unit)? = null

    override fun didPerformActionWith(action: Map<String, String>) {
        Timber.i("TicketWebViewListener: didPerformActionWith called")
        // As with page views, the mapper runs on every action, whether or not onActionPerformed is
        // assigned.
        val ualUserAction = ualUserActionMapper.fromMap(action)
        onActionPerformed?.invoke(ualUserAction)
    }
}
