/*
 * A nested-scrolling WebView that loads a web discovery site through a URL builder and hands the
 * signed-in member and the location to the page in two ways: as an "X-Appview-Data" request header
 * on each load, and as JavaScript calls into the page. setCustomDomain must run before
 * loadHomePage or any page loader, because it sets the lateinit urlBuilder and the base URL that
 * setDiscoveryURL prefixes. setInitialMember and setInitialLocation only store values for the next
 * load's header, while the update methods also push the values into the open page. Back navigation
 * uses its own list fed by trackURL, and the paired client reports page events to a listener.
 */
package com.dranotix.prepurchase

import android.content.Context
import android.content.UriMatcher
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebSettings

import com.telefonica.nestedscrollwebview.NestedScrollWebView
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.prepurchase.data.Coordinates
import com.dranotix.prepurchase.data.FavoriteState
import com.dranotix.prepurchase.internal.TMUrlBuilder
import com.dranotix.prepurchase.unified.UnifiedWebView
import com.dranotix.prepurchase.util.DiscoveryUserDefaults
import com.dranotix.prepurchase.util.DiscoveryUtils
import com.dranotix.prepurchase.util.isTMDesktop
import com.dranotix.prepurchase.viewmodel.PrePurchaseSDK

import org.json.JSONObject

import java.util.Locale

/**
 * WebView wrapper for Discovery.
 */
class TMDiscoveryWebView : NestedScrollWebView, UnifiedWebView {

    /**
     * Each constructor calls init, so settings and the client are in place however the view is
     * created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        init()
    }

    // region variables
    private var tmDiscoveryWebViewClient: TMDiscoveryWebViewClient? = null
    /**
     * Reading this before setCustomDomain throws UninitializedPropertyAccessException;
     * setDiscoveryURL replaces it on every page load.
     */
    private lateinit var urlBuilder: TMUrlBuilder
    /**
     * Holds the domain as passed to setCustomDomain, without a trailing slash; setDiscoveryURL
     * appends "/" and a path to it.
     */
    private var discoveryBaseUrl: String? = null
    private var discoveryUrl: String? = null
    /**
     * Only the fixed 404 loaders append this; other loads get their query from urlBuilder.
     */
    private val urlParams = "?f_appviewglobal&f_appview_version=1"
    private var debugUrlParams = ""
    private var deepLinkParams = ""
    /**
     * These flags guard reads of the lateinit memberInfo and userLocation in
     * getUserAndLocationHeaders, so the header skips whatever was never set.
     */
    private var hasUser = false
    private var hasLocation = false
    private lateinit var userLocation: Coordinates
    private lateinit var memberInfo: MemberInfo
    private var brandName = ""
    /**
     * This is the last URL recorded by trackURL or restored by goBack; canGoBack compares it with
     * the first entry of visitedUrls.
     */
    private var currentUrl: String? = null
    // Own navigation history, used by goBack and canGoBack instead of the WebView's
    private val visitedUrls = mutableListOf<String>()
    // endregion

    internal fun clearUser() {
        // memberInfo is kept but no longer read, so later loads omit member data from the header;
        // the open page is told through JavaScript.
        hasUser = false
        callJsMethod("appviewDidSignOut()")
    }

    internal fun setInitialMember(
        email: String,
        firstName: String,
        lastName: String,
        memberId: String,
        hmacId: String,
        accessToken: String,
        deviceId: String,
        countryCode: String
    ) {
        // Nothing reaches the page here; the member goes out only in the header of the next
        // loadDiscoveryUrl.
        hasUser = true
        memberInfo = MemberInfo(
            email,
            firstName,
            lastName,
            memberId,
            hmacId,
            accessToken,
            deviceId,
            countryCode
        )
    }

    internal fun setInitialLocation(latitude: Double, longitude: Double) {
        hasLocation = true
        userLocation = Coordinates(latitude, longitude)
    }

    internal fun setDebugUrlParams(params: String) {
        debugUrlParams = params
    }

