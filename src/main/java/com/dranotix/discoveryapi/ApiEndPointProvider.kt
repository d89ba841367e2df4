/*
 * Maps the selected market to the host strings the SDK calls. A single mutable currentMarket, US
 * by default, feeds two getters that are recomputed on each read, so a call to
 * setDiscoveryCurrentMarket changes both endpoints from then on. discoveryEndpoint reads a
 * MarketDomain's discoveryBaseApiDomain, while prismicEndpoint reads its domain.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.enums.MarketDomain
import com.dranotix.discoveryapi.enums.TMMarketDomain

class ApiEndPointProvider(internal var currentMarket: TMMarketDomain = TMMarketDomain.US) {
    /**
     * Set current market for API calls
     *
     *
     * @param market TMMarketDomain
     * @see TMMarketDomain
     */
    internal fun setDiscoveryCurrentMarket(market: TMMarketDomain) {
        this.currentMarket = market
    }

    internal val discoveryEndpoint: String
        get() {
            // There is no else branch, so this when must cover every TMMarketDomain value; adding
            // a market fails to compile until it is mapped here and in prismicEndpoint. US is the
            // one market whose MarketDomain entry has a different name: it maps to NA.
            return when (currentMarket) {
                TMMarketDomain.US -> MarketDomain.NA.discoveryBaseApiDomain
                TMMarketDomain.CA -> MarketDomain.CA.discoveryBaseApiDomain
                TMMarketDomain.MX -> MarketDomain.MX.discoveryBaseApiDomain
                TMMarketDomain.UK -> MarketDomain.UK.discoveryBaseApiDomain
                TMMarketDomain.IE -> MarketDomain.IE.discoveryBaseApiDomain
                TMMarketDomain.AU -> MarketDomain.AU.discoveryBaseApiDomain
                TMMarketDomain.NZ -> MarketDomain.NZ.discoveryBaseApiDomain
            }
        }

    /**
     * Get current market for Prismic API configuration
     *
     *
     * @return Market domain value
     */
    val prismicEndpoint: String
        get() {
            // Example: after setDiscoveryCurrentMarket(TMMarketDomain.UK), this returns
            // MarketDomain.UK.domain.
            return when (currentMarket) {
                TMMarketDomain.US -> MarketDomain.NA.domain
                TMMarketDomain.CA -> MarketDomain.CA.domain
                TMMarketDomain.MX -> MarketDomain.MX.domain
                TMMarketDomain.UK -> MarketDomain.UK.domain
                TMMarketDomain.IE -> MarketDomain.IE.domain
                TMMarketDomain.AU -> MarketDomain.AU.domain
                TMMarketDomain.NZ -> MarketDomain.NZ.domain
            }
        }
}
