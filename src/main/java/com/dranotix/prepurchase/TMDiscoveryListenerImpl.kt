/*
 * Collects callbacks from three sources and republishes them through six LiveData streams: the
 * JavaScript bridge, the WebView client and the analytics hooks. Navigation-style events share one
 * discovery-state stream, tagged with a TMDiscoveryState and a string. Event IDs, toolbar and
 * search visibility, web errors, analytics and location updates each have their own stream. Most
 * callbacks use postValue. The search show and dismiss callbacks instead set values on the main
 * thread so that two values in a row both reach observers. Several callbacks, including search
 * queries, transactions, cart and sign-in hooks, only log.
 */
package com.dranotix.prepurchase

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranotix.discoveryapi.utils.SingleLiveDataValue
import com.dranotix.prepurchase.action.TMAnalyticsState
import com.dranotix.prepurchase.action.TMDiscoveryState
import com.dranotix.prepurchase.data.ArraySupportedUrl
import com.dranotix.prepurchase.data.Error
import com.dranotix.prepurchase.data.Location
import com.dranotix.prepurchase.data.Search
import com.dranotix.prepurchase.data.SearchSuggestion
import com.dranotix.prepurchase.data.cart.Cart
import com.dranotix.prepurchase.data.transaction.Product
import com.dranotix.prepurchase.data.transaction.Transaction
import com.dranotix.prepurchase.util.DiscoveryUtils
import com.dranotix.prepurchase.util.getDiscoveryState
import timber.log.Timber

/**
 * Turns listener callbacks into LiveData emissions. Values are handed to the main thread because callbacks
 * can arrive off the main thread. Values posted before the main thread runs are merged, so
 * observers get only the latest one.
 */
class TMDiscoveryListenerImpl : TMDiscoveryListener {

    /**
     * Carries a state plus a string that is a URL, a title, or nothing, depending on the state.
     * Each value is wrapped in SingleLiveDataValue.
     */
    private val discoveryStateMutableLiveData =
        MutableLiveData<SingleLiveDataValue<Pair<TMDiscoveryState, String>>>()
    override val discoveryStateLiveData: LiveData<SingleLiveDataValue<Pair<TMDiscoveryState, String>>>
        get() = discoveryStateMutableLiveData

    private val loadEventMutableLiveData =
        MutableLiveData<SingleLiveDataValue<String>>()
    override val loadEventLiveData: LiveData<SingleLiveDataValue<String>>
        get() = loadEventMutableLiveData

    /**
     * Holds plain pairs, not SingleLiveDataValue wrappers, so the last pair stays available to new
     * observers.
     */
    private val visibilityMutableLiveData = MutableLiveData<Pair<TMDiscoveryState, Boolean>>()
    override val visibilityLiveData: LiveData<Pair<TMDiscoveryState, Boolean>>
        get() = visibilityMutableLiveData

    /**
     * Holds an error message and a numeric code. The code is 0 when the source gives none.
     */
    private val webErrorMutableLiveData = MutableLiveData<Pair<String,Int>>()
    override val webErrorLiveData: LiveData<Pair<String, Int>>
        get() = webErrorMutableLiveData

    private val webAnalyticsMutableLiveData =
        MutableLiveData<Pair<TMAnalyticsState, Map<String, String>>>()
    override val webAnalyticsLiveData: LiveData<Pair<TMAnalyticsState, Map<String, String>>>
        get() = webAnalyticsMutableLiveData

    private val locationUpdateMutableLiveData = MutableLiveData<Location>()
    override val locationUpdateLiveData: LiveData<Location>
        get() = locationUpdateMutableLiveData

    override fun didSetSupportedUrls(urls: ArraySupportedUrl) {
        Timber.i("TMDiscoveryListener: Did Set SupportedURLs: $urls")
        // Nothing is emitted here. The supported URLs only go to DiscoveryUtils to build a URL
        // matcher.
        DiscoveryUtils.createSupportedUrlMatcher(urls.supportedUrl)
    }

