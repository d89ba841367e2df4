/*
 * Assembles one DiscoveryEvent from an event details response. Flat fields are read directly, and
 * nested parts go to the injected mappers. The date range mapper handles the visibility, public
 * sale and presale windows. Price ranges, promoter, classifications, images, attractions and
 * venues each go to their own mapper, and LegacyIdMapper derives the legacy id. The market domain
 * passed in reaches only the legacy id, attraction and venue mappers. EventListMapper calls this
 * once for each event in a list response.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.DiscoveryEventDetailsResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent

/**
 * Class for mapping event details response to DiscoveryEvent
 */
class EventMapper(
    private val attractionMapper: AttractionMapper,
    private val venueMapper: VenueMapper,
    private val imageMetadataMapper: DiscoveryImageMetadataMapper,
    private val discoveryClassificationMapper: DiscoveryClassificationMapper,
    private val discoveryDateRangeMapper: DiscoveryDateRangeMapper,
    private val priceRangeMapper: DiscoveryPriceRangeMapper,
    private val promoterMapper: DiscoveryPromoterMapper,
    private val legacyIDMapper: LegacyIdMapper
) {
    /**
     * A null response still produces an event. Its id and name become empty strings, and the
     * legacy id becomes an empty string, because LegacyIdMapper falls back to that when references
     * are null. The promoter becomes a promoter whose fields are all null, and the other direct
     * fields become null. Attractions are mapped only when the embedded attraction list is
     * non-null, and their mapper always gets null as its third argument. Venues are passed to
     * their mapper even when the list is null.
     */
    fun mapFromDiscoveryEventDetailsData(
        marketDomain: TMMarketDomain,
        discoveryEventDetailsData: DiscoveryEventDetailsResponse?
    ): DiscoveryEvent = DiscoveryEvent(
        discoveryEventDetailsData?.id ?: "",
        discoveryEventDetailsData?.name ?: "",
        legacyIDMapper.fromReferences(marketDomain, discoveryEventDetailsData?.references),
        discoveryEventDetailsData?.eventDatesResponse?.start?.dateTime,
        discoveryEventDetailsData?.eventDatesResponse?.start?.localDate,
        discoveryEventDetailsData?.eventDatesResponse?.start?.localTime,
        discoveryEventDetailsData?.eventDatesResponse?.end?.dateTime,
        discoveryEventDetailsData?.eventDatesResponse?.end?.localDate,
        discoveryEventDetailsData?.eventDatesResponse?.timezone,
        discoveryEventDetailsData?.eventDatesResponse?.spanMultipleDays,
        discoveryEventDetailsData?.eventDatesResponse?.start?.dateTBA,
        discoveryEventDetailsData?.eventDatesResponse?.start?.dateTBD,
        discoveryEventDetailsData?.eventDatesResponse?.start?.timeTBA,
        discoveryEventDetailsData?.eventDatesResponse?.start?.noSpecificTime,
        discoveryEventDetailsData?.isActive,
        discoveryEventDetailsData?.isVisible,
        discoveryEventDetailsData?.isDiscoverable,
        discoveryEventDetailsData?.test,
        discoveryEventDetailsData?.onSaleStatusCode,
        discoveryEventDetailsData?.type,
        discoveryEventDetailsData?.eventExtensions?.discoveryTicketMasterExtension?.hostSettings?.eventType,
        discoveryEventDetailsData?.eventExtensions?.discoveryTicketMasterExtension?.hostSettings?.seriesMaster,
        discoveryEventDetailsData?.domain,
        discoveryEventDetailsData?.locale,
        discoveryEventDetailsData?.info,
        discoveryEventDetailsData?.pleaseNote,
        discoveryEventDetailsData?.url,
        discoveryEventDetailsData?.eventExtensions?.discoveryTicketMasterExtension?.displaySettings?.isResaleSoftLanding,
        discoveryEventDetailsData?.distance,
        discoveryDateRangeMapper.mapFromPublicSalesData(discoveryEventDetailsData?.visibilityDateRange),
        discoveryDateRangeMapper.mapFromPublicSalesData(discoveryEventDetailsData?.sales?.publicSales),
        discoveryDateRangeMapper.mapFromPublicSalesDataList(discoveryEventDetailsData?.sales?.preSalesDateRangeList),
        priceRangeMapper.mapFromPriceRangeDataList(discoveryEventDetailsData?.priceRanges),
        promoterMapper.mapFromPromoterData(discoveryEventDetailsData?.promoter),
        discoveryClassificationMapper.mapFromDiscoveryClassificationDataList(discoveryEventDetailsData?.classifications),
        imageMetadataMapper.mapFromDiscoveryImageDataList(discoveryEventDetailsData?.images),
        discoveryEventDetailsData?.embeddedContainer?.discoveryAttractionItemList?.let { attractionList ->
            attractionMapper.mapFromDiscoveryAttractionDetailsDataList(
                marketDomain,
                attractionList,
                null
            )
        },
        venueMapper.mapFromDiscoveryVenueDetailsDataList(
            marketDomain,
            discoveryEventDetailsData?.embeddedContainer?.discoveryVenueItemList
        )
    )
}
