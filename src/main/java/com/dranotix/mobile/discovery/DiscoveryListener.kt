package com.dranotix.mobile.discovery

import android.webkit.WebView

import com.dranotix.mobile.discovery.data.ArraySupportedUrl
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.Location
import com.dranotix.mobile.discovery.data.Search
import com.dranotix.mobile.discovery.data.SearchSuggestion
import com.dranotix.mobile.discovery.unified.UnifiedWebListener

/**
 * Page lifecycle and web app callbacks on top of UnifiedWebListener; an implementation must
 * override every member, even as an empty body.
 */
interface DiscoveryListener : UnifiedWebListener {
    /**
     * Receives the loaded URL; paired with didLoadNonHome so a listener can tell the home page
     * from other pages.
     */
    fun didLoadHome(url: String)
    fun didLoadNonHome(url: String)
    /**
     * onPageStarted and onPageFinished take a non-null url, so a null from the platform must be
     * handled before they are called.
     */
    fun onPageStarted(url: String)
    fun onPageFinished(url: String)
    /**
     * Both arguments are nullable, unlike the other page callbacks, so implementations must handle
     * a null view or url.
     */
    fun onPageCommitVisible(view: WebView?, url: String?)
    /**
     *	This is called when the web app sets the supported URLs
     */
    fun didSetSupportedUrls(urls: ArraySupportedUrl)
    /**
     *	This is called when the web app wants to launch an external URL
     */
    fun didLaunchExternalUrl(url: String)
    /**
     *	This is called when search becomes visible
     */
    fun didShowSearch()
    /**
     *	This is called when search is dismissed
     */
    fun didDismissSearch()
    /**
     *	This is called when a new query is passed from the search input field
     *
     *	@param query A Search object
     */
    fun didSearchWith(query: Search)
    /**
     *	This is called when a search suggestion is selected
     *
     *	@param suggestion A SearchSuggestion object
     */
    fun didSelectSearchSuggestion(suggestion: SearchSuggestion)
    /**
     *	This is called when the favorite state is updated
     *
     *	@param favoriteState A FavoriteState object
     */
    fun showFavState(favoriteState: FavoriteState)
    /**
     *	This is called when the page title is set
     *
     *	@param title The page title
     */
    fun didSetTitle(title: String)
    /**
     *	This is called when member clicks sign out button.
     *
     */
    fun didSignOut()
    /**
     *	This is called when the web app wants to update location
     *
     */
    fun didRequestCurrentLocation()
    /**
     *	This is called when member clicks Sign in button.
     *
     */
    fun didRequestSignIn()
    /**
     *	This is called when the web app loads an Event Page
     *
     *	@param eventId The event ID
     */
    fun didLoadEvent(eventId: String)
    /**
     *	This is called when the web app wants to update location
     *
     *	@param location A location object used to pass the latitude and longitude.
     */
    fun didUpdateCurrentLocation(location: Location)
    /**
     *	This is called when the web app error state occurs
     *
     *	@param error An Error object used to pass the code and a message.
     */
    fun didPresentError(error: com.dranotix.mobile.discovery.data.Error)
}
