/*
 * Gson model of a venue search response, with venues nested under the "_embedded" key and paging
 * data under "page"; every field is nullable, so absent keys stay null.
 */
package com.dranotix.discoveryapi

import com.google.gson.annotations.SerializedName
import com.dranotix.discoveryapi.models.DiscoveryPaginationResponse

data class DiscoveryVenuesContainerResponse(
    @SerializedName("_embedded")
    var venuesEmbedded: DiscoveryVenueEmbeddedResponse? = null,

    @SerializedName("page")
    var pagination: DiscoveryPaginationResponse? = null
) {
    data class DiscoveryVenueEmbeddedResponse(
        @SerializedName("venues")
        var venues: List<DiscoveryVenueDetailsResponse>? = null
    )
}