    internal fun loadHomePage() {
        // The builder points at whatever URL setDiscoveryURL or setCustomDomain set last, and the
        // client compares visited URLs with this stored home URL.
        DiscoveryUtils.homeUrl = attachUrlParams()
        val uri: Uri = Uri.parse(discoveryBaseUrl)
        // DiscoveryUtils.domain gets the host of the base URL, or an empty string when the URL has
        // no host.
        DiscoveryUtils.domain = uri.host.orEmpty()
        loadDiscoveryUrl()
        // The shared first-launch flag is cleared after the first home load and stays cleared on
        // later calls.
        if (isDiscoverySDKFirstLaunch()) {
            setDiscoverySdkFirstLaunch(false)
        }
    }

    internal fun setCustomDomain(domain: String) {

        Log.d("Debug Domain", "Inside Set Custom Domain");
        Log.d("Debug Domain", "Discovery Url: $domain");
        this.discoveryUrl = "$domain/"
        this.urlBuilder = TMUrlBuilder(this.discoveryUrl ?: "")
        this.discoveryBaseUrl = domain

        // The shared matcher is replaced with an empty one whose root code is NO_MATCH, and this
        // method registers no paths in it.
        DiscoveryUtils.supportedUriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        DiscoveryUtils.defaultDiscoveryHomeUrl = attachUrlParams()
    }

    internal fun load404Page() {
        // These 404 loaders use fixed URLs with urlParams appended and send no member or location
        // header.
        loadUrl("https://www.dranotix.com/new/ghgh/ghj" + this.urlParams)
    }

    internal fun load404ArtistPage() {
        loadUrl("https://www.dranotix.com/new/artist/gasdasd13213hj" + this.urlParams)
    }

    internal fun load404VenuePage() {
        loadUrl("https://www.dranotix.com/new/venue/gasdasd13213hj" + this.urlParams)
    }

    private fun loadDiscoveryUrl() {
            // Each load sends the header built from the current member and location; the log
            // prints discoveryUrl without the added query.
            loadUrl(
                attachUrlParams(),
                getUserAndLocationHeaders()
            )
            Log.d("TMDiscoveryWebView","Loading url: $discoveryUrl")

    }

    private fun getUserAndLocationHeaders(): Map<String, String> {
        // The member string and the location string are joined with nothing between them; when
        // neither is set, the header is still sent with an empty value.
        val headerValue = StringBuilder()
        if (this.hasUser) {
            val memberHeaderValue = DiscoveryUtils.getMemberValuesString(memberInfo)
            headerValue.append(memberHeaderValue)
        }
        if (hasLocation) {
            val headerLocationValue = DiscoveryUtils.getLocationValuesString(userLocation)
            headerValue.append(headerLocationValue)
        }
        return mapOf(Pair("X-Appview-Data", headerValue.toString()))
    }

    internal fun setDeepLinkParams(params: String) {
        this.deepLinkParams = params
    }

    private fun setDiscoveryURL(querry: String){
        this.discoveryUrl= "${this.discoveryBaseUrl}/"+querry;
        this.urlBuilder = TMUrlBuilder(this.discoveryUrl ?: "")
    }

    internal fun loadAttractionPage(attractionPath: String) {
        setDiscoveryURL(attractionPath)
        loadDiscoveryUrl()
    }

    internal fun loadInterceptedPage(path: String) {
        setDiscoveryURL(path)
        loadDiscoveryUrl()
    }

    internal fun loadVenuePage(venuePath: String) {
        setDiscoveryURL(venuePath)
        loadDiscoveryUrl()
    }

    internal fun showSearch() {
        callJsMethod("appviewShowSearch()")
    }

    internal fun hideSearch() {
        callJsMethod("appviewHideSearch()")
    }

    internal fun clickFavorite(favoriteState: FavoriteState) {
        callJsMethod(
            DiscoveryUtils.getFavoriteJsString(
                favoriteState
            )
        )
    }

    internal fun loadCategoryPage(categoryName: String) {
        setDiscoveryURL("/"+categoryName)
        loadDiscoveryUrl()
    }

    internal fun updateSignedInMember(
        email: String,
        firstName: String,
        lastName: String,
        memberId: String,
        hmacId: String,
        accessToken: String,
        deviceId: String,
        countryCode: String
    ) {
        // Unlike setInitialMember, this also pushes the member into the open page at once.
        this.hasUser = true
        memberInfo = MemberInfo(
            email,
            firstName,
            lastName,
            memberId,
            hmacId,
            accessToken,
            deviceId,
            countryCode
        )
        callJsMethod(
            DiscoveryUtils.getMemberJsFunctionString(
                email,
                firstName,
                lastName,
                memberId,
                hmacId,
                accessToken,
                deviceId,
                countryCode
            )
        )
    }

