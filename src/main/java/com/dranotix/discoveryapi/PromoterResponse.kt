package com.dranotix.discoveryapi

/**
 * The promoter block of a Discovery API event.
 */
data class PromoterResponse(
    var id: String? = null,
    var name: String? = null,
    var description: String? = null
)
