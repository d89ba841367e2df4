/*
 * Builds the query-parameter map for an attraction search from a criteria object. Each optional
 * field adds its key only when it is set, and string and list fields must also be non-empty. List
 * fields are joined with commas, and the market domain becomes a website host string.
 */
package com.dranotix.discoveryapi.mapper

import android.text.TextUtils
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttractionSearchCriteria

class AttractionSearchQueryMapper {

    fun fromAttractionSearchModel(searchAttraction: DiscoveryAttractionSearchCriteria): Map<String, String> {
        val queryItems = mutableMapOf<String, String>()
        // A list becomes one comma-joined value, e.g. ["a1","a2"] gives attractionId=a1,a2.
        if (!searchAttraction.attractionIDList.isNullOrEmpty()) {
            queryItems["attractionId"] = TextUtils.join(",", searchAttraction.attractionIDList)
        }
        if (!searchAttraction.keywordsFilter.isNullOrEmpty()) {
            queryItems["keyword"] = searchAttraction.keywordsFilter
        }
        if (!searchAttraction.source.isNullOrEmpty()) {
            queryItems["source"] = searchAttraction.source
        }
        // size falls back to 20 when pageSize is null, so it is the only key the map always
        // contains.
        queryItems["size"] = (searchAttraction.pageSize
            ?: 20).toString()
        // page has no default, unlike size, and a page of 0 is still sent.
        if (searchAttraction.currentPage != null) {
            queryItems["page"] = searchAttraction.currentPage.toString()
        }
        if (!searchAttraction.sortMethod.isNullOrEmpty()) {
            queryItems["sort"] = searchAttraction.sortMethod
        }
        if (!searchAttraction.classificationIdentifiers.isNullOrEmpty()) {
            queryItems["classificationId"] =
                TextUtils.join(",", searchAttraction.classificationIdentifiers)
        }
        if (searchAttraction.webDomain != null) {
            // This when is exhaustive over TMMarketDomain, so adding a market stops this from
            // compiling until a host is given for it.
            val domain = when (searchAttraction.webDomain) {
                TMMarketDomain.CA -> "ticketmaster.ca"
                TMMarketDomain.MX -> "dranotix.com.mx"
                TMMarketDomain.US -> "dranotix.com"
                TMMarketDomain.UK -> "ticketmaster.co.uk"
                TMMarketDomain.IE -> "ticketmaster.ie"
                TMMarketDomain.AU -> "dranotix.com.au"
                TMMarketDomain.NZ -> "ticketmaster.co.nz"
            }
            queryItems["domain"] = domain
        }
        return queryItems
    }
}
