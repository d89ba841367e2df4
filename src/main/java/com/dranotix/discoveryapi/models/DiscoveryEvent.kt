package com.dranotix.discoveryapi.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An event of the Discovery API (EventMapper builds it from the event details response). Dates are
 * the API's strings: startDate an ISO zoned date-time, localStartDate yyyy-MM-dd, localStartTime
 * HH:mm:ss.
 */
@Parcelize
data class DiscoveryEvent(
    val eventID: String? = null,
    override val name: String? = null,
    override val hostID: String? = null,
    val startDate: String? = null,
    val localStartDate: String? = null,
    val localStartTime: String? = null,
    val endDate: String? = null,
    val localEndDate: String? = null,
    val timezone: String? = null,
    val spanMultipleDays: Boolean? = null,
    val dateTBA: Boolean? = null,
    val dateTBD: Boolean? = null,
    val timeTBA: Boolean? = null,
    val noSpecificTime: Boolean? = null,
    override val isActive: Boolean? = null,
    val isVisible: Boolean? = null,
    override val isDiscoverable: Boolean? = null,
    val isTest: Boolean? = null,
    val onSaleStatusCode: String? = null,
    override val type: String? = null,
    val hostEventType: String? = null,
    val seriesMaster: Boolean? = null,
    val domain: String? = null,
    val locale: String? = null,
    val info: String? = null,
    val pleaseNote: String? = null,
    val externalURL: String? = null,
    val isResaleSoftLanding: Boolean? = null,
    val distance: Double? = null,
    val visibilityDateRange: DiscoveryDateRange? = null,
    val publicSalesDateRange: DiscoveryDateRange? = null,
    val preSalesDateRangeList: List<DiscoveryDateRange>? = null,
    val priceRangeList: List<DiscoveryPriceRange>? = null,
    val promoter: DiscoveryPromoter? = null,
    val classificationList: List<DiscoveryClassification>? = null,
    override val imageMetadataList: List<DiscoveryImageMetadata>? = null,
    val attractions: List<DiscoveryAttraction>? = null,
    val venues: List<DiscoveryVenue>? = null,
    val selfURL: String? = null,
    override val prismicImage: String? = null,
    override val shareURL: String? = null
) : DiscoveryAbstractEntity(
    eventID,
    hostID,
    name,
    isActive,
    isDiscoverable,
    type,
    prismicImage,
    imageMetadataList,
    shareURL
), Parcelable {
    /** The event's Discovery id, as for every entity. */
    override val discoveryID: String?
        get() = eventID
}
