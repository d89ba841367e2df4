package com.dranotix.prepurchase.domain.mapper

import com.dranotix.discoveryapi.enums.MarketDomain
import com.dranotix.discoveryapi.enums.TMMarketDomain

class DomainMapper {
    fun toHost(tmMarketDomain: TMMarketDomain): String{
        return when (tmMarketDomain) {
            // US is the only value mapped to a differently named entry, MarketDomain.NA; every
            // other value uses the same-named MarketDomain entry.
            TMMarketDomain.US -> MarketDomain.NA.domain
            TMMarketDomain.CA -> MarketDomain.CA.domain
            TMMarketDomain.MX -> MarketDomain.MX.domain
            TMMarketDomain.AU -> MarketDomain.AU.domain
            TMMarketDomain.NZ -> MarketDomain.NZ.domain
            TMMarketDomain.UK ->  MarketDomain.UK.domain
            TMMarketDomain.IE -> MarketDomain.IE.domain
        }
    }

    fun toDomainList(tmMarketDomain: TMMarketDomain): List<String> {
        return when (tmMarketDomain) {
            // US and CA share one four-entry list; each other market gets a single-entry list.
            TMMarketDomain.US, TMMarketDomain.CA -> listOf(
                "https://.dranotix.com",
                "https://.ticketmaster.ca",
                "https://.livenation.com",
                "https://.livenation.ca"
            )
            TMMarketDomain.MX -> listOf("https://.dranotix.com.mx")
            TMMarketDomain.AU -> listOf("https://.dranotix.com.au")
            TMMarketDomain.NZ -> listOf("https://.ticketmaster.co.nz")
            TMMarketDomain.UK -> listOf("https://.ticketmaster.co.uk")
            TMMarketDomain.IE -> listOf("https://.ticketmaster.ie")
        }
    }
}
