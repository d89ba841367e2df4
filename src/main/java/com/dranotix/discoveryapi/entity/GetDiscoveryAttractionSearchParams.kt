/*
 * Pairs a market domain with attraction search criteria in one read-only value that compares by
 * content.
 */
package com.dranotix.discoveryapi.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttractionSearchCriteria

data class GetDiscoveryAttractionSearchParams(val market: TMMarketDomain, val discoveryAttractionSearchParams: DiscoveryAttractionSearchCriteria)