    override fun didLoadEvent(eventId: String) {
        Timber.i("TMDiscoveryListener: Did Load Event: $eventId")
        loadEventMutableLiveData.postValue(SingleLiveDataValue(eventId))
    }

    override fun didLoadHome(url: String) {
        Timber.i("TMDiscoveryListener: Did Load Home $url")
        discoveryStateMutableLiveData.postValue(
            SingleLiveDataValue(
                Pair(
                    TMDiscoveryState.BrowsingDiscovery,
                    url
                )
            )
        )
    }

    override fun didLoadNonHome(url: String) {
        Timber.i("TMDiscoveryListener: Did Load Details Page $url")
        // Unlike didLoadHome, the state here is not fixed but derived from the URL through
        // getDiscoveryState.
        discoveryStateMutableLiveData.postValue(
            SingleLiveDataValue(
                Pair(
                    url.getDiscoveryState(),
                    url
                )
            )
        )
    }

    override fun didShowSearch() {
        Timber.i("TMDiscoveryListener: Show Search Hide Tooolbar")
        Timber.i("DiscoveryListener: Show Search Hide Tooolbar")
        // Both setValue calls run in one main-thread runnable, and each dispatches to active
        // observers at once. Observers therefore see (ToolbarVisibility, false) and then
        // (BrowsingSearch, false). Two postValue calls would have merged, leaving only the second
        // pair.
        Handler(Looper.getMainLooper()).post {
            visibilityMutableLiveData.value = Pair(TMDiscoveryState.ToolbarVisibility, false)
            visibilityMutableLiveData.value = Pair(TMDiscoveryState.BrowsingSearch, false)
        }
    }

    override fun didDismissSearch() {
        Timber.i("TMDiscoveryListener: Dismissed Search Show Toolbar")
        Timber.i("DiscoveryListener: Dismissed Search Show Toolbar")
        Handler(Looper.getMainLooper()).post {
            // Mirrors didShowSearch with true, so observers see (ToolbarVisibility, true) and then
            // (BrowsingSearch, true).
            visibilityMutableLiveData.value = Pair(TMDiscoveryState.ToolbarVisibility, true)
            visibilityMutableLiveData.value = Pair(TMDiscoveryState.BrowsingSearch, true)
        }
    }

    override fun didLaunchExternalUrl(url: String) {
        Timber.i("TMDiscoveryListener: Did Launch External URL $url")
        discoveryStateMutableLiveData.postValue(
            SingleLiveDataValue(
                Pair(
                    TMDiscoveryState.ExternalURL, url
                )
            )
        )
    }

    override fun didRequestSignIn() {
        Timber.i("TMDiscoveryListener: Did Request Signin")
        // The string half of the pair carries no data for LoginRequested, SignOut or
        // GetCurrentLocation.
        discoveryStateMutableLiveData.postValue(
            SingleLiveDataValue(
                Pair(
                    TMDiscoveryState.LoginRequested,
                    ""
                )
            )
        )
    }

    override fun didSignOut() {
        Timber.i("TMDiscoveryListener: Did Sign Out")
        discoveryStateMutableLiveData.postValue(
            SingleLiveDataValue(
                Pair(
                    TMDiscoveryState.SignOut,
                    ""
                )
            )
        )
    }

    override fun didRequestCurrentLocation() {
        Timber.i("TMDiscoveryListener: Did Request Current Location")
        discoveryStateMutableLiveData.postValue(
            SingleLiveDataValue(
                Pair(
                    TMDiscoveryState.GetCurrentLocation,
                    ""
                )
            )
        )
    }

    override fun didUpdateCurrentLocation(location: Location) {
        Timber.i("TMDiscoveryListener: Did Update Current Location: $location")
        // The location goes to its own stream, separate from the GetCurrentLocation request state.
        locationUpdateMutableLiveData.postValue(location)
    }

