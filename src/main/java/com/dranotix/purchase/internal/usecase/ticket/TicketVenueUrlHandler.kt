/*
 * Stops the URL handler chain with false for URIs whose path contains "venue". This includes
 * "/venues/..." because it is a substring test. Other URIs go to the next handler, or give false
 * without one.
 */
package com.dranotix.purchase.internal.usecase.ticket

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import java.net.URI
import java.net.URISyntaxException

class TicketVenueUrlHandler : TicketUrlBaseHandler() {

    private var eventDetails: DiscoveryEvent? = null
    private var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null

    /**
     * Stores the event and listener. Each call replaces earlier values, and null is accepted for
     * both.
     */
    fun setUpData(eventDetails: DiscoveryEvent?, tmPurchaseNavigationListener: TMPurchaseNavigationListener?) {
        this.eventDetails = eventDetails
        this.tmPurchaseNavigationListener = tmPurchaseNavigationListener
    }

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        return if (isVenue(uri)) {
            false
        } else {
            nextHandler?.shouldHandle(uri) ?: false
        }
    }

    private fun isVenue(uri: URI) = uri.path.contains("venue")
}
