/*
 * Backs a pre-purchase discovery screen. It fetches attraction and venue details for the current
 * market and keeps the last loaded entities, plus a map of abstract entities keyed by host ID. It
 * forwards page-load, page-view, user-action, error, location and navigation events from the web
 * content to the listeners supplied in onLoad. onLoad must run before any fetch, because it
 * assigns the lateinit tmDiscoveryAPI that both fetch methods call. Results reach the UI through
 * LiveData: the token, location JSON, login requests and error pairs; onCleared drops the
 * listeners and cached entities.
 */
package com.dranotix.prepurchase.viewmodel

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.DiscoveryAPIError
import com.dranotix.discoveryapi.enums.MarketDomain
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.discoveryapi.usecase.isSuccess
import com.dranotix.discoveryapi.utils.SingleLiveDataValue
import com.dranotix.prepurchase.DiscoveryJsInterface
import com.dranotix.prepurchase.R
import com.dranotix.prepurchase.TMDiscoveryListener
import com.dranotix.prepurchase.TMPrePurchaseWebsiteConfiguration
import com.dranotix.prepurchase.action.TMDiscoveryState
import com.dranotix.prepurchase.data.Location
import com.dranotix.prepurchase.discovery.delegate.MenuDelegate
import com.dranotix.prepurchase.internal.LocationMarketModel
import com.dranotix.prepurchase.internal.PrePurchaseDataStore
import com.dranotix.prepurchase.internal.mapper.UALPageViewMapper
import com.dranotix.prepurchase.internal.mapper.UALUserActionMapper
import com.dranotix.prepurchase.listener.TMPrePurchaseFavoritesListener
import com.dranotix.prepurchase.listener.TMPrePurchaseNavigationListener
import com.dranotix.prepurchase.listener.TMPrePurchaseSharingListener
import com.dranotix.prepurchase.listener.TMPrePurchaseUserAnalyticsListener
import com.dranotix.prepurchase.listener.TMPrePurchaseWebAnalyticsListener
import com.dranotix.prepurchase.util.TimeDuration
import com.dranotix.prepurchase.util.toMemberInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.net.URL
import java.util.Date
import java.util.HashMap

/**
 * Calls to MenuDelegate and TMDiscoveryListener members are forwarded to the constructor objects
 * through Kotlin interface delegation, so those members are not declared in this class.
 */
