/*
 * Runs a web-based ticket selection screen. onLoad stores the configuration, listeners and
 * services, wires callbacks on the JavaScript bridge and its web view listener, then fetches event
 * details on the IO dispatcher and posts the ticket selection URL for the view to load. Page
 * events from JavaScript and URL interception in shouldHandleUrl become LiveData updates that the
 * hosting screen observes: loading state, title, errors, checkout, custom tabs, login and MFA
 * requests. A login result either opens checkout or, during an MFA flow, writes auth cookies for
 * every domain in naDomainList before signalling a login update. onLoad must run first, because
 * tmAuthentication and tmDiscoveryAPI are lateinit and every callback reads state that onLoad
 * sets.
 */
package com.dranotix.purchase.internal.ui.ticket

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.isError
import com.dranotix.discoveryapi.usecase.isSuccess
import com.dranotix.prepurchase.unified.UnifiedWebViewUtil
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.purchase.entity.AnalyticsAppIDs
import com.dranotix.purchase.exception.TMWebViewException
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.internal.ui.ticket.delegate.MenuDelegate
import com.dranotix.purchase.internal.ui.ticket.entity.MFADetails
import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketJavaScriptInterface
import com.dranotix.purchase.internal.ui.webview.ProgressBarTimer
import com.dranotix.purchase.internal.usecase.cookie.SaveMFACookieUseCase
import com.dranotix.purchase.internal.usecase.ticket.GetTicketSelectionUrlUseCase
import com.dranotix.purchase.internal.usecase.ticket.TicketUrlHandlers
import com.dranotix.purchase.internal.util.Event
import com.dranotix.purchase.internal.util.TimeDuration
import com.dranotix.purchase.internal.util.getHmacCookie
import com.dranotix.purchase.internal.util.getSotcCookie
import com.dranotix.purchase.internal.util.naDomainList
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import java.io.Serializable
import java.net.URI
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements SubtitleDateFormatter and MenuDelegate by forwarding to the injected instances, so
 * their members can be called directly on this view model.
 */
