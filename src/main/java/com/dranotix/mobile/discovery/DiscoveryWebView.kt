package com.dranotix.mobile.discovery

import android.content.Context
import android.content.UriMatcher
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView

import com.dranotix.mobile.discovery.data.Coordinates
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.MemberInfo
import com.dranotix.mobile.discovery.unified.UnifiedWebView
import com.dranotix.mobile.discovery.util.DiscoveryUserDefaults
import com.dranotix.mobile.discovery.util.DiscoveryUtils

import org.json.JSONObject

import java.util.Locale

class DiscoveryWebView : WebView, UnifiedWebView {

    private var discoveryUrl: String? = null
    private var discoveryBaseUrl: String? = null
    private var urlParams = "?f_appview=true&f_appview_version=1"
    private var debugUrlParams = ""
    private var deepLinkParams = ""
    private var discoveryWebViewClient: DiscoveryWebViewClient? = null

    private var hasUser = false
    private var hasLocation = false

    private lateinit var memberInfo: MemberInfo
    private lateinit var userLocation: Coordinates


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Removes member from the web app on clear user auth
     */
    fun clearUser() {
        hasUser = false
        callJsMethod("appviewDidSignOut()")
    }

    /**
     * Sets member data one time under first member update
     *
     * @param email         email of user
     * @param firstName     first name of user
     * @param lastName      last name of user
     * @param memberId      memberId is the value provided by the host app and is passed to the SDK
     * @param hmacId        hmacId is the value provided by the host app and is passed to the SDK
     * @param accessToken   access_token is the value provided by the host app and is passed to the SDK
     * @param deviceId      deviceId is the value provided by the host app and is passed to the SDK
     * @param countryCode   country code of user
     */
    fun setInitialMember(email: String, firstName: String, lastName: String, memberId: String, hmacId: String, accessToken: String, deviceId: String, countryCode: String) {
        // Only stores the member for the header on the next load; the page already shown is not
        // notified.
        hasUser = true
        memberInfo = MemberInfo(email, firstName, lastName, memberId, hmacId, accessToken, deviceId, countryCode)
    }

    /**
     * Sets location data one time under first location update
     *
     * @param latitude   latitude
     * @param longitude  longitude
     */
    fun setInitialLocation(latitude: Double, longitude: Double) {
        hasLocation = true
        userLocation = Coordinates(latitude, longitude)
    }

    /**
     * adds optional params as debugging values
     */
    fun setDebugUrlParams(params: String) {
        debugUrlParams = params
    }

    /**
     * loads homepage with user and location values
     */
    fun loadHomePage() {
        DiscoveryUtils.setHomeUrl(attachUrlParams())

        // discoveryBaseUrl must be set by a domain setter first; a missing host yields an empty
        // domain.
        val baseUri = Uri.parse(discoveryBaseUrl)
        DiscoveryUtils.setDomain(baseUri.host ?: "")

        loadDiscoveryUrl()

        // The first launch flag is cleared only after the first home page load has been started.
        if (isDiscoverySDKFirstLaunch()) {
            setDiscoverySdkFirstLaunch(false)
        }
    }

    /**
     * switches to canadaian domain
     */
    fun setCanadaDomain() {
        val url = context.getString(R.string.discovery_homepage_canada)
        // The matcher is reset only when the domain actually changes, so supported URLs from the
        // old domain stop matching until the web app sends new ones.
        if (!discoveryUrl.equals(url)) {
            val myMatcher = UriMatcher(UriMatcher.NO_MATCH)
            DiscoveryUtils.setSupportedUriMatcher(myMatcher)
            discoveryUrl = url
            discoveryBaseUrl = context.getString(R.string.tm_base_url_canada)
        }
    }

    /**
     * switches to US domain
     */
    fun setUnitedStatesDomain() {
        val url = context.getString(R.string.discovery_homepage)
        if (!discoveryUrl.equals(url)) {
            val myMatcher = UriMatcher(UriMatcher.NO_MATCH)
            DiscoveryUtils.setSupportedUriMatcher(myMatcher)
            discoveryUrl = url
            discoveryBaseUrl = context.getString(R.string.tm_homepage)
        }
    }

