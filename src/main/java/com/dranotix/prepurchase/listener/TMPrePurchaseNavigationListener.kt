package com.dranotix.prepurchase.listener

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.prepurchase.data.CoordinatesWithMarketDomain
import com.dranotix.prepurchase.data.Location

/**
 * Navigation out of pre-purchase: closing it, opening an event's details page, and the page's
 * requests for the user's location.
 */
interface TMPrePurchaseNavigationListener {
    fun onPrePurchaseClosed()

    fun openEventDetailsPage(abstractEntity: DiscoveryAbstractEntity?, event: DiscoveryEvent)

    /**
     * The answer goes to completion; null when no location is available.
     */
    fun onDidRequestCurrentLocation(
        globalMarketDomain: TMMarketDomain?,
        completion: (CoordinatesWithMarketDomain?) -> Unit
    )

    fun onDidUpdateCurrentLocation(globalMarketDomain: TMMarketDomain?, location: Location)
}
