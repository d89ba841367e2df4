package com.dranotix.purchase.listener

import com.dranotix.discoveryapi.models.DiscoveryEvent

/**
 * The implementer supplies the share text for each event.
 */
interface TMPurchaseSharingListener {

    /**
     *  Returns the share text for current event.
     */
    fun getShareTextForEvent(event: DiscoveryEvent): String
}
