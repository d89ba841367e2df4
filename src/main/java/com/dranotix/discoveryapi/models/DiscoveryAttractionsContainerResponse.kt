/*
 * Models one page of attraction results by mapping the JSON keys _embedded and page onto the
 * attraction wrapper and the pagination fields.
 */
package com.dranotix.discoveryapi.models

import com.google.gson.annotations.SerializedName

data class DiscoveryAttractionsContainerResponse(
        @SerializedName("_embedded") val attractionsEmbedded: DiscoveryAttracitionEmbeddedResponse,
        @SerializedName("page") val pagination: DiscoveryPaginationResponse
) {
    /**
     * Unwraps the _embedded object so that its attractions array parses into a list of detail
     * records.
     */
    data class DiscoveryAttracitionEmbeddedResponse(
            @SerializedName("attractions") val attractions: List<DiscoveryAttractionDetailsResponse>
    )
}
