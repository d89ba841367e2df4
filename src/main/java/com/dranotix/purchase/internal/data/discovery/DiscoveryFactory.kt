/*
 * Builds a Discovery client from DiscoveryParams by mapping its market domain to a market string
 * and registering the client with Voltron, with logging on only when debug is set.
 */
package com.dranotix.purchase.internal.data.discovery

import android.content.Context
import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams
import com.dranotix.purchase.internal.data.discovery.mapper.MarketDomainMapper
import com.dranotix.purchase.internal.data.domain.entity.MarketDomain
import com.dranotix.voltron.Discovery
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.VoltronConfig

internal class DiscoveryFactory(
    private val applicationContext: Context,
    private val marketDomainMapper: MarketDomainMapper
) {

    fun create(discoveryParams: DiscoveryParams): Discovery {
        val config = VoltronConfig.Builder()
            .setLoggingEnabled(discoveryParams.debug)
            .build()
        // The mapped domain picks the market: UK or IE give the UK string, and any other domain,
        // such as US, gives the US one.
        val market = getMarket(marketDomainMapper.fromTMMarketDomain(discoveryParams.marketDomain))
        val discovery = Discovery("app.dranotix.com", discoveryParams.apiKey, market)

        // Voltron.with runs before the return, so every caller receives a Discovery that is
        // already registered.
        Voltron.with(applicationContext, config, discovery)

        return discovery
    }

    private fun getMarket(marketDomain: MarketDomain) = when (marketDomain) {
        MarketDomain.UK,
        MarketDomain.IE-> "ticketmaster-uk"
        else -> "ticketmaster-us"
    }
}