    /**
     * switches to custom domain
     */
    fun setCustomDomain(domain: String) {
        // Unlike the regional setters, this keeps the existing URL matcher and adds the slash that
        // loadVenuePage relies on.
        this.discoveryUrl = "$domain/"
        this.discoveryBaseUrl = domain
    }

    /**
     * loads 404 page
     */
    fun load404Page() {
        loadUrl("https://www.dranotix.com/new/ghgh/ghj${urlParams}")
    }

    /**
     * loads 404 artist page
     */
    fun load404ArtistPage() {
        loadUrl("https://www.dranotix.com/new/artist/gasdasd13213hj${urlParams}")
    }

    /**
     * loads 404 venue page
     */
    fun load404VenuePage() {
        loadUrl("https://www.dranotix.com/new/venue/gasdasd13213hj${urlParams}")
    }

    /**
     * Attaches url params and loads webapp url with headers
     */
    private fun loadDiscoveryUrl() {
        loadUrl(attachUrlParams(), getUserAndLocationHeaders())
        Log.d(TAG, "Loading url: $discoveryUrl")
    }

    /**
     * builds headers from user and location values
     */
    private fun getUserAndLocationHeaders(): Map<String, String> {
        val jsonString = StringBuilder()
        if (hasUser) {
            // memberInfo is lateinit, so the hasUser flag guards it; reading it before a member is
            // set would throw.
            jsonString.append(DiscoveryUtils.getMemberValuesString(memberInfo))
        }
        if (hasLocation) {
            jsonString.append(DiscoveryUtils.getLocationValuesString(userLocation))
        }

        // Member and location strings are concatenated into one header value; with neither set,
        // the header is sent with an empty value.
        return mapOf(Pair(MAIN_HEADER_KEY, jsonString.toString()))
    }

    /**
     * sets deeplink params that are attached to the url
     */
    fun setDeepLinkParams(params: String) {
        deepLinkParams = params
    }

    /**
     * loads attraction page
     */
    fun loadAttractionPage(attractionId: String) {
        // Builds the path from the base URL and restores discoveryUrl afterwards, so repeated
        // calls do not nest and later loads keep their own URL.
        val homeUrl = discoveryUrl
        discoveryUrl = "$discoveryBaseUrl/artist/$attractionId"
        loadDiscoveryUrl()
        discoveryUrl = homeUrl
    }

    /**
     * loads venue page
     */
    fun loadVenuePage(venueId: String) {
        discoveryUrl = "${discoveryUrl}venue/$venueId"
        loadDiscoveryUrl()
    }

    fun showSearch() {
        callJsMethod("appviewShowSearch()")
    }

    fun hideSearch() {
        callJsMethod("appviewHideSearch()")
    }

    fun clickFavorite(favoriteState: FavoriteState) {
        callJsMethod(DiscoveryUtils.getFavoriteJsString(favoriteState))
    }

    fun loadCategoryPage(categoryName: String) {
        // Uses the base URL without a trailing slash, replacing discoveryUrl instead of extending
        // it.
        discoveryUrl = "$discoveryBaseUrl/${categoryName}"
        loadDiscoveryUrl()
    }

    fun updateSignedInMember(email: String, firstName: String, lastName: String, memberId: String, hmacId: String, accessToken: String, deviceId: String, countryCode: String) {
        hasUser = true
        memberInfo = MemberInfo(email, firstName, lastName, memberId, hmacId, accessToken, deviceId, countryCode)
        // Unlike setInitialMember, this also notifies the already loaded page, and stores the
        // member so the next load sends it in the header.
        callJsMethod(DiscoveryUtils.getMemberJsFunctionString(email, firstName, lastName, memberId, hmacId, accessToken, deviceId, countryCode))
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        hasLocation = true
        userLocation = Coordinates(latitude, longitude)
        callJsMethod(DiscoveryUtils.getLocationJsString(latitude, longitude))
    }

