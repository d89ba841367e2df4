/*
 * Runs a checkout web page in a WebView and turns its signals into UI state and analytics reports.
 * onLoad stores the configuration and wires callbacks onto the JavaScript interface. It then
 * starts a coroutine that sets the title and subtitle, starts the progress-bar timer, saves a
 * cookie and publishes a rewritten checkout URL for the view to load. The view observes the
 * LiveData fields and reports WebView events back through onPageLoaded, onWebViewError and
 * onConsoleMessage. Page callbacks forward page views, cart additions and completed orders to the
 * optional listeners and the analytics tracker.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.analytics.google.Product
import com.dranotix.analytics.google.ScreenName
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.entity.AnalyticsAppIDs
import com.dranotix.purchase.entity.TMPurchaseOrder
import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.exception.TMWebViewException
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutState
import com.dranotix.purchase.internal.ui.checkout.entity.OrderData
import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutJavaScriptInterface
import com.dranotix.purchase.internal.ui.checkout.mapper.OrderDataMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.TMPurchaseOrderMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALCommerceEventMapper
import com.dranotix.purchase.internal.ui.ticket.SubtitleDateFormatter
import com.dranotix.purchase.internal.ui.webview.ProgressBarTimer
import com.dranotix.purchase.internal.usecase.checkout.UpdateCheckoutUrlUseCase
import com.dranotix.purchase.internal.usecase.cookie.SaveCheckoutCookieParams
import com.dranotix.purchase.internal.usecase.cookie.SaveCheckoutCookieUseCase
import com.dranotix.purchase.internal.util.Event
import com.dranotix.purchase.internal.util.TimeDuration
import com.dranotix.purchase.internal.util.isSuccess
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener

import java.net.URL

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The class implements CartTimerDelegate and SubtitleDateFormatter by delegating to the injected
 * instances, so setSubtitle and the timer calls resolve to those objects. cartTimerDelegate stays
 * internal so the same instance can also be reached directly.
 */
