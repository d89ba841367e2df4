/*
 * Converts a discovery-API market value into the internal MarketDomain enum, one case per market;
 * because the when expression has no else branch, a new TMMarketDomain value stops compilation
 * until it is mapped here.
 */
package com.dranotix.purchase.internal.data.discovery.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.internal.data.domain.entity.MarketDomain

internal class MarketDomainMapper {

    fun fromTMMarketDomain(tmMarketDomain: TMMarketDomain) = when (tmMarketDomain) {
        TMMarketDomain.US -> MarketDomain.NA
        TMMarketDomain.CA -> MarketDomain.CA
        TMMarketDomain.MX -> MarketDomain.MX
        TMMarketDomain.AU -> MarketDomain.AU
        TMMarketDomain.NZ -> MarketDomain.NZ
        TMMarketDomain.UK -> MarketDomain.UK
        TMMarketDomain.IE -> MarketDomain.IE
    }
}
