/*
 * Contract shared by CCPUrl and ICCPUrl: build turns a purchase configuration plus an optional ID
 * into the event page URI.
 */
package com.dranotix.purchase.internal.usecase.ticket.url

import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import java.net.URI

internal interface TicketMasterUrl {
    fun build(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        discoveryID: String?
    ): URI
}
