/*
 * Declares the discovery screen's callback surface on top of UnifiedWebListener. It has three
 * groups: LiveData properties to observe, did* calls naming page events, and web view client
 * hooks. Only signatures are declared here; each implementation decides how the calls feed the
 * LiveData values.
 */
package com.dranotix.prepurchase

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.LiveData
import com.dranotix.discoveryapi.utils.SingleLiveDataValue
import com.dranotix.prepurchase.action.TMAnalyticsState
import com.dranotix.prepurchase.action.TMDiscoveryState
import com.dranotix.prepurchase.data.ArraySupportedUrl
import com.dranotix.prepurchase.data.Error
import com.dranotix.prepurchase.data.Location
import com.dranotix.prepurchase.data.Search
import com.dranotix.prepurchase.data.SearchSuggestion
import com.dranotix.prepurchase.unified.UnifiedWebListener

/**
 * Calls of the discovery page and its web view client, with the LiveData the screen observes.
 */
interface TMDiscoveryListener : UnifiedWebListener {
    /**
     * The first two properties wrap each value in SingleLiveDataValue, while the rest hold plain
     * values and pairs.
     */
    val discoveryStateLiveData: LiveData<SingleLiveDataValue<Pair<TMDiscoveryState, String>>>
    val loadEventLiveData: LiveData<SingleLiveDataValue<String>>
    val visibilityLiveData: LiveData<Pair<TMDiscoveryState, Boolean>>
    val webErrorLiveData: LiveData<Pair<String, Int>>
    val webAnalyticsLiveData: LiveData<Pair<TMAnalyticsState, Map<String, String>>>
    val locationUpdateLiveData: LiveData<Location>

    /**
     * Each did* method names a page event and its payload; none returns a value.
     */
    fun didSetSupportedUrls(urls: ArraySupportedUrl)
    fun didLoadEvent(eventId: String)
    fun didLoadHome(url: String)
    fun didLoadNonHome(url: String)
    fun didShowSearch()
    fun didDismissSearch()
    fun didLaunchExternalUrl(url: String)
    fun didRequestSignIn()
    fun didSignOut()
    fun didRequestCurrentLocation()
    fun didUpdateCurrentLocation(location: Location)
    fun didSetTitle(title: String)
    fun didPresentError(error: Error)
    fun didSearchWith(query: Search)
    fun didSelectSearchSuggestion(suggestion: SearchSuggestion)
    /**
     * These hooks take the web view's own arguments, and every WebView, request, error and Uri
     * argument may be null.
     */
    fun onWebViewError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    fun shouldInterceptURL(url: Uri?)
    fun onPageStarted(url: String)
    fun onPageFinished(url: String)
    fun onPageCommitVisible(view: WebView?, url: String?)
}
