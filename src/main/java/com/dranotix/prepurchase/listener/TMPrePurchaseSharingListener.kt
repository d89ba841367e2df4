/*
 * Lets the host supply share text for an artist or venue entity, and extends Serializable so an
 * implementation can be serialized.
 */
package com.dranotix.prepurchase.listener

import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity

import java.io.Serializable

interface TMPrePurchaseSharingListener : Serializable {
    fun getShareTextForArtistOrVenue(discoveryAbstractEntity: DiscoveryAbstractEntity): String
}
