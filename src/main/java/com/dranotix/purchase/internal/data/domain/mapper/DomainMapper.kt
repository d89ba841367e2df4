package com.dranotix.purchase.internal.data.domain.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.internal.data.domain.entity.MarketDomain

internal class DomainMapper {

    /**
     * For example, TMMarketDomain.US yields MarketDomain.NA.domain, "www1.boxoffice-us.example",
     * which is a bare host with no scheme.
     */
    fun toHost(tmMarketDomain: TMMarketDomain) = when (tmMarketDomain) {
        TMMarketDomain.US -> MarketDomain.NA.domain
        TMMarketDomain.CA -> MarketDomain.CA.domain
        TMMarketDomain.MX -> MarketDomain.MX.domain
        TMMarketDomain.AU -> MarketDomain.AU.domain
        TMMarketDomain.NZ -> MarketDomain.NZ.domain
        TMMarketDomain.UK -> MarketDomain.UK.domain
        TMMarketDomain.IE -> MarketDomain.IE.domain
    }

    /**
     * US and CA get the same four-entry list that covers both markets; every other market gets a
     * single entry for its own site.
     */
    fun toDomainList(tmMarketDomain: TMMarketDomain): List<String> {
        return when (tmMarketDomain) {
            TMMarketDomain.US -> {
                listOf(
                    "https://.boxoffice-us.example",
                    "https://.boxoffice-ca.example",
                    "https://.showhall-us.example",
                    "https://.showhall-ca.example"
                )
            }
            TMMarketDomain.CA -> {
                listOf(
                    "https://.boxoffice-us.example",
                    "https://.boxoffice-ca.example",
                    "https://.showhall-us.example",
                    "https://.showhall-ca.example"
                )
            }
            TMMarketDomain.MX -> {
                listOf("https://.boxoffice-mx.example")
            }
            TMMarketDomain.AU -> {
                listOf("https://.boxoffice-au.example")
            }
            TMMarketDomain.NZ -> {
                listOf("https://.boxoffice-nz.example")
            }
            TMMarketDomain.UK -> {
                listOf("https://.boxoffice-uk.example")
            }
            TMMarketDomain.IE -> {
                listOf("https://.boxoffice-ie.example")
            }
        }
    }
}