    internal fun updateLocation(latitude: Double, longitude: Double) {
        this.hasLocation = true
        userLocation = Coordinates(latitude,longitude)
        callJsMethod(
            DiscoveryUtils.getLocationJsString(
                latitude,
                longitude
            )
        )
    }

    internal fun updateLocation(jsonString: String) {
        // This overload only forwards the JSON; it leaves hasLocation and userLocation unchanged.
        // JSONObject.quote escapes it into a JavaScript string literal.
        callJsMethod("appviewLocationDidChange(${JSONObject.quote(jsonString)})")
    }

    internal fun updateLocationOnDenial(errorString: String) {
        callJsMethod(DiscoveryUtils.getLocationDeniedJsString(errorString))
    }

    private fun callJsMethod(method: String) {
        // The null callback discards any result, and the script runs against whichever page is
        // loaded at that moment.
        this.evaluateJavascript(method, null)
    }

    private fun init() {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        // This second cacheMode assignment overrides the first, so LOAD_DEFAULT is the mode in
        // effect.
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // The app prefix goes in front of the WebView's default user agent.
        settings.userAgentString = "Android-TM-Mobile-App/1.0" + settings.userAgentString
        settings.setSupportZoom(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        tmDiscoveryWebViewClient = TMDiscoveryWebViewClient()
        // The client is kept in a field so setListener and destroyClient can reach it.
        webViewClient = tmDiscoveryWebViewClient as TMDiscoveryWebViewClient
    }

    private fun attachUrlParams():String{
        return this.urlBuilder
            .addLanguageParam()
            .addHideHeartParam()
            .addHideCountryParam()
            .addIgniteClientParam(!PrePurchaseSDK.checkIfTmApp(this@TMDiscoveryWebView.context))
            .addGlobalFlag()
            .build()
    }

    internal fun hasCanadaLocale(): Boolean {
        // The default locale's country is lowercased, so "CA" returns true.
        return Locale.getDefault().country.lowercase(Locale.getDefault()) == "ca"
    }

    private fun isDiscoverySDKFirstLaunch(): Boolean {
        return DiscoveryUserDefaults.getIsFirstDiscoveryLaunch(this.context)
    }

    private fun setDiscoverySdkFirstLaunch(isFirstLaunch: Boolean) {
        DiscoveryUserDefaults.setIsFirstDiscoveryLaunch(this.context, isFirstLaunch)
    }

    internal fun setListener(listener: TMDiscoveryListener) {
        tmDiscoveryWebViewClient?.setListener(listener)
    }

    internal fun setBrandName(brand: String) {
        this.brandName = brand
    }

    override fun clearHistory() {
        // This empties the custom back list as well as the WebView history, but leaves currentUrl
        // as it was.
        visitedUrls.clear()
        super.clearHistory()
    }
    internal fun trackURL(url: String) {
        val uri: Uri = Uri.parse(url)
        // Consecutive duplicates and URLs where isTMDesktop is true are skipped, so visiting A, A,
        // then B records [A, B].
        if (url != currentUrl) {
            if (!uri.isTMDesktop()) {
                currentUrl = url
                visitedUrls.add(url)
            }
        }
    }

    override fun goBack() {
        // The last entry is dropped unless it is the only one, and the new last entry is reloaded
        // without headers. For example, [A, B, C] becomes [A, B] and loads B, while [A] reloads A.
        if (visitedUrls.isNotEmpty()) {
            if (visitedUrls.size > 1) {
                visitedUrls.removeLast()
            }
            currentUrl = visitedUrls.lastOrNull()
            currentUrl?.let(::loadUrl)
        }
    }

    override fun canGoBack(): Boolean {
        // This returns false when the list is empty or when currentUrl equals the first entry.
        // After visiting A, B, then A again, it returns false even though there are three entries.
        return (visitedUrls.isNotEmpty() && currentUrl != visitedUrls.firstOrNull())
    }

    internal fun destroyClient() {
        // The listener is detached and the field dropped, but the WebView's webViewClient still
        // refers to the same client object.
        tmDiscoveryWebViewClient?.setListener(null)
        tmDiscoveryWebViewClient = null
    }

}
