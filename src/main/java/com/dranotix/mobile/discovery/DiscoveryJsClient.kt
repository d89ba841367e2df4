/*
 * Receives callbacks from the Discovery web app and ignores most of them, because most overrides
 * have empty bodies. Only didSetSupportedUrls has an effect: it hands the web app's supported URL
 * list to DiscoveryUtils to build a URL matcher. The class holds no state.
 */
package com.dranotix.mobile.discovery

import android.webkit.WebView

import com.dranotix.mobile.discovery.data.ArraySupportedUrl
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.Location
import com.dranotix.mobile.discovery.data.Search
import com.dranotix.mobile.discovery.data.SearchSuggestion
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.mobile.discovery.util.DiscoveryUtils

/**
 * Members not declared in DiscoveryListener, such as showShareButton and didViewPage, come through
 * UnifiedWebListener.
 */
class DiscoveryJsClient : DiscoveryListener {

    override fun showShareButton() {}
    override fun hideShareButton() {}

    override fun onLoginStatusRequested() {}
    override fun didViewPage(pageView: Map<String, String>) {}
    override fun didPerformActionWith(action: Map<String, String>) {}
    override fun didTransaction(transaction: Transaction, products: List<Product>, customAttributes: Map<String, String>) {}
    override fun didUpdateCurrentLocation(location: Location) {}
    override fun didRequestCurrentLocation() {}
    override fun onInitMFA(json: String) {}
    override fun onShowSignIn(json: String) {
        TODO("not implemented")
    }
    override fun onShowSignIn() {
        TODO("not implemented")
    }
    override fun onUpdateLogin() {}
    override fun didAddToCart(cart: Cart, products: List<Product>, customAttributes: Map<String, String>) {}
    override fun didSetSupportedUrls(urls: ArraySupportedUrl) {
        // Reads supportedUrl, the list inside the ArraySupportedUrl wrapper. Any further handling
        // of the matcher happens in DiscoveryUtils, not here.
        DiscoveryUtils.createSupportedUrlMatcher(urls.supportedUrl)
    }

    override fun didRequestSignIn() {}
    override fun didPresentError(error: com.dranotix.mobile.discovery.data.Error) {}
    override fun didSignOut() {}
    override fun didLoadEvent(eventId: String) {}
    override fun didLoadHome(url: String) {}
    override fun didLoadNonHome(url: String) {}
    override fun onPageStarted(url: String) {}
    override fun onPageFinished(url: String) {}
    /**
     * Both arguments are nullable here, unlike the other page callbacks, because the interface
     * declares them that way.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {}
    override fun didLaunchExternalUrl(url: String) {}
    override fun didShowSearch() {}
    override fun didDismissSearch() {}
    /**
     * Search queries and suggestion selections are received but nothing is done with them.
     */
    override fun didSearchWith(query: Search) {}
    override fun showFavState(favoriteState: FavoriteState) {}

    override fun didSelectSearchSuggestion(suggestion: SearchSuggestion) {}

    /**
     * Title changes from the web app are dropped, so nothing on the native side reflects the page
     * title.
     */
    override fun didSetTitle(title: String) {}
}
