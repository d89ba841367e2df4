package com.dranotix.discoveryapi.models

import com.google.gson.annotations.SerializedName

/**
 * POJO containing all the events and the pagination for the response
 */
data class DiscoveryEventsContainerResponse(

    @SerializedName("_embedded")
    val eventsEmbedded: DiscoveryEmbeddedEventsResponse,

    @SerializedName("page")
    val pagination: DiscoveryPaginationResponse
)
