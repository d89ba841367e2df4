/*
 * Builds the query-parameter map for a venue search from DiscoveryVenueSearchCriteria. A key is
 * added only when its criterion is set and non-empty, and size is the one key present in every
 * result. A set location adds latlong, radius and unit together, and webDomain is turned into a
 * site host name for its market.
 */
package com.dranotix.discoveryapi.mapper

import android.text.TextUtils
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryVenueSearchCriteria

class VenueSearchQueryMapper {

    fun fromVenueSearchModel(searchVenue: DiscoveryVenueSearchCriteria): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()

        // All venue IDs go out as one comma-joined value; e.g. ["a", "b"] becomes "a,b".
        if (!searchVenue.venueIDList.isNullOrEmpty()) {
            queryMap["venueId"] = TextUtils.join(",", searchVenue.venueIDList)
        }

        if (searchVenue.keywordsFilter.isNullOrEmpty().not()) {
            queryMap["keyword"] = searchVenue.keywordsFilter
        }

        searchVenue.location?.let {
            // Latitude and longitude are joined by a comma and a space; e.g. 40.7 and -74.0 give
            // "40.7, -74.0".
            queryMap["latlong"] = "${it.geoPoint.latitude}, ${it.geoPoint.longitude}"
            queryMap["radius"] = "${it.radius}"
            queryMap["unit"] = "${it.unit}"
        }

        if (searchVenue.source.isNullOrEmpty().not()) {
            queryMap["source"] = searchVenue.source
        }

        // Page size falls back to 20 when it is null.
        queryMap["size"] =
            "${searchVenue.pageSize ?: 20}"

        // page is left out entirely when currentPage is null.
        searchVenue.currentPage?.let {
            queryMap["page"] = "$it"
        }

        if (searchVenue.sortMethod.isNullOrEmpty().not()) {
            queryMap["sort"] = searchVenue.sortMethod
        }

        searchVenue.webDomain?.let {
            // This when has no else branch and is used as a value, so each new TMMarketDomain
            // entry needs its own host name here before the code compiles.
            queryMap["domain"] = when (it) {
                TMMarketDomain.US -> "dranotix.com"
                TMMarketDomain.CA -> "ticketmaster.ca"
                TMMarketDomain.MX -> "dranotix.com.mx"
                TMMarketDomain.UK -> "ticketmaster.co.uk"
                TMMarketDomain.IE -> "ticketmaster.ie"
                TMMarketDomain.AU -> "dranotix.com.au"
                TMMarketDomain.NZ -> "ticketmaster.co.nz"
            }
        }

        if (searchVenue.locale.isNullOrEmpty().not()) {
            queryMap["locale"] = "${searchVenue.locale}"
        }

        if (searchVenue.countryCode.isNullOrEmpty().not()) {
            queryMap["countryCode"] = searchVenue.countryCode
        }

        return queryMap
    }

}
