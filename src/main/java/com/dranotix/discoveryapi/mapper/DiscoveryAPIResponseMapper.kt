package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.DiscoveryEventDetailsResponse
import com.dranotix.discoveryapi.DiscoveryVenueDetailsResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.DiscoveryAttractionDetailsResponse
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.DiscoveryVenue

class DiscoveryAPIResponseMapper(
    private val legacyIDMapper: LegacyIdMapper,
    private val eventMapper: EventMapper
) {

    /**
     * A null list, or a list with no matching entry, gives an attraction with an empty id and
     * null fields.
     */
    fun fromDiscoveryAttractionResponse(attractions: List<DiscoveryAttractionDetailsResponse>?,
                                        id: String, marketDomain: TMMarketDomain): DiscoveryAttraction {
        // first entry whose Ticketmaster US or UK id matches
        val attraction = attractions?.filter { it.references.ticketmasterUSID == id || it.references.ticketmasterUKID == id }?.firstOrNull()
        // Prismic image, images and classifications are always null here, unlike in
        // AttractionMapper.
        return DiscoveryAttraction(
            attraction?.id ?: "",
            legacyIDMapper.fromReferences(
                marketDomain,
                attraction?.references
            ),
            attraction?.name,
            attraction?.active,
            attraction?.isDiscoverable,
            attraction?.test,
            attraction?.type,
            attraction?.locale,
            null,
            null,
            null,
            attraction?.url
        )
    }

    /**
     * Same matching as for attractions: a null list, or a list with no match, gives an empty id
     * and null fields. References may be null here, which counts as
     * no match.
     */
    fun fromDiscoveryVenueResponse(venues: List<DiscoveryVenueDetailsResponse>?,
                                   id: String, marketDomain: TMMarketDomain): DiscoveryVenue {
        // first entry whose Ticketmaster US or UK id matches
        val venue = venues?.filter { it.references?.ticketmasterUSID == id || it.references?.ticketmasterUKID == id }?.firstOrNull()
        // The nulls are fields this response does not fill. Nested parts such as address or box
        // office info may each be missing and then give null.
        return DiscoveryVenue(
            venue?.id ?: "",
            legacyIDMapper.fromReferences(
                marketDomain,
                venue?.references
            ),
            venue?.name,
            venue?.active,
            venue?.isDiscoverable,
            venue?.test,
            venue?.address?.line1,
            venue?.address?.line2,
            venue?.city?.name,
            venue?.state?.stateCode,
            venue?.postalCode,
            venue?.country?.countryCode,
            venue?.country?.name,
            venue?.location?.latitude,
            venue?.location?.longitude,
            venue?.timezone,
            venue?.distance,
            venue?.type,
            null,
            null,
            venue?.generalInfo?.generalRule,
            venue?.generalInfo?.childRule,
            venue?.parkingDetail,
            venue?.accessibleSeatingDetail,
            venue?.boxOfficeInfo?.boxOfficeHours,
            venue?.boxOfficeInfo?.boxOfficePhoneNumber,
            venue?.boxOfficeInfo?.boxOfficePaymentDetails,
            venue?.boxOfficeInfo?.boxOfficeWillCallDetails,
            null,
            null,
            venue?.url
        )
    }

    /**
     * Event mapping is handed to EventMapper with the market used for legacy ids.
     */
    fun fromDiscoveryEventResponse(body: DiscoveryEventDetailsResponse, marketDomain: TMMarketDomain): DiscoveryEvent =
        eventMapper.mapFromDiscoveryEventDetailsData(marketDomain, body)
}
