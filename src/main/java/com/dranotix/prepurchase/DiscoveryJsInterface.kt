/*
 * Exposes JavaScript-callable bridge methods that a WebView page invokes with a JSON string
 * argument. Methods that need data parse it with a fresh Gson instance into a small data class and
 * forward the relevant value to the TMDiscoveryListener. The other methods ignore the argument and
 * only signal the event. Android runs @JavascriptInterface methods on a WebView background thread
 * rather than the main thread, so the listener must tolerate being called off the main thread.
 */
package com.dranotix.prepurchase

import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.dranotix.prepurchase.data.ArraySupportedUrl
import com.dranotix.prepurchase.data.Error
import com.dranotix.prepurchase.data.EventID
import com.dranotix.prepurchase.data.Location
import com.dranotix.prepurchase.data.PageTitle
import com.dranotix.prepurchase.data.Search
import com.dranotix.prepurchase.data.SearchSuggestion
import com.dranotix.prepurchase.internal.mapper.UALPageViewMapper
import com.dranotix.prepurchase.unified.UnifiedJsInterface

/**
 * The listener is kept here for the Discovery callbacks and is also handed, with the mapper, to
 * UnifiedJsInterface.
 */
class DiscoveryJsInterface(private val listener: TMDiscoveryListener, mapper: UALPageViewMapper) :
    UnifiedJsInterface(listener, mapper) {

    @JavascriptInterface
    fun appviewPresentError(json: String) {
        // Malformed JSON makes Gson throw before the listener is reached, so no callback fires for
        // that call.
        val error = Gson().fromJson(json, Error::class.java)
        listener.didPresentError(error)
    }

    @JavascriptInterface
    fun appviewSetSupportedURLs(json: String) {
        Log.i("DiscoveryJsInterface", "disco sdk: appviewSetSupportedURLs:$json")

        // The parsed value is only logged above and is not forwarded to the listener.
        val arraySupportedUrl = Gson().fromJson(json, ArraySupportedUrl::class.java)
    }

    @JavascriptInterface
    fun appviewSignIn(json: String) {
        // The JSON argument is ignored because a sign-in request carries no payload.
        listener.didRequestSignIn()
    }

    @JavascriptInterface
    fun appviewGoToEventDetailsPage(json: String) {
        val eventId = Gson().fromJson(json, EventID::class.java)
        // Only the eventID field is forwarded, as a plain string.
        listener.didLoadEvent(eventId.eventID)
    }

    @JavascriptInterface
    fun appviewGetCurrentLocation(json: String) {
        listener.didRequestCurrentLocation()
    }

    @JavascriptInterface
    fun appviewLocationDidChange(json: String) {
        val location = Gson().fromJson(json, Location::class.java)
        listener.didUpdateCurrentLocation(location)
    }

    @JavascriptInterface
    fun appviewSetTitle(json: String) {
        val pageTitle = Gson().fromJson(json, PageTitle::class.java)
        // Only the title string reaches the listener, not the PageTitle object.
        listener.didSetTitle(pageTitle.title)
    }

    @JavascriptInterface
    fun appviewDidSearch(json: String) {
        val search = Gson().fromJson(json, Search::class.java)
        listener.didSearchWith(search)
    }

    @JavascriptInterface
    fun appviewDidSelectSearchSuggest(json: String) {
        val searchSuggestion = Gson().fromJson(json, SearchSuggestion::class.java)
        listener.didSelectSearchSuggestion(searchSuggestion)
    }

    @JavascriptInterface
    fun appviewSearchDidAppear(json: String) {
        listener.didShowSearch()
    }

    @JavascriptInterface
    fun appviewSearchDidDisappear(json: String) {
        listener.didDismissSearch()
    }
}
