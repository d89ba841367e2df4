/*
 * Pairs a market domain with a query builder in one value.
 */
package com.dranotix.discoveryapi.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class GetDiscoveryEventSearchParams(val tmMarketDomain: TMMarketDomain, val tmDiscoveryQueryBuilder: TMDiscoveryQueryBuilder)