internal class PrePurchaseViewModel(
    private val timeDuration: TimeDuration,
    private val ualPageViewMapper: UALPageViewMapper,
    private val ualUserActionMapper: UALUserActionMapper,
    private val dataPrePurchaseDataStoreManager: PrePurchaseDataStore,
    private val discoveryJsInterface: DiscoveryJsInterface,
    menuDelegate: MenuDelegate,
    tmDiscoveryListener: TMDiscoveryListener
) : ViewModel(),
    MenuDelegate by menuDelegate,
    TMDiscoveryListener by tmDiscoveryListener {

    /**
     * Reading this before onLoad assigns it throws UninitializedPropertyAccessException, so
     * fetchAttractionData and fetchVenueData require onLoad to have run first.
     */
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI
    private var tmPrePurchaseWebAnalyticsListener: TMPrePurchaseWebAnalyticsListener? = null
    private var tmPrePurchaseUserAnalyticsListener: TMPrePurchaseUserAnalyticsListener? = null
    private var tmPrePurchaseNavigationListener: TMPrePurchaseNavigationListener? = null
    private var tmPrePurchaseFavoritesListener: TMPrePurchaseFavoritesListener? = null
    /**
     * While this is null, getMemberInfo returns null without posting a login request.
     */
    internal var tmAuthentication: TMAuthentication? = null
    private var tmPrePurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration? = null
    var artistEntity: DiscoveryAttraction? = null
    var venueEntity: DiscoveryVenue? = null
    var tmMemberInfo: MemberInfo? = null
    /**
     * Starts as an empty string; token is the same object typed as LiveData, so values set through
     * _token reach token's observers.
     */
    internal val _token = MutableLiveData("")
    val token = _token as LiveData<String>
    /**
     * Stays empty until a location callback from onRequestCurrentLocation posts the serialized
     * LocationMarketModel.
     */
    private val _locationJSONString = MutableLiveData("")
    val locationJSONString = _locationJSONString as LiveData<String>
    /**
     * Posted both by getOAuth and by getMemberInfo when no host token is available.
     */
    private val openLoginMutableLiveData = MutableLiveData<SingleLiveDataValue<Unit>>()
    val openLoginLiveData: LiveData<SingleLiveDataValue<Unit>>
        get() = openLoginMutableLiveData

    /**
     * Written only through showError, with the exception paired with the API call that failed.
     */
    private val errorMutableLiveData = MutableLiveData<Pair<Exception, DiscoveryAPIError>>()
    val errorLiveData: LiveData<Pair<Exception, DiscoveryAPIError>>
        get() = errorMutableLiveData
    /**
     * Keyed by hostID; an entity whose hostID is null is stored under the empty string, and a
     * later entity with the same key replaces the earlier one.
     */
    private val abstractEntityMap = HashMap<String, DiscoveryAbstractEntity>()
    val javascriptInterfaceName = "android"
    var state: TMDiscoveryState = TMDiscoveryState.BrowsingDiscovery
    /**
     * Null until onLoad copies the data store's browsing-market flow here.
     */
    var currentBrowsingMarket: Flow<String>? = null

    /**
     * Persists the market first and then updates PrePurchaseSDK.currentMarketDomain, which the
     * fetch and location methods read; if the store write throws, the in-memory market is left
     * unchanged.
     */
    suspend fun updateBrowsingMarket(marketDomain: TMMarketDomain) {
        dataPrePurchaseDataStoreManager.setBrowsingMarket(marketDomain)
        PrePurchaseSDK.currentMarketDomain = marketDomain
    }

    /**
     * Accepts either kind of ID: the first attraction whose hostID or discoveryID equals id is
     * used. The run block ends with a Timber call returning Unit, so the elvis branch fires only
     * when data is null or nothing matches; artistEntity then keeps its previous value.
     */
    suspend fun fetchAttractionData(id: String) {
        tmDiscoveryAPI.forMarket(PrePurchaseSDK.currentMarketDomain).getAttractionService().getAttractionDetailsResult(
            id
        ).run {
            data?.firstOrNull {
                it.hostID == id || it.discoveryID == id
            }?.run {
                artistEntity = this
                setDiscoveryAbstractData(this, shareURL ?: "", tmMemberInfo)
                Timber.i("Got Attraction Details for AttractionID($id): $artistEntity")
                Timber.i(data.toString())
            } ?: showError(
                Pair(
                    Exception("Could not fetch attraction details."),
                    DiscoveryAPIError.AttractionDetails
                )
            )
        }
    }

    /**
     * postValue lets this be called off the main thread; if several errors are posted before the
     * main thread runs, observers may see only the last.
     */
    private fun showError(pair: Pair<Exception, DiscoveryAPIError>) {
        errorMutableLiveData.postValue(pair)
    }

    /**
     * On success venueEntity is replaced even if the result's data is null, in which case the
     * abstract data is not updated; on failure the previous venueEntity is kept and a VenueDetails
     * error is posted.
     */
    suspend fun fetchVenueData(id: String) {
        val venueResource = tmDiscoveryAPI.forMarket(PrePurchaseSDK.currentMarketDomain).getVenueService().getVenueDetails(id)
        if (venueResource.isSuccess()) {
            venueEntity = venueResource.data
            venueEntity?.run {
                setDiscoveryAbstractData(this, shareURL ?: "", tmMemberInfo)
                Timber.i("Got Venue Details for VenueID($id): $venueEntity")
                Timber.i(venueResource.data.toString())
            }
        } else {
            showError(Pair(Exception("Could not fetch venue details."), DiscoveryAPIError.VenueDetails))
        }
    }

    /**
     * The event carries only its ID with an empty selfURL, paired with the delegate's current
     * discoveryAbstractData; nothing happens when no navigation listener is set.
     */
    fun openEventDetails(eventID: String) {
        tmPrePurchaseNavigationListener?.openEventDetailsPage(
            discoveryAbstractData,
            DiscoveryEvent(selfURL = "", eventID = eventID)
        )
    }

    /**
     * Clearing here stops the view model from holding the host's listeners and entities after its
     * owner is gone.
     */
    override fun onCleared() {
        super.onCleared()
        cleanupData()
    }

    /**
     * Returns null in three cases: no authentication object, no host token (a login request is
     * also posted) or a failed user-details fetch (logged). Otherwise the fetched user data is
     * converted to MemberInfo together with the token.
     */
    suspend fun getMemberInfo(): MemberInfo? {
        return tmAuthentication?.run {
            val token = getToken(AuthSource.HOST)
            if (token.isNullOrEmpty()) {
                openLoginMutableLiveData.postValue(SingleLiveDataValue(Unit))
                null
            } else {
                tmAuthentication?.fetchUserDetails()?.run {
                    when (this) {
                        is Either.Data -> data.toMemberInfo(token ?: "")
                        is Either.Error -> {
                            Timber.e("Error while fetching member details ${error?.message}")
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * The start time lives in the shared TimeDuration, so a second onPageStarted before
     * onPageComplete overwrites it.
     */
    fun onPageStarted(url: URL) {
        timeDuration.setStartTime(Date())
        tmPrePurchaseWebAnalyticsListener?.onLoadingPage(url)
    }

    /**
     * The reported duration depends on the start time set by the matching onPageStarted call.
     */
    fun onPageComplete(url: URL) {
        timeDuration.setEndTime(Date())
        tmPrePurchaseWebAnalyticsListener?.onPageLoadComplete(url, timeDuration.getTime())
    }

    /**
     * The raw key-value map from the page is converted by the mapper before it reaches the
     * listener.
     */
    fun onViewPage(pageView: Map<String, String>) {
        tmPrePurchaseWebAnalyticsListener?.onWebpageReportedUALPageView(
            ualPageViewMapper.fromMap(
                pageView
            )
        )
    }

    suspend fun onSignOut(context: Context) {
        tmAuthentication?.logout(context)
    }

    /**
     * When allowed, the mapped action goes to the web analytics listener, not the user analytics
     * listener.
     */
    fun didPerformAction(action: Map<String, String>, context: Context) {
        // User action analytics are only reported when the Ticketmaster app hosts the SDK
        if (!PrePurchaseSDK.checkIfTmApp(context)) {
            Timber.i("User Action Analytics Disabled")
            return
        }

        Timber.i("Perform Action: $action")
        tmPrePurchaseWebAnalyticsListener?.onWebpageReportedUALUserAction(
            ualUserActionMapper.fromMap(action)
        )
    }

    /**
     * Errors without a URL are dropped; a non-empty string that is not a valid URL makes the URL
     * constructor throw MalformedURLException out of this method.
     */
    fun onError(url: String?, error: String) {
        if (!url.isNullOrEmpty()) {
            tmPrePurchaseWebAnalyticsListener?.errorOnWebpage(URL(url), Exception(error))
        }
    }

    /**
     * Each listed market maps to its own domain, for example MX to MarketDomain.MX.domain; US,
     * null and any other value fall through to the NA domain.
     */
    fun getDiscoveryHost(market: TMMarketDomain?): String {
        return when (market) {
            TMMarketDomain.CA -> MarketDomain.CA.domain
            TMMarketDomain.MX -> MarketDomain.MX.domain
            TMMarketDomain.AU -> MarketDomain.AU.domain
            TMMarketDomain.NZ -> MarketDomain.NZ.domain
            TMMarketDomain.UK -> MarketDomain.UK.domain
            TMMarketDomain.IE -> MarketDomain.IE.domain
            else -> MarketDomain.NA.domain
        }
    }

    /**
     * The host type defaults to US, which getDiscoveryHost turns into the NA domain. The host and
     * the venue's discoveryID fill the default_image format string, and a null venue inserts the
     * text "null".
     */
    fun getVenueImgSrcURL(context: Context): String {
        val market = (tmPrePurchaseWebsiteConfiguration?.hostType ?: TMMarketDomain.US)
        val host = getDiscoveryHost(market)
        return context.getString(R.string.default_image, host, venueEntity?.discoveryID)
    }

    /**
     * See abstractEntityMap for how keys are chosen and replaced.
     */
    fun setAbstractEntity(abstractEntity: DiscoveryAbstractEntity) {
        abstractEntityMap.put(abstractEntity.hostID ?: "", abstractEntity)
    }

    /**
     * Registers the entity in the map, then sets it as the delegate's current abstract data with
     * the current member info.
     */
    fun updateCurrentAbstractEntity(abstractEntity: DiscoveryAbstractEntity) {
        this.setAbstractEntity(abstractEntity)
        this.setDiscoveryAbstractData(abstractEntity, abstractEntity.shareURL ?: "", tmMemberInfo)
    }

    fun getAbstractEntity(hostID: String): DiscoveryAbstractEntity? {
        return abstractEntityMap.get(hostID)
    }

    /**
     * The host listener supplies the location through a callback. A null location yields latitude
     * and longitude as the text "null" and an empty country code, because toString is called on
     * the null-safe results.
     */
    fun onRequestCurrentLocation() {
        tmPrePurchaseNavigationListener?.onDidRequestCurrentLocation(
            PrePurchaseSDK.currentMarketDomain
        ) {
            _locationJSONString.postValue(
                Gson().toJson(LocationMarketModel(
                    latitude = it?.latitude.toString(),
                    longitude = it?.longitude.toString(),
                    countryCode = it?.marketDomain?.name ?: ""
                )
            ))
        }
    }

    /**
     * Forwarded together with the market currently held by PrePurchaseSDK.
     */
    fun onDidUpdateLocation(location: Location) {
        tmPrePurchaseNavigationListener?.onDidUpdateCurrentLocation(
            PrePurchaseSDK.currentMarketDomain,
            location
        )
    }

    /**
     * tmAuthentication, tmPrePurchaseFavoritesListener and tmDiscoveryAPI are left as they are.
     */
    private fun cleanupData() {
        tmPrePurchaseWebAnalyticsListener = null
        tmPrePurchaseUserAnalyticsListener = null
        tmPrePurchaseNavigationListener = null
        tmPrePurchaseWebsiteConfiguration = null
        tmMemberInfo = null
        artistEntity = null
        venueEntity = null
        abstractEntityMap.clear()
    }

    /**
     * viewModelScope cancels the closure if the view model is cleared before it finishes.
     */
    fun onLoginSuccess(accessTokenData: AccessTokenData) {
        viewModelScope.launch(
            block = PrePurchaseViewModelOnLoginSuccessClosure(
                accessTokenData,
                this
            )
        )
    }

    /**
     * Uses the same one-shot signal that getMemberInfo posts when the host token is missing.
     */
    fun getOAuth() {
        openLoginMutableLiveData.postValue(SingleLiveDataValue(Unit))
    }

    fun getDiscoveryJSInterface(): DiscoveryJsInterface {
        return discoveryJsInterface
    }

    /**
     * Calling this again replaces every listener, including with null. The favorites, user
     * analytics and sharing listeners are also handed to setMenuListeners, and the sharing
     * listener is not stored in this class.
     */
    fun onLoad(
        tmPrePurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration?,
        tmPrePurchaseNavigationListener: TMPrePurchaseNavigationListener?,
        tmPrePurchaseWebAnalyticsListener: TMPrePurchaseWebAnalyticsListener?,
        tmPrePurchaseUserAnalyticsListener: TMPrePurchaseUserAnalyticsListener?,
        tmPrePurchaseFavoritesListener: TMPrePurchaseFavoritesListener?,
        tmPrePurchaseSharingListener: TMPrePurchaseSharingListener?,
        tmAuthentication: TMAuthentication?,
        tmDiscoveryAPI: TMDiscoveryAPI
    ) {
        this.tmPrePurchaseWebsiteConfiguration = tmPrePurchaseWebsiteConfiguration
        this.tmPrePurchaseNavigationListener = tmPrePurchaseNavigationListener
        this.tmPrePurchaseUserAnalyticsListener = tmPrePurchaseUserAnalyticsListener
        this.tmPrePurchaseWebAnalyticsListener = tmPrePurchaseWebAnalyticsListener
        this.tmPrePurchaseFavoritesListener = tmPrePurchaseFavoritesListener
        this.tmAuthentication = tmAuthentication
        this.tmDiscoveryAPI = tmDiscoveryAPI
        setMenuListeners(
            tmPrePurchaseWebsiteConfiguration,
            tmPrePurchaseFavoritesListener,
            tmPrePurchaseUserAnalyticsListener,
            tmPrePurchaseSharingListener
        )
        currentBrowsingMarket = dataPrePurchaseDataStoreManager.currentBrowsingMarket
    }

    /**
     * One flow per preference key, read from the data store.
     */
    fun isNewFeatureInteracted(feature: Preferences.Key<Boolean>): Flow<Boolean> {
        return dataPrePurchaseDataStoreManager.isNewFeatureInteracted(feature)
    }

    /**
     * Suspends until the data store records the feature as interacted.
     */
    suspend fun setNewFeatureInteracted(feature: Preferences.Key<Boolean>) {
        dataPrePurchaseDataStoreManager.setNewFeatureInteracted(feature = feature)
    }
}
