package com.dranotix.prepurchase.action

/**
 * What the discovery web page is doing or asks the host screen to do. The states carry no data;
 * a URL, title or flag that goes with one travels beside it (as the second value of a Pair).
 */
sealed class TMDiscoveryState {
    /** The discovery home page. */
    object BrowsingDiscovery : TMDiscoveryState()
    object BrowsingSearch : TMDiscoveryState()
    object BrowsingResults : TMDiscoveryState()
    object BrowsingVenueDetailsPage : TMDiscoveryState()
    object BrowsingArtistDetailsPage : TMDiscoveryState()
    /** An event page: the screen keeps its toolbar as it is. */
    object DoNothing : TMDiscoveryState()
    object ToolbarVisibility : TMDiscoveryState()
    object MenuVisibility : TMDiscoveryState()
    object ExternalURL : TMDiscoveryState()
    object LoginRequested : TMDiscoveryState()
    object SignOut : TMDiscoveryState()
    object GetCurrentLocation : TMDiscoveryState()
    object UpdateTitle : TMDiscoveryState()
    object InterceptUrl : TMDiscoveryState()
    object PageStarted : TMDiscoveryState()
    object PageFinished : TMDiscoveryState()
    /** A favourite was asked for before sign-in; it is added once a token arrives. */
    object AddingToFavorites : TMDiscoveryState()
}
