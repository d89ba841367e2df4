package com.dranotix.discoveryapi.models

/**
 * POJO with the paginations details (pages, events, size..etc)
 */
data class DiscoveryPaginationResponse(
    val size: Int,
    val totalElements: Int,
    val totalPage: Int,
    val number: Int
)