internal class PurchaseViewModel(
    private val getTicketSelectionUrlUseCase: GetTicketSelectionUrlUseCase,
    private val timeDuration: TimeDuration,
    private val progressBarTimer: ProgressBarTimer,
    internal val ticketJavaScriptInterface: TicketJavaScriptInterface,
    private val ticketUrlHandlers: TicketUrlHandlers,
    internal val saveMFACookieUseCase: SaveMFACookieUseCase,
    subtitleDateFormatter: SubtitleDateFormatter,
    menuDelegate: MenuDelegate,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    private val mainCoroutineDispatcher: CoroutineDispatcher,
    private val cookieManager: CookieManager,
    internal val googleAnalyticsTracker: GoogleAnalyticsTracker
) : ViewModel(),
    SubtitleDateFormatter by subtitleDateFormatter,
    MenuDelegate by menuDelegate {

    /**
     * Backing LiveData for the screen. Private ones are exposed read-only through the getters
     * below, and internal ones can also be reached by other classes in the module. Fields written
     * with postValue may be set from any thread; code that assigns .value directly must run on the
     * main thread.
     */
    private val loadUrlMutableLiveData = MutableLiveData<String>()
    private val loadingMutableLiveData = MutableLiveData<Boolean>()
    private val webpageLoadedMutableLiveData = MutableLiveData<Boolean>()
    private val titleMutableLiveData = MutableLiveData<String>()
    internal val errorMutableLiveData = MutableLiveData<Exception>()
    private val openCheckoutMutableLiveData = MutableLiveData<Event<CheckoutParams>>()
    private val openInCustomTabsMutableLiveData = MutableLiveData<Event<String>>()
    internal val updateDeviceTokenMutableLiveData = MutableLiveData<String>()
    internal val updateLoginMutableLiveData = MutableLiveData<Boolean>()
    internal val mfaFailedMutableLiveData = MutableLiveData<Event<String>>()
    internal val openLoginMutableLiveData = MutableLiveData<Event<Unit>>()
    internal val openMFAMutableLiveData = MutableLiveData<Event<MFADetails>>()

    /**
     * Null until onLoad. Listener calls go through ?. so an absent listener is skipped silently.
     */
    internal var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration? = null
    private var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null
    internal var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    private var tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null
    private var tmPurchaseFavoritesListener: TMPurchaseFavoritesListener? = null
    /**
     * Assigned only in onLoad; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI
    internal var analyticAppIDs: AnalyticsAppIDs? = null
    internal var isQueue: Boolean = false
    internal lateinit var tmAuthentication: TMAuthentication
    internal var eventDetails: DiscoveryEvent? = null
    /**
     * Decides in setAccessToken whether a token feeds cookie setup or checkout. It becomes true
     * when the sign-in JSON carries MFA params and is reset in onMFASuccess.
     */
    private var isMfaFlow = false
    /**
     * Set by the checkout URL handler in shouldHandleUrl, then read and reset to empty by
     * openCheckout.
     */
    private var checkoutUrl = ""

    /**
     * Stays empty until event details load successfully. Error reporting and the toolbar fallback
     * read it.
     */
    private var eventDetailsPageUrl = ""

    fun getLoadUrlLiveData(): LiveData<String> = loadUrlMutableLiveData

    fun getLoadingLiveData(): LiveData<Boolean> = loadingMutableLiveData

    fun getWebpageLoadedLiveData(): LiveData<Boolean> = webpageLoadedMutableLiveData

    fun getTitleLiveData(): LiveData<String> = titleMutableLiveData

    fun getErrorLiveData(): LiveData<Exception> = errorMutableLiveData

    fun getOpenCheckoutLiveData(): LiveData<Event<CheckoutParams>> = openCheckoutMutableLiveData

    fun getOpenInCustomTabsLiveData(): LiveData<Event<String>> = openInCustomTabsMutableLiveData

    fun getUpdateDeviceTokenLiveData(): LiveData<String> = updateDeviceTokenMutableLiveData

    fun getUpdateLoginLiveData(): LiveData<Boolean> = updateLoginMutableLiveData

    fun getMfaFailedLiveData(): LiveData<Event<String>> = mfaFailedMutableLiveData

    fun getOpenLoginLiveData(): LiveData<Event<Unit>> = openLoginMutableLiveData

    fun getOpenMFALiveData(): LiveData<Event<MFADetails>> = openMFAMutableLiveData

    val javascriptInterfaceName: String = "android"

    val javascriptInterface: TicketJavaScriptInterface
        get() = ticketJavaScriptInterface

    /**
     * Counts sotc cookie callbacks across domains. For example, if naDomainList held three
     * domains, the third callback would fire webCookiesSet and set the count back to 0, ready for
     * the next token.
     */
    private var webCookiesCount: Int = 0
    /**
     * Tells observers that login state changed to logged in once every domain has its sotc cookie.
     */
    private val webCookiesSet = {
        updateLoginMutableLiveData.postValue(true)
    }
    /**
     * Used in the MFA flow so that the token is turned into web cookies instead of opening
     * checkout.
     */
    private val mfaAccessTokenCallback: (String) -> Unit = { accessToken ->
        setupWebCookies(accessToken)
    }

    // Fires webCookiesSet once the sotc cookie callbacks have reached the domain count threshold
    private fun updateWebCookiesListener() {
        webCookiesCount++
        if (webCookiesCount == naDomainList.size) {
            webCookiesSet()
            webCookiesCount = 0
        }
    }

    /**
     * Fields are stored before the listeners are wired because the callbacks read them. The start
     * time and loading animation begin before the event fetch so that its duration is measured.
     */
    fun onLoad(
        tmAuthentication: TMAuthentication,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        tmPurchaseNavigationListener: TMPurchaseNavigationListener?,
        tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener?,
        tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener?,
        tmPurchaseFavoritesListener: TMPurchaseFavoritesListener?,
        tmPurchaseSharingListener: TMPurchaseSharingListener?,
        tmDiscoveryAPI: TMDiscoveryAPI,
        analyticsAppIDs: AnalyticsAppIDs
    ) {
        this.tmPurchaseWebsiteConfiguration = tmPurchaseWebsiteConfiguration
        this.tmPurchaseNavigationListener = tmPurchaseNavigationListener
        this.tmPurchaseUserAnalyticsListener = tmPurchaseUserAnalyticsListener
        this.tmPurchaseWebAnalyticsListener = tmPurchaseWebAnalyticsListener
        this.tmPurchaseFavoritesListener = tmPurchaseFavoritesListener
        this.tmAuthentication = tmAuthentication
        this.tmDiscoveryAPI = tmDiscoveryAPI
        analyticAppIDs = analyticsAppIDs
        setupTicketWebViewListeners()
        setupTicketJavaScriptListeners()
        setMenuListeners(
            tmPurchaseWebsiteConfiguration,
            tmPurchaseFavoritesListener,
            tmPurchaseUserAnalyticsListener,
            tmPurchaseSharingListener
        )
        ticketJavaScriptInterface.startAnimating()
        timeDuration.setStartTime()
        fetchEventDetails(tmPurchaseWebsiteConfiguration)
    }

    /**
     * Reports only errors for the main page, and only when url, code and main-page flag are all
     * present. A null description becomes an empty message. Stopping the animation hides the
     * progress bar and marks the page loaded.
     */
    fun onWebViewError(
        url: String?,
        isErrorForMainPage: Boolean?,
        errorCode: Int?,
        errorDescription: CharSequence?
    ) {
        if (url != null && errorCode != null && isErrorForMainPage != null) {
            if (isErrorForMainPage) {
                tmPurchaseWebAnalyticsListener?.run {
                    errorOnPageLoad(
                        URL(url),
                        TMWebViewException(errorCode, errorDescription?.toString() ?: "")
                    )
                }
                ticketJavaScriptInterface.onStopAnimation?.invoke()
            }
        }
    }

    /**
     * Returns true only when an error message was forwarded to the web analytics listener, which
     * receives it with code 0.
     */
    fun onConsoleMessage(url: String, isError: Boolean, message: String?): Boolean {
        if (isError && message != null) {
            tmPurchaseWebAnalyticsListener?.errorOnWebpage(URL(url), TMWebViewException(0, message))
            return true
        }
        return false
    }

    /**
     * Only a false argument records the end time and then clears the timer.
     */
    private fun notifyWebpageLoaded(isLoading: Boolean) {
        if (!isLoading) {
            timeDuration.setEndTime()
            timeDuration.clear()
        }
    }

    private fun showProgressBar(show: Boolean) = loadingMutableLiveData.postValue(show)

    /**
     * Reports a user dismissal only if event details have loaded; otherwise nothing is sent.
     */
    fun onBackPressed() {
        eventDetails?.run {
            tmPurchaseUserAnalyticsListener?.onTicketSelectionFinished(
                this,
                TMTicketSelectionEndReason.UserDismissedTicketSelection
            )
        }
    }

    // Requests the event details, retrying once if the first request fails
    internal suspend fun fetchEventDetails(eventId: String): Resource<DiscoveryEvent> {
        // A non-error result from the first call is returned unchanged.
        val resource = tmDiscoveryAPI.getEventService().getEventDetailsResult(eventId)
        if (!resource.isError()) {
            return resource
        }
        // The second result is returned whatever its outcome, so at most two requests are made.
        return tmDiscoveryAPI.getEventService().getEventDetailsResult(eventId)
    }

    private fun fetchEventDetails(tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration) {
        // Runs on the IO dispatcher, which is why results are published with postValue. The
        // progress bar timer receives a closure over this view model together with this
        // coroutine's scope.
        viewModelScope.launch(ioCoroutineDispatcher) {
            progressBarTimer.startProgressBarTimer(
                PurchaseViewModelFetchEventDetailsClosure2x1(this@PurchaseViewModel),
                this
            )
            val response = fetchEventDetails(tmPurchaseWebsiteConfiguration.eventId)
            if (response.isSuccess()) {
                // eventDetails is stored before any listener is notified or the URL is built,
                // because getUrl reads its hostID.
                eventDetails = response.data
                eventDetails?.run {
                    tmPurchaseUserAnalyticsListener?.onTicketSelectionStarted(this)
                }
                response.data?.run {
                    val configuration = tmPurchaseWebsiteConfiguration
                    setTitleAndSubtitle(this)
                    // The page URL is getUrl's result with urlPlatformTag appended.
                    eventDetailsPageUrl =
                        getTicketSelectionUrlUseCase.getUrl(configuration, eventDetails?.hostID) +
                        urlPlatformTag
                    // Must follow the assignment above, because setEventForToolbar falls back to
                    // eventDetailsPageUrl when the event has no external URL.
                    setEventForToolbar(this)
                }
                // If a success carries null data, the value posted is whatever eventDetailsPageUrl
                // already held, which is empty on a first load.
                loadUrlMutableLiveData.postValue(eventDetailsPageUrl)
            } else {
                // The user sees a generic message. The navigation listener gets the underlying
                // error, or a blank Exception when the error is not an Exception.
                val exception = response.error as? Exception ?: Exception("")
                errorMutableLiveData.postValue(Exception("Could not fetch event details."))
                tmPurchaseNavigationListener?.errorOnEventDetailsPage(exception)
                // The URL is still empty when the first fetch fails, so URL("") throws and
                // runCatching drops the analytics report.
                runCatching {
                    val url = URL(eventDetailsPageUrl)
                    tmPurchaseWebAnalyticsListener?.errorOnPageLoad(url, exception)
                }
            }
        }
    }

    internal fun setTitleAndSubtitle(event: DiscoveryEvent) {
        // A null event name shows as an empty title.
        titleMutableLiveData.postValue(event.name ?: "")
        setSubtitle(event)
    }

    internal fun setEventForToolbar(event: DiscoveryEvent) {
        // Prefers the event's external URL and uses the loaded page URL when that is null or
        // empty.
        val url = event.externalURL.takeIf { !it.isNullOrEmpty() } ?: eventDetailsPageUrl
        setData(event, url)
    }

    fun buildUserAgentString(userAgentString: String): String {
        // The given agent is appended with no separator: "X" becomes "TM-Android-Mobile-App/1.0X".
        return "TM-Android-Mobile-App/1.0$userAgentString"
    }

    fun shouldHandleUrl(url: String): Boolean {
        // URI throws URISyntaxException for a malformed string before any handler runs.
        val uri = URI(url)
        // The handlers are reconfigured on every call, so they always see the current eventDetails
        // and navigation listener. The .value assignments inside them require this to be called on
        // the main thread.
        ticketUrlHandlers.apply {
            setUpData(
                eventDetails,
                tmPurchaseNavigationListener
            )
            setupHandlers()
            setUpListeners(
                handleUrlForCheckout = { uriValue ->
                    Timber.i("checkout url -> $uriValue")
                    checkoutUrl = uri.toString()
                    Timber.i("Sending value in login live data from handleUrlForCheckout")
                    viewModelScope.launch(
                        block = PurchaseViewModelShouldHandleUrlHandleUrlForCheckoutClosure1x1(this@PurchaseViewModel)
                    )
                },
                handleUrlForLiveNationStream = { uriValue ->
                    openInCustomTabsMutableLiveData.value = Event(uriValue.toString())
                },
                handleUrlForDefaultUseCase = { uriValue ->
                   openInCustomTabsMutableLiveData.value = Event(uriValue.toString())
                },
                handleUrlForQueue = { uriValue ->
                    Timber.i("handleUrlForQueue")
                    loadUrlMutableLiveData.value = uriValue.toString()
                }
            )
        }

        // Returns whatever the handlers report for the parsed URI. The callbacks set above run
        // from inside shouldHandle when a URI matches.
        return ticketUrlHandlers.shouldHandle(uri)
    }

    internal fun setAccessToken(accessToken: String) {
        // The MFA flow sends the token to cookie setup; otherwise the token goes straight to
        // checkout with the stored checkoutUrl.
        when (isMfaFlow) {
            true -> mfaAccessTokenCallback.invoke(accessToken)
            false -> openCheckout(accessToken)
        }
    }

    fun onLoginSuccess(accessTokenData: AccessTokenData) {
        Timber.i("Access token host received")
        Timber.i("Access token team received")
        // Only the host access token is used; nothing else from accessTokenData is read.
        setAccessToken(accessTokenData.hostAccessToken)
    }

    fun onMFASuccess(deviceVerificationToken: String) {
        // The flag is cleared before the closure runs, so the next token delivered to
        // setAccessToken opens checkout.
        isMfaFlow = false
        viewModelScope.launch(block = PurchaseViewModelOnMFASuccessClosure(deviceVerificationToken, this))
    }

    private fun openCheckout(accessToken: String) {
        // Checkout needs loaded event details. Analytics takes venue id and name from the first
        // venue, and both are null when there is none.
        eventDetails?.let {
            val checkoutParams = CheckoutParams(checkoutUrl, accessToken, it)
            googleAnalyticsTracker.trackData(GoogleAnalyticsConfiguration(
                customDimensions = "Login Status: true",
                appName = analyticAppIDs?.appInstallerID,
                screenName = ScreenName.PURCHASE_PAGE,
                event = com.dranotix.analytics.google.Event.CHECKOUT,
                eventId = it.discoveryID,
                venueId = it.venues?.firstOrNull()?.discoveryID,
                venueName = it.venues?.firstOrNull()?.name,
                eventName = it.name,
                appInstallerId = analyticAppIDs?.appInstallerID,
                appId = analyticAppIDs?.appID
                ),
                PurchaseViewModelOpenCheckoutClosure1x1,
                PurchaseViewModelOpenCheckoutClosure1x2
            )
            openCheckoutMutableLiveData.value = Event(checkoutParams)
            // Cleared after posting, so a later checkout needs a fresh intercepted URL.
            checkoutUrl = ""
            tmPurchaseUserAnalyticsListener?.run {
                onTicketSelectionFinished(it, TMTicketSelectionEndReason.CheckoutBegan)
            }
            // Makes let return non-null even when the analytics listener is absent. Otherwise the
            // ?. above would yield null and wrongly trigger the error branch below.
            Unit
        } ?: run {
            Timber.i("Event details null")
            // Reached only when eventDetails is null. Assigned with .value, so this path must run
            // on the main thread.
            errorMutableLiveData.value =
                Exception("Can't go to checkout. Please try again.")
        }
    }

    private fun setupWebCookies(accessToken: String) {
        // Runs on the main dispatcher. For each domain an hmac cookie and an sotc cookie are set,
        // and only the sotc callbacks count toward the webCookiesSet threshold. flush then asks
        // CookieManager to persist its cookies.
        viewModelScope.launch(mainCoroutineDispatcher) {
            naDomainList.forEach { domain ->
                cookieManager.setCookie(domain, getHmacCookie(accessToken)) { isSuccess ->
                    Timber.i("Setting hmac cookie for $domain with status $isSuccess")
                }
                cookieManager.setCookie(domain, getSotcCookie(accessToken)) { isSuccess ->
                    Timber.i("Setting sotc cookie for $domain with status $isSuccess")
                    updateWebCookiesListener()
                }
            }
            cookieManager.flush()
        }
    }

    private fun setupTicketJavaScriptListeners() {
        ticketJavaScriptInterface.apply {
            // Shows the progress bar and marks the page as not loaded.
            onStartAnimation = {
                Timber.i("PurchaseViewModel ticketJavaScriptInterface onStartAnimation called")
                showProgressBar(true)
                webpageLoadedMutableLiveData.postValue(false)
            }
            // Hides the progress bar and marks the page loaded. The call below passes true, so
            // notifyWebpageLoaded leaves the timer untouched.
            onStopAnimation = {
                Timber.i("PurchaseViewModel ticketJavaScriptInterface onStopAnimation called")
                showProgressBar(false)
                webpageLoadedMutableLiveData.postValue(true)
                notifyWebpageLoaded(true)
            }
            // Of the three sub-page callbacks, only the list view also launches a closure. All
            // three do nothing until event details exist.
            onViewList = {
                Timber.i("PurchaseViewModel ticketJavaScriptInterface onViewList called")
                eventDetails?.let {
                    tmPurchaseUserAnalyticsListener?.onSubPageOpened(
                        it,
                        TMPurchaseSubPage.EdpListView
                    )
                    viewModelScope.launch(
                        block = PurchaseViewModelSetupTicketJavaScriptListenersClosure3x1x1(this@PurchaseViewModel)
                    )
                }
            }
            onViewMap = {
                Timber.i("PurchaseViewModel ticketJavaScriptInterface onViewMap called")
                eventDetails?.let {
                    tmPurchaseUserAnalyticsListener?.onSubPageOpened(
                        it,
                        TMPurchaseSubPage.EdpSeatMap
                    )
                }

            }
            onViewOfferCard = {
                Timber.i("PurchaseViewModel ticketJavaScriptInterface onViewOfferCard called")
                eventDetails?.let {
                    tmPurchaseUserAnalyticsListener?.onSubPageOpened(
                        it,
                        TMPurchaseSubPage.EdpOfferCard
                    )
                }

            }
            onError = { error ->
                Timber.i("PurchaseViewModel ticketJavaScriptInterface onError called")
                tmPurchaseWebAnalyticsListener?.apply {
                    // The loaded page URL is reported. If it is still empty, URL("") throws
                    // MalformedURLException, which runCatching swallows.
                    runCatching {
                        errorOnWebpage(URL(eventDetailsPageUrl), Exception(error))
                    }
                }
            }
            onShowSignInCallback = {
                Timber.i("PurchaseViewModel ticketJavaScriptInterface onShowSignInCallback called")
                viewModelScope.launch(
                    block = PurchaseViewModelSetupTicketJavaScriptListenersClosure7x1(this@PurchaseViewModel)
                )

            }
            onUpdateLoginCallback = {
                Timber.i("PurchaseViewModel ticketJavaScriptInterface onUpdateLoginCallback called")
                viewModelScope.launch(
                    block = PurchaseViewModelSetupTicketJavaScriptListenersClosure8x1(this@PurchaseViewModel)
                )
            }
            // The payload arrives as a JSON string literal; parseString(...).asString unwraps it
            // to the inner JSON text before the MFA params are read. isQueue records that a queue
            // page was shown.
            didViewQueueIt = { queueDetails ->
                Timber.i("PurchaseViewModel ticketJavaScriptInterface didViewQueueIt called")
                isQueue = true
                val json = JsonParser.parseString(queueDetails).asString
                val mfaParams = UnifiedWebViewUtil.getMfaParams(json)
                viewModelScope.launch(
                    block = PurchaseViewModelSetupTicketJavaScriptListenersClosure9x1(this@PurchaseViewModel, mfaParams)
                )
            }
            // Posts logged-out state first, then launches the sign-out closure.
            onSignOut = {
                Timber.i("PurchaseViewModel ticketJavaScriptInterface onSignOut called")
                updateLoginMutableLiveData.postValue(false)
                viewModelScope.launch(
                    block = PurchaseViewModelSetupTicketJavaScriptListenersClosure10x1(this@PurchaseViewModel)
                )
            }
            // Rebuilds the menu through the delegated refreshMenu.
            enableCalendar = {
                Timber.i("PurchaseViewModel ticketJavaScriptInterface enableCalendar called")
                refreshMenu()
            }
            // optString returns an empty string rather than null when "eventId" is missing, so the
            // closure is launched with whatever string is found.
            appSpaLoaded = { json ->
                Timber.i("PurchaseViewModel ticketJavaScriptInterface appSpaLoaded called")
                val json = JSONObject(json)
                val eventId = json.optString("eventId")
                eventId?.let {
                    viewModelScope.launch(
                        block = PurchaseViewModelSetupTicketJavaScriptListenersClosure12x1x1(this@PurchaseViewModel, eventId)
                    )
                }
            }
        }
    }

    private fun setupTicketWebViewListeners() {
        // Configures the listener object owned by the bridge. Page views and user actions are
        // forwarded to web analytics unchanged.
        ticketJavaScriptInterface.ticketWebViewListener.apply {
            onPageViewed = { pageView ->
                Timber.i("PurchaseViewModel ticketWebViewListener onPageViewed called")
                tmPurchaseWebAnalyticsListener?.apply {
                    onWebpageReportedUALPageView(pageView)
                }
            }
            onActionPerformed = { action ->
                Timber.i("PurchaseViewModel ticketWebViewListener onActionPerformed called")
                tmPurchaseWebAnalyticsListener?.apply {
                    onWebpageReportedUALUserAction(action)
                }
            }
            // Only non-empty MFA params switch on the MFA flow. The sign-in closure is launched
            // either way.
            onShowSignInWithJsonCallback = { json ->
                Timber.i("PurchaseViewModel ticketWebViewListener onShowSignInWithJsonCallback called")
                val mfaParams = UnifiedWebViewUtil.getMfaParams(json)
                if (mfaParams.isNotEmpty()) {
                    isMfaFlow = true
                }
                viewModelScope.launch(
                    block = PurchaseViewModelSetupTicketWebViewListenersClosure3x1(this@PurchaseViewModel)
                )
            }
            onLoginStatusRequestedCallback = {
                Timber.i("PurchaseViewModel ticketWebViewListener onLoginStatusRequestedCallback called")
                viewModelScope.launch(
                    block = PurchaseViewModelSetupTicketWebViewListenersClosure4x1(this@PurchaseViewModel)
                )
            }
            // Like didViewQueueIt, unwraps a JSON string literal before extracting the MFA params.
            onInitMFACallback = { json ->
                Timber.i("PurchaseViewModel ticketJavaScriptInterface ticketWebViewListener onInitMFACallback called")
                val modifiedJsonString = JsonParser.parseString(json).asString
                val mfaParams = UnifiedWebViewUtil.getMfaParams(modifiedJsonString)
                viewModelScope.launch(
                    block = PurchaseViewModelSetupTicketWebViewListenersClosure5x1(this@PurchaseViewModel, mfaParams)
                )
            }
        }
        // A separate callback on the bridge itself. Its JSON is passed to getMfaParams directly,
        // without unwrapping.
        ticketJavaScriptInterface.onInitMFACallback = { json ->
            Timber.i("PurchaseViewModel ticketJavaScriptInterface onInitMFACallback called json: $json")
            val params = UnifiedWebViewUtil.getMfaParams(json)
            viewModelScope.launch(
                block = PurchaseViewModelSetupTicketWebViewListenersClosure6x1(this@PurchaseViewModel, params)
            )

        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun onMFAFailed(mfaError: Serializable?) {
        // The error's string form is appended, so a null error yields "MFA failed null".
        mfaFailedMutableLiveData.postValue(Event("MFA failed $mfaError"))
    }

    /**
     * Logged in means a non-null, non-empty host token; this suspends while the token is read.
     */
    suspend fun isUserLoggedIn() =
        !tmAuthentication.getToken(AuthSource.HOST).isNullOrEmpty()

    fun onClose() {
        tmPurchaseNavigationListener
            ?.onPurchaseClosed()
        // Reports a ticket selection error with a newly constructed DiscoveryEvent, not the loaded
        // eventDetails.
        tmPurchaseUserAnalyticsListener?.onTicketSelectionFinished(
            DiscoveryEvent(),
            TMTicketSelectionEndReason.TicketSelectionError
        )

    }

    internal fun shouldShowFavorites(packageName: String): Boolean {
        // Compares case-insensitively against two fixed package names.
        return packageName.equals("com.dranotix.mobile.android.na", true) ||
            packageName.equals("com.dranotix.purchase", true)
    }


    companion object {
        private const val DELAY = 100L
        /**
         * Appended to the ticket selection URL in fetchEventDetails. It starts with "&", so it is
         * joined as an extra query parameter.
         */
        private const val urlPlatformTag = "&tmplatform=android-wv"
    }

}
