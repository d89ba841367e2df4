/*
 * Describes a venue-details JSON payload as mutable data classes for Gson. All parameters have
 * defaults, so keys missing from the JSON leave nulls, false or 0.0 in place.
 */
package com.dranotix.discoveryapi

import com.google.gson.annotations.SerializedName
import com.dranotix.discoveryapi.models.DiscoveryImageResponse
import com.dranotix.discoveryapi.models.DiscoveryReferencesResponse

/**
 * Unannotated fields match JSON keys by their own names, while isDiscoverable and imageList are
 * read from the keys discoverable and images.
 */
data class DiscoveryVenueDetailsResponse(
  var id: String? = null,
  var name: String? = null,
  var type: String? = null,
  var url: String? = null,
  var locale: String? = null,
  var postalCode: String? = null,
  var timezone: String? = null,
  var parkingDetail: String? = null,
  var active: Boolean = false,
  var test: Boolean = false,
  var source: Source? = null,
  var distance: Double = 0.0,
  var units: String? = null,
  var city: DiscoveryPlaceResponse.City? = null,
  var state: DiscoveryPlaceResponse.State? = null,
  var country: DiscoveryPlaceResponse.Country? = null,
  var location: DiscoveryPlaceResponse.Location? = null,
  var address: DiscoveryPlaceResponse.Address? = null,
  var markets: List<Market>? = null,
  var dmas: List<Dma>? = null,
  var generalInfo: GeneralInfo? = null,
  var references: DiscoveryReferencesResponse? = null,

  @SerializedName("discoverable")
  var isDiscoverable: Boolean = false,

  @SerializedName("accessibleSeatingDetail")
  var accessibleSeatingDetail: String? = null,

  @SerializedName("boxOfficeInfo")
  var boxOfficeInfo: BoxOfficeInfo? = null,

  @SerializedName("images")
  var imageList: List<DiscoveryImageResponse>? = null
) {

  /**
   * Each property reads a differently named key, such as openHoursDetail into boxOfficeHours, so
   * renaming a property here does not change the key it expects.
   */
  data class BoxOfficeInfo(
    @SerializedName("openHoursDetail")
    var boxOfficeHours: String? = null,

    @SerializedName("phoneNumberDetail")
    var boxOfficePhoneNumber: String? = null,

    @SerializedName("acceptedPaymentDetail")
    var boxOfficePaymentDetails: String? = null,

    @SerializedName("willCallDetail")
    var boxOfficeWillCallDetails: String? = null
  )

  /**
   * Only the id of each dmas entry is kept, and Gson skips any other keys in an entry.
   */
  data class Dma(
    var id: String? = null
  )

  /**
   * Either rule stays null when generalInfo lacks that key.
   */
  data class GeneralInfo(
    var generalRule: String? = null,
    var childRule: String? = null
  )

  data class Market(
    var id: String? = null
  )

  data class Source(
    var id: String? = null,
    var name: String? = null
  )
}
