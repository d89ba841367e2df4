/*
 * Declares an Android Fragment that also acts as a DiscoveryListener, so the same object hosts
 * screen UI and receives every discovery callback. These cover supported URL lists, home and
 * non-home page loads, the search lifecycle, sign-in and sign-out, location, titles, errors, share
 * and favorite controls, page-load progress, and analytics for page views, actions, transactions
 * and cart additions. Each callback is a separate override, and the class holds no fields, so
 * nothing here links one callback to another or requires them in a particular order.
 */
package com.dranotix.mobile.discovery.base

import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.dranotix.mobile.discovery.DiscoveryListener
import com.dranotix.mobile.discovery.data.ArraySupportedUrl
import com.dranotix.mobile.discovery.data.Error
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.Location
import com.dranotix.mobile.discovery.data.Search
import com.dranotix.mobile.discovery.data.SearchSuggestion
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction

/**
 * Kotlin classes are final unless marked open, so this class cannot be subclassed as written.
 * Android re-creates fragments through the implicit no-argument constructor, so adding constructor
 * parameters would break restoration after a configuration change.
 */
class DiscoveryWebviewBaseFragment : Fragment() , DiscoveryListener {

    override fun didSetSupportedUrls(urls: ArraySupportedUrl) {
        TODO("not implemented")
    }

    override fun didLoadEvent(eventId: String) {
        TODO("not implemented")
    }

    override fun didLoadHome(url: String) {
        TODO("not implemented")
    }

    override fun didLoadNonHome(url: String) {
        TODO("not implemented")
    }

    override fun didShowSearch() {
        TODO("not implemented")
    }

    override fun didLaunchExternalUrl(url: String) {
        TODO("not implemented")
    }

    override fun didRequestSignIn() {
        TODO("not implemented")
    }

    override fun didSignOut() {
        TODO("not implemented")
    }

    override fun didRequestCurrentLocation() {
        TODO("not implemented")
    }

    override fun didUpdateCurrentLocation(location: Location) {
        TODO("not implemented")
    }

    override fun didSetTitle(title: String) {
        TODO("not implemented")
    }

    override fun didPresentError(error: Error) {
        TODO("not implemented")
    }

    override fun didSearchWith(query: Search) {
        TODO("not implemented")
    }

    override fun didSelectSearchSuggestion(suggestion: SearchSuggestion) {
        TODO("not implemented")
    }

    override fun didDismissSearch() {
        TODO("not implemented")
    }

    override fun showShareButton() {
        TODO("not implemented")
    }

    override fun hideShareButton() {
        TODO("not implemented")
    }

    override fun showFavState(favoriteState: FavoriteState) {
        TODO("not implemented")
    }

    override fun onPageStarted(url: String) {
        TODO("not implemented")
    }

    override fun onPageFinished(url: String) {
        TODO("not implemented")
    }

    /**
     * Unlike onPageStarted and onPageFinished, this callback receives the WebView itself and
     * declares both arguments nullable, so an implementation must handle a null view and a null
     * URL.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        TODO("not implemented")
    }

    override fun didViewPage(pageView: MutableMap<String, String>) {
        TODO("not implemented")
    }

    override fun didPerformActionWith(action: MutableMap<String, String>) {
        TODO("not implemented")
    }

    /**
     * Products come in as a read-only List, but customAttributes is a MutableMap, so any change
     * made here is visible to every other holder of that same map.
     */
    override fun didTransaction(transaction: Transaction, products: List<Product>, customAttributes: MutableMap<String, String>) {
        TODO("not implemented")
    }

    override fun didAddToCart(cart: Cart, products: List<Product>, customAttributes: MutableMap<String, String>) {
        TODO("not implemented")
    }

    override fun onShowSignIn(json: String) {
        TODO("not implemented")
    }

    /**
     * Overloads the JSON-taking onShowSignIn above, and Kotlin picks between the two by whether a
     * string argument is passed.
     */
    override fun onShowSignIn() {
        TODO("not implemented")
    }

    override fun onUpdateLogin() {
        TODO("not implemented")
    }

    override fun onLoginStatusRequested() {
        TODO("not implemented")
    }

    override fun onInitMFA(json: String) {
        TODO("not implemented")
    }
}
