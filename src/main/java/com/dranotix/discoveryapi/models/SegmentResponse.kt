package com.dranotix.discoveryapi.models

/**
 * A segment of a Discovery API classification.
 */
data class SegmentResponse(
    val id: String? = null,
    val name: String? = null
)