    override fun didSetTitle(title: String) {
        Timber.i("TMDiscoveryListener: Set Title $title")
        discoveryStateMutableLiveData.postValue(
            SingleLiveDataValue(
                Pair(
                    TMDiscoveryState.UpdateTitle,
                    title
                )
            )
        )
    }

    override fun didPresentError(error: Error) {
        Timber.i("TMDiscoveryListener: Did Present Error: $error")
        // A page-reported error has only a message, so the code is fixed at 0.
        webErrorMutableLiveData.postValue(Pair(error.error,0))
    }

    override fun didSearchWith(query: Search) {
        // Search queries and suggestion selections are logged only and emit nothing.
        Timber.i("TMDiscoveryListener: Did search with: $query")
    }

    override fun didSelectSearchSuggestion(suggestion: SearchSuggestion) {
        Timber.i("TMDiscoveryListener: Select Search Suggetion: $suggestion")
    }

    //Web Listener
    override fun onWebViewError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Timber.i("TMDiscoveryListener: onWebViewError: $error")
        // The error may be null. In that case toString gives "null" and the code falls back to 0,
        // so the posted pair is ("null", 0).
        webErrorMutableLiveData.postValue(Pair(error.toString(),error?.errorCode ?: 0))
    }

    override fun shouldInterceptURL(url: Uri?) {
         // A null Uri becomes the string "null" in the posted pair.
         discoveryStateMutableLiveData.postValue(SingleLiveDataValue(Pair(TMDiscoveryState.InterceptUrl, url.toString())))
    }

    override fun onPageStarted(url: String) {
        Timber.i("TMDiscoveryListener: onPageStarted ")
        // PageStarted and PageFinished both carry the page URL, letting observers bracket a page
        // load.
        discoveryStateMutableLiveData.postValue(SingleLiveDataValue(Pair(TMDiscoveryState.PageStarted, url)))
    }

    override fun onPageFinished(url: String) {
        Timber.i("TMDiscoveryListener: onPageFinished")
        discoveryStateMutableLiveData.postValue(SingleLiveDataValue(Pair(TMDiscoveryState.PageFinished, url)))
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // Logs only and emits nothing.
        Timber.i("TMDiscoveryListener: onPageCommitVisible")

    }

    //Analytics Listener
    override fun didViewPage(pageView: Map<String, String>) {
        Timber.i("TMDiscoveryListener: didViewPage: $pageView")
        // Page views and actions share one stream and are told apart by the TMAnalyticsState tag.
        webAnalyticsMutableLiveData.postValue(Pair(TMAnalyticsState.ViewPage, pageView))
    }

    override fun didPerformActionWith(action: Map<String, String>) {
        Timber.i("TMDiscoveryListener:didPerformActionWith: $action ")
        webAnalyticsMutableLiveData.postValue(Pair(TMAnalyticsState.PerformAction, action))
    }

    override fun didTransaction(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String>
    ) {
        // Transaction and cart callbacks are logged only, and their products and attributes are
        // not forwarded.
        Timber.i("TMDiscoveryListener: didTransaction ")
    }

    override fun didAddToCart(
        cart: Cart,
        products: List<Product>,
        customAttributes: Map<String, String>
    ) {
        Timber.i("TMDiscoveryListener: didAddToCart")
    }

    override fun onShowSignIn(json: String) {
        // The sign-in, login-update, login-status and MFA callbacks below only log and emit
        // nothing.
        Timber.i("TMDiscoveryListener: onShowSignIn JSON: $json")
    }

    override fun onShowSignIn() {
        Timber.i("TMDiscoveryListener: onShowSignIn")
    }

    override fun onUpdateLogin() {
        Timber.i("TMDiscoveryListener: onUpdateLogin")
    }

    override fun onLoginStatusRequested() {
        Timber.i("TMDiscoveryListener: onLoginStatusRequested")
    }

    override fun onInitMFA(json: String) {
        Timber.i("TMDiscoveryListener: onInitMFA")
    }

}
