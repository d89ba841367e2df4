/*
 * Groups optional venue-search settings: id list, keyword, location, source, paging, sort, market
 * domain, locale and country. Every field defaults to null, so callers pass only the settings they
 * use.
 */
package com.dranotix.discoveryapi.models

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class DiscoveryVenueSearchCriteria(
    val venueIDList: MutableList<String>? = null,
    val keywordsFilter: String? = null,
    val location: DiscoveryLocationQuery? = null,
    val source: String? = null,
    val pageSize: Int? = null,
    val currentPage: Int? = null,
    val sortMethod: String? = null,
    val webDomain: TMMarketDomain? = null,
    val locale: String? = null,
    val countryCode: String? = null
)