internal class CheckoutViewModel(
    private val saveCheckoutCookieUseCase: SaveCheckoutCookieUseCase,
    private val updateCheckoutUrlUseCase: UpdateCheckoutUrlUseCase,
    private val timeDuration: TimeDuration,
    private val progressBarTimer: ProgressBarTimer,
    private val checkoutJavaScriptInterface: CheckoutJavaScriptInterface,
    private val tmPurchaseOrderMapper: TMPurchaseOrderMapper,
    private val orderDataMapper: OrderDataMapper,
    private val subtitleDateFormatter: SubtitleDateFormatter,
    internal val cartTimerDelegate: CartTimerDelegate,
    private val checkoutUALCommerceEventMapper: UALCommerceEventMapper,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker
) : ViewModel(),
    CartTimerDelegate by cartTimerDelegate,
    SubtitleDateFormatter by subtitleDateFormatter {

    /**
     * Each pair keeps the mutable holder private and exposes it read-only, so only this class can
     * change what the view observes.
     */
    private val titleMutableLiveData = MutableLiveData<String>()
    val titleLiveData: LiveData<String> = titleMutableLiveData
    private val transactionCompletedMutableLiveData = MutableLiveData<Boolean>()
    val transactionCompletedLiveData: LiveData<Boolean> = transactionCompletedMutableLiveData
    private val loadUrlMutableLiveData = MutableLiveData<String>()
    val loadUrlLiveData: LiveData<String> = loadUrlMutableLiveData
    private val loadingMutableLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingMutableLiveData
    private val webpageLoadedMutableLiveData = MutableLiveData<Boolean>()
    val webpageLoadedLiveData: LiveData<Boolean> = webpageLoadedMutableLiveData
    private val errorMutableLiveData = MutableLiveData<Exception>()
    val errorLiveData: LiveData<Exception> = errorMutableLiveData
    /**
     * Unlike the other holders, this mutable one is internal, so code elsewhere in the module can
     * post to it as well.
     */
    internal val showCartTimerMutableLiveData = MutableLiveData<Event<Boolean>>()
    val showCartTimerLiveData: LiveData<Event<Boolean>> = showCartTimerMutableLiveData
    private val openTicketListMutableLiveData = MutableLiveData<Event<Unit>>()
    val openTicketListLiveData: LiveData<Event<Unit>> = openTicketListMutableLiveData

    /**
     * Only onCartExpired and onCheckoutCanceled move this away from CHECKOUT_PENDING, and
     * shouldGoBack reads it.
     */
    private var checkoutState: CheckoutState = CheckoutState.CHECKOUT_PENDING

    /**
     * Stays null until onLoad runs. Every user-analytics callback is guarded by a null check on
     * it, so page events that arrive earlier are not reported to that listener.
     */
    private var eventDetails: DiscoveryEvent? = null
    private var tmMarketDomain: TMMarketDomain? = null

    /**
     * Null before onLoad, so tracker configurations built earlier carry null IDs.
     */
    private var analyticAppIDs: AnalyticsAppIDs? = null

    // Name under which the JavaScript interface is exposed to the web page
    val javascriptInterfaceName: String = "android"
    /**
     * Exposes the injected interface so the view can register it with the WebView under
     * javascriptInterfaceName.
     */
    val javascriptInterface: CheckoutJavaScriptInterface
        get() = checkoutJavaScriptInterface
    /**
     * onLoad overwrites all three listeners, even with null. The page callbacks read these fields
     * when they fire, so a later reassignment takes effect at once.
     */
    var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null
    var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    var tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null

    /**
     * Holds the raw URL from the params until the coroutine in onLoad replaces it with the
     * rewritten one.
     */
    private var checkoutUrl: String = ""

    fun onLoad(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        checkoutParams: CheckoutParams,
        tmPurchaseNavigationListener: TMPurchaseNavigationListener?,
        tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener?,
        tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener?,
        analyticsAppIDs: AnalyticsAppIDs
    ) {
        checkoutUrl = checkoutParams.checkoutUrl
        tmMarketDomain = tmPurchaseWebsiteConfiguration.hostType
        eventDetails = checkoutParams.discoveryEvent
        analyticAppIDs = analyticsAppIDs
        // The loading state is posted before the coroutine starts, so the progress bar shows while
        // the cookie is still being saved.
        isWebpageLoading(true)
        this.tmPurchaseNavigationListener = tmPurchaseNavigationListener
        this.tmPurchaseUserAnalyticsListener = tmPurchaseUserAnalyticsListener
        this.tmPurchaseWebAnalyticsListener = tmPurchaseWebAnalyticsListener
        // Callbacks are wired before the URL is published, so the page cannot raise events that
        // have no handler yet.
        setupListeners()
        // viewModelScope runs on the main thread, which is why this block may set values directly.
        // The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // A null event name produces an empty title rather than leaving the title unset.
            titleMutableLiveData.value = checkoutParams.discoveryEvent.name ?: ""
            setSubtitle(checkoutParams.discoveryEvent)
            // The launched coroutine's own scope is passed as the second argument, tying the timer
            // to this launch.
            progressBarTimer.startProgressBarTimer(CheckoutViewModelOnLoadClosure1x1(this@CheckoutViewModel), this)
            val resultant = saveCheckoutCookieUseCase.invoke(
                SaveCheckoutCookieParams(tmPurchaseWebsiteConfiguration.hostType, checkoutParams.accessToken)
            )
            // The result is only logged. A failed cookie save does not stop the URL from being
            // rewritten and loaded.
            if (resultant.isSuccess()) {
                Timber.i("Cookie use case success")
            } else {
                Timber.i("Cookie use case error = ${resultant.error}")
            }
            // The rewrite starts again from the params URL rather than the field, so the same
            // input always produces the same output.
            checkoutUrl = updateCheckoutUrlUseCase.updateCheckoutUrl(checkoutParams.checkoutUrl,
                tmPurchaseWebsiteConfiguration.hostType)
            // The URL is published only after the cookie step has finished, whether it succeeded
            // or failed.
            loadUrlMutableLiveData.value = checkoutUrl
            // Marks the start time, which onPageLoaded pairs with an end time.
            timeDuration.setStartTime()
        }
    }

    /**
     * The prefix is prepended with no separator. For example, an input of " X" yields
     * "TM-Android-Mobile-App/1.0 X", so the caller must supply any leading space.
     */
    fun buildUserAgentString(userAgentString: String): String = "TM-Android-Mobile-App/1.0$userAgentString"

    fun onPageLoaded() {
        isWebpageLoading(false)
        // The end time is set and then the timer is cleared at once, leaving it empty for the next
        // setStartTime.
        timeDuration.setEndTime()
        timeDuration.clear()
    }

    /**
     * The navigation event is posted before the listener is told. onCheckoutCanceled uses the
     * opposite order.
     */
    fun onCartExpired() {
        checkoutState = CheckoutState.CART_TIME_EXPIRED
        openTicketListMutableLiveData.value = Event(Unit)
        eventDetails?.let {
            tmPurchaseUserAnalyticsListener?.onCheckoutFinished(
                it,
                TMCheckoutEndReason.CartTimerExpired
            )
        }
    }

    fun onCheckoutCanceled() {
        checkoutState = CheckoutState.CHECKOUT_CANCELED
        eventDetails?.let {
            tmPurchaseUserAnalyticsListener?.onCheckoutFinished(
                it,
                TMCheckoutEndReason.UserDismissedCheckout
            )
        }
        openTicketListMutableLiveData.value = Event(Unit)
    }

    /**
     * The URL is published as given. It skips the rewrite use case and leaves checkoutUrl
     * unchanged.
     */
    fun loadUrl(url: String) {
        loadUrlMutableLiveData.value = url
    }

    fun onWebViewError(
        url: String,
        isErrorForMainPage: Boolean?,
        errorCode: Int?,
        errorDescription: CharSequence?
    ) {
        // Only main-page errors that carry a code are reported and end the loading state.
        // Sub-resource errors, or a null code, leave the loading state as it is.
        if (isErrorForMainPage == true && errorCode != null) {
            // java.net.URL throws MalformedURLException if the string cannot be parsed. A null
            // description becomes an empty message.
            tmPurchaseWebAnalyticsListener?.errorOnPageLoad(
                URL(url),
                TMWebViewException(errorCode, errorDescription?.toString() ?: "")
            )
            isWebpageLoading(false)
        }
    }

    fun onConsoleMessage(url: String, isError: Boolean, message: String?): Boolean {
        // Only error-level messages with text are forwarded, wrapped with code 0. The return value
        // tells the caller whether the message was handled here.
        if (isError && message != null) {
            tmPurchaseWebAnalyticsListener?.errorOnWebpage(URL(url), TMWebViewException(0, message))
            return true
        }
        return false
    }

    fun shouldGoBack(): Boolean {
        // Returns true once checkout has ended by expiry or cancel, and false while it is still
        // pending.
        return checkoutState != CheckoutState.CHECKOUT_PENDING
    }

    /**
     * Loaded is always posted as the inverse of loading. postValue lets this be called off the
     * main thread, which matters for page callbacks.
     */
    private fun isWebpageLoading(isLoading: Boolean) {
        showProgressBar(isLoading)
        webpageLoadedMutableLiveData.postValue(!isLoading)
    }

    internal fun showProgressBar(show: Boolean) {
        loadingMutableLiveData.postValue(show)
    }

    private fun setupListeners() {
        // The UI, transaction and analytics callbacks are all assigned onto the same interface
        // instance the view registered.
        checkoutJavaScriptInterface.apply {
            setupUIListeners()
            setupTransactionListener()
            setupAnalyticListener()
        }
    }

    private fun CheckoutJavaScriptInterface.setupAnalyticListener() {
        // Page views and user actions go straight to the web-analytics listener. The upsell,
        // shipping and billing views are reported as sub-page openings only when eventDetails is
        // set.
        checkoutWebListener.onPageViewed = { pageView ->
            tmPurchaseWebAnalyticsListener?.onWebpageReportedUALPageView(pageView)
        }
        checkoutWebListener.onActionPerformed = { action ->
            tmPurchaseWebAnalyticsListener?.onWebpageReportedUALUserAction(action)
        }
        onViewUpsell = {
            eventDetails?.let {
                tmPurchaseUserAnalyticsListener?.onSubPageOpened(it, TMPurchaseSubPage.CartUpsells)
            }
        }

        onViewShipping = {
            eventDetails?.let {
                tmPurchaseUserAnalyticsListener?.onSubPageOpened(
                    it,
                    TMPurchaseSubPage.CartShipping
                )
            }
        }

        onViewBilling = {
            eventDetails?.let {
                tmPurchaseUserAnalyticsListener?.onSubPageOpened(it, TMPurchaseSubPage.CartBilling)
            }
        }
    }

    private fun CheckoutJavaScriptInterface.setupTransactionListener() {
        // For a completed order, the JSON is parsed into OrderData and combined with the event
        // into a TMPurchaseOrder. The order is reported as finished, sent to the tracker, and then
        // reported as purchased.
        onOrderCompleted = { json ->
            eventDetails?.let {
                tmPurchaseUserAnalyticsListener?.onCheckoutFinished(
                    it,
                    TMCheckoutEndReason.UserCompletedPurchase
                )
                val booming: OrderData = orderDataMapper.parseOrder(json)
                val tmPurchaseOrder: TMPurchaseOrder =
                    tmPurchaseOrderMapper.createOrder(booming, it)
                // The product fields come from the mapped order. This path sends no transaction ID
                // or total, unlike onTransactionComplete.
                googleAnalyticsTracker.trackData(
                    GoogleAnalyticsConfiguration(
                        appName = analyticAppIDs?.appInstallerID,
                        appInstallerId = analyticAppIDs?.appInstallerID,
                        appId = analyticAppIDs?.appID,
                        screenName = ScreenName.CHECKOUT_PAGE,
                        event = com.dranotix.analytics.google.Event.CHECKOUT,
                        venueName = tmPurchaseOrder.venueName,
                        product = Product(
                            tmPurchaseOrder.eventName,
                            tmPurchaseOrder.identifier,
                            tmPurchaseOrder.currencyCode,
                            tmPurchaseOrder.ticketQuantity,
                            tmPurchaseOrder.orderProcessingFeeTotal,
                            tmPurchaseOrder.basePriceTotal,
                            tmPurchaseOrder.majorCategoryName,
                            tmPurchaseOrder.ticketType
                        ),
                        customDimensions = "Login Status: true"
                    ),
                    CheckoutViewModelSetupTransactionListenerClosure1x1x1,
                    CheckoutViewModelSetupTransactionListenerClosure1x1x2
                )

                tmPurchaseUserAnalyticsListener?.onTicketPurchased(it, tmPurchaseOrder)
            }
        }

        // Stopping the timer, hiding it and marking the transaction completed happen before the
        // eventDetails check, so they run even if onLoad has not stored an event.
        checkoutWebListener.onTransactionComplete = { transaction, products, attributes ->
            Timber.i("checkoutWebListener.onTransactionComplete")
            cartTimerDelegate.stopTimer()
            showCartTimerMutableLiveData.postValue(Event(false))
            transactionCompletedMutableLiveData.postValue(true)
            eventDetails?.let {
                tmPurchaseUserAnalyticsListener?.onCheckoutFinished(
                    it,
                    TMCheckoutEndReason.UserCompletedPurchase
                )
                // Here the order is built from the transaction, products and attributes.
                // onTicketPurchased fires before tracking, the reverse of onOrderCompleted.
                val tmPurchaseOrder: TMPurchaseOrder =
                    tmPurchaseOrderMapper.createOrder(transaction, products, attributes, it)
                tmPurchaseUserAnalyticsListener?.onTicketPurchased(it, tmPurchaseOrder)

                googleAnalyticsTracker.trackData(
                    GoogleAnalyticsConfiguration(
                        appName = analyticAppIDs?.appInstallerID,
                        appInstallerId = analyticAppIDs?.appInstallerID,
                        appId = analyticAppIDs?.appID,
                        screenName = ScreenName.CHECKOUT_PAGE,
                        event = com.dranotix.analytics.google.Event.CHECKOUT,
                        venueName = tmPurchaseOrder.venueName,
                        transactionId = transaction.transactionId,
                        totalAmount = transaction.totalAmount,
                        product = Product(
                            tmPurchaseOrder.eventName,
                            tmPurchaseOrder.identifier,
                            tmPurchaseOrder.currencyCode,
                            tmPurchaseOrder.ticketQuantity,
                            tmPurchaseOrder.orderProcessingFeeTotal,
                            tmPurchaseOrder.basePriceTotal,
                            tmPurchaseOrder.majorCategoryName,
                            tmPurchaseOrder.ticketType
                        ),
                        customDimensions = "Login Status: true"
                    ),
                    CheckoutViewModelSetupTransactionListenerClosure2x1x1,
                    CheckoutViewModelSetupTransactionListenerClosure2x1x2
                )

                // The commerce event is built with the Transaction type and a null cart, since
                // this callback receives no cart.
                val ualCommerceEvent = checkoutUALCommerceEventMapper.fromParams(
                    UALCommerceEvent.EventType.Transaction,
                    null,
                    products,
                    transaction,
                    attributes
                )
                tmPurchaseWebAnalyticsListener?.onWebpageReportedUALCommerceEvent(ualCommerceEvent)
            }
        }
    }

    private fun CheckoutJavaScriptInterface.setupUIListeners() {
        // Each timer update is launched into viewModelScope together with its timeRemaining value,
        // so the work runs on the main thread.
        onCartTimerUpdated = { timeRemaining ->
            viewModelScope.launch(block = CheckoutViewModelSetupUIListenersClosure1x1(this@CheckoutViewModel, timeRemaining))
        }
        // The page drives the same loading and loaded state as the WebView callbacks, so whichever
        // signal arrives last decides what the view shows.
        onStartAnimation = {
            isWebpageLoading(true)
        }
        onStopAnimation = {
            isWebpageLoading(false)
        }
        // Page-reported errors are wrapped with code 0, the same code used for console errors.
        onShowError = { error ->
            errorMutableLiveData.postValue(TMWebViewException(0, error))
        }
        // The AddToCart commerce event has a null transaction. It is forwarded to the web listener
        // even when eventDetails is null, while tracker reporting needs eventDetails.
        checkoutWebListener.onCartAdded = { cart, products, attributes ->
            val ualCommerceEvent = checkoutUALCommerceEventMapper.fromParams(
                UALCommerceEvent.EventType.AddToCart,
                cart,
                products,
                null,
                attributes
            )

            eventDetails?.apply {
                // Venue name and ID come from the first venue only. A null or empty venue list
                // sends nulls.
                googleAnalyticsTracker.trackData(
                    GoogleAnalyticsConfiguration(
                        appName = analyticAppIDs?.appInstallerID,
                        appInstallerId = analyticAppIDs?.appInstallerID,
                        appId = analyticAppIDs?.appID,
                        screenName = ScreenName.CHECKOUT_PAGE,
                        event = com.dranotix.analytics.google.Event.CART,
                        eventId = discoveryID,
                        eventName = name,
                        venueName = venues?.firstOrNull()?.name,
                        venueId = venues?.firstOrNull()?.discoveryID,
                        customDimensions = "Login Status: true"
                    ),
                    CheckoutViewModelSetupUIListenersClosure5x1x1,
                    CheckoutViewModelSetupUIListenersClosure5x1x2
                )
            }

            tmPurchaseWebAnalyticsListener?.onWebpageReportedUALCommerceEvent(ualCommerceEvent)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * For example, 0 pages gives false and 1 page gives true. Negative counts also give false.
     */
    fun showGoBackInWebView(totalPages: Int): Boolean = totalPages > 0
}