    fun updateLocation(jsonString: String) {
        // pass the value as an escaped JS string literal
        callJsMethod("appviewLocationDidChange(${JSONObject.quote(jsonString)})")
    }

    fun updateLocationOnDenial(errorString: String) {
        callJsMethod(DiscoveryUtils.getLocationDeniedJsString(errorString))
    }

    /**
     * call js method in webview
     *
     * @param method    method to run in webview
     */
    private fun callJsMethod(method: String) {
        // Fire-and-forget: the JS result is discarded because the callback is null.
        evaluateJavascript(method, null)
    }

    /**
     * sets up necessary web settings
     */
    private fun init() {
        settings.run {
            domStorageEnabled = true
            javaScriptEnabled = true
            setAppCacheEnabled(true)
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_DEFAULT
            // The app prefix is put in front of the default agent, so servers can spot the app
            // while still seeing the normal browser string.
            userAgentString = ANDROID_HEADER + settings.userAgentString
            setSupportZoom(false)
        }

        setLayerType(LAYER_TYPE_HARDWARE, null)

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        val client = DiscoveryWebViewClient()
        discoveryWebViewClient = client
        // The client is kept so setListener can reach it later; setListener before init finishes
        // would do nothing.
        this.webViewClient = client
    }

    /**
     * adds url and url params to url
     */
    private fun attachUrlParams(): String {
        // Adds the language only once, because addLangParam appends to urlParams and repeated
        // loads would otherwise stack "&lang=" entries.
        if (!urlParams.contains("&lang=")) {
            addLangParam()
        }
        // Order is fixed: base URL, app view flags, deep link, then debug params; deep link and
        // debug strings are appended raw, so they must begin with "&".
        return "$discoveryUrl$urlParams$deepLinkParams$debugUrlParams"
    }

    private fun addLangParam() {
        val locale = Locale.getDefault()
        val lang = locale.language
        val langStr = getFilteredLang(lang)
        val country = locale.country
        val countryStr = getFilteredCountry(langStr, country)
        // For a French device in France this yields "&lang=fr-ca", since any French language
        // forces the ca country.
        urlParams += "&lang=$langStr$countryStr"
    }

    /**
     * looks at devices locale for canada country code
     * returns true if country code is ca
     */
    fun hasCanadaLocale(): Boolean {
        val locale = Locale.getDefault()
        val country = locale.country.toLowerCase()
        return country == "ca"
    }

    fun isDiscoverySDKFirstLaunch(): Boolean {
        return DiscoveryUserDefaults.getIsFirstDiscoveryLaunch(context)
    }

    fun setDiscoverySdkFirstLaunch(isFirstLaunch: Boolean) {
        DiscoveryUserDefaults.setIsFirstDiscoveryLaunch(context, isFirstLaunch)
    }

    private fun getFilteredLang(lang: String): String {
        // Any language other than French falls back to English.
        return if (lang.toLowerCase() == "fr") "fr-" else "en-"
    }

    private fun getFilteredCountry(lang: String, country: String): String {
        var countryCode = "us"
        // Only us and ca are produced; any French language maps to ca, so a French locale outside
        // Canada still gets fr-ca.
        if (country.toLowerCase() == "ca" || lang == "fr-") {
            countryCode = "ca"
        }
        return countryCode
    }

    /**
     * sets listener to pass callback from webviewclient
     */
    fun setListener(listener: DiscoveryListener) {
        discoveryWebViewClient?.setListener(listener)
    }

    override fun forWebView(action: WebView.() -> Any) = super.forWebView(action)

    override fun appviewLoginStatusUpdated(isLoggedIn: Boolean) {
        super.appviewLoginStatusUpdated(isLoggedIn)
    }

    companion object {
        private const val TAG = "DiscoveryWebView"
        private const val MAIN_HEADER_KEY = "X-Appview-Data"
        private const val ANDROID_HEADER = "Android-TM-Mobile-App/1.0.0/"
    }

}
