/*
 * Holds the filters, paging and market choices that describe an attraction search.
 */
package com.dranotix.discoveryapi.models

import com.dranotix.discoveryapi.enums.TMMarketDomain

/**
 * Every field is nullable and defaults to null, so callers pass only the criteria they need by
 * name.
 */
data class DiscoveryAttractionSearchCriteria (
        val attractionIDList: List<String>? = null,
        val keywordsFilter: String? = null,
        val source: String? = null,
        val pageSize: Int? = null,
        val currentPage: Int? = null,
        val sortMethod: String? = null,
        val classificationIdentifiers: List<String>? = null,
        val webDomain: TMMarketDomain? = null,
        val locale: String? = null
)
