package com.dranotix.discoveryapi.models

import com.google.gson.annotations.SerializedName

/**
 * POJO with the paginations details (pages, events, size..etc)
 */
data class DiscoveryPaginationResponse(
    val size: Int,
    val totalElements: Int,
    @SerializedName("totalPages") val totalPage: Int,
    val number: Int
)
