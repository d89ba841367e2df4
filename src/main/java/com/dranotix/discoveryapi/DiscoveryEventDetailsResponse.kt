/*
 * Describes one event record read from JSON through Gson, with nested classes for its source, its
 * embedded venues and attractions, and its extension settings. Every constructor parameter has a
 * default, so Kotlin generates a no-argument constructor that Gson can use, and keys missing from
 * the JSON keep those defaults. Properties without @SerializedName are matched to JSON keys by
 * their own names.
 */
package com.dranotix.discoveryapi

import com.google.gson.annotations.SerializedName
import com.dranotix.discoveryapi.models.DiscoveryAttractionDetailsResponse
import com.dranotix.discoveryapi.models.DiscoveryClassificationResponse
import com.dranotix.discoveryapi.models.DiscoveryImageResponse
import com.dranotix.discoveryapi.models.DiscoveryReferencesResponse

/**
 * The nullable Boolean flags (active, isPubliclyVisible, discoverable) stay null when their key is
 * missing, so callers can tell an absent flag from false. The test flag instead falls back to
 * false.
 */
data class DiscoveryEventDetailsResponse(
    var id: String? = null,

    var classifications: List<DiscoveryClassificationResponse>? = null,
    @SerializedName("dates")
    var eventDatesResponse: EventDatesResponse? = null,
    var images: List<DiscoveryImageResponse>? = null,
    var info: String? = null,
    var locale: String? = null,
    var name: String? = null,
    var pleaseNote: String? = null,

    var priceRanges: List<PriceRangeResponse>? = null,
    var promoter: PromoterResponse? = null,
    var sales: SalesResponse? = null,
    var test: Boolean = false,
    var onSaleStatusCode: String? = null,

    var type: String? = null,

    var url: String? = null,

    @SerializedName("active")
    var isActive: Boolean? = null,

    @SerializedName("isPubliclyVisible")
    var isVisible: Boolean? = null,

    @SerializedName("discoverable")
    var isDiscoverable: Boolean? = null,

    @SerializedName("domain")
    var domain: String? = null,

    @SerializedName("distance")
    var distance: Double? = null,

    @SerializedName("source")
    var source: Source? = null,

    @SerializedName("extensions")
    var eventExtensions: DiscoveryEventExtensions? = null,

    @SerializedName("references")
    var references: DiscoveryReferencesResponse? = null,

    @SerializedName("publicVisibility")
    var visibilityDateRange: PublicSalesResponse? = null,

    @SerializedName("_embedded")
    var embeddedContainer: DiscoveryEmbeddedContainer? = null
) {
    data class Source(
        var name: String? = null,
        var id: String? = null
    )

    /**
     * Maps the "_embedded" object. Venues and attractions arrive as separate lists, and each list
     * is null when its key is absent.
     */
    data class DiscoveryEmbeddedContainer(
        @SerializedName("venues")
        var discoveryVenueItemList: List<DiscoveryVenueDetailsResponse>? = null,

        @SerializedName("attractions")
        var discoveryAttractionItemList: List<DiscoveryAttractionDetailsResponse>? = null
    )

    /**
     * Reached through the event's "extensions" key. Its only member reads one nested object that
     * holds the display and host settings.
     */
    data class DiscoveryEventExtensions(
        @SerializedName("ticketmaster")
        var discoveryTicketMasterExtension: DiscoveryTicketMasterExtension? = null
    )

    data class DiscoveryTicketMasterExtension(
        @SerializedName("displaySettings")
        var displaySettings: DisplaySettings? = null,
        @SerializedName("host")
        var hostSettings: HostSettings? = null
    )

    /**
     * The JSON key softLanding maps to isResaleSoftLanding, which stays false unless the key is
     * present and true.
     */
    data class DisplaySettings(
        @SerializedName("softLanding")
        var isResaleSoftLanding: Boolean = false
    )

    /**
     * Keys match the property names. Both ticketsReadyOffset and its mobile override default to 0,
     * and seriesMaster defaults to false, when absent.
     */
    data class HostSettings(
        var ticketsReadyOffset: Int = 0,
        var ticketsReadyOffsetMobileOverride: Int = 0,
        var seriesMaster: Boolean = false,
        var eventType: String? = null
    )
}
