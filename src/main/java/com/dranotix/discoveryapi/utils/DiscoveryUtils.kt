/*
 * Maps a market domain to a Discovery API domain: UK and IE give the UK value, and every other
 * market gets the US one.
 */
package com.dranotix.discoveryapi.utils

import com.dranotix.discoveryapi.enums.TMMarketDomain

internal object DiscoveryUtils {
    internal fun getDiscoveryAPIDomain(marketDomain: TMMarketDomain) =
        when (marketDomain) {
            TMMarketDomain.UK, TMMarketDomain.IE -> {
                "ticketmaster-uk"
            }
            else -> {
                "ticketmaster-us"
            }
        }
}
